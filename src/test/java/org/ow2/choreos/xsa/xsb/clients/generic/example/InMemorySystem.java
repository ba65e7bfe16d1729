/*
 * Builds a complete client for an in-memory middleware: buildScopes creates a proxy system holding
 * echo and publish and a callback system owning notify, all typed by one "message" argument, and
 * XmlDataGenerator turns typed values into XML documents rooted at that name. Data flows as XML
 * text: echo's middleware returns its stored input, and publish hands its input straight to
 * notify's current callback. buildScopes must run before buildMenu, which wraps the echo and
 * publish fields in menu actions.
 */
package org.ow2.choreos.xsa.xsb.clients.generic.example;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.ow2.choreos.xsa.xsb.clients.generic.CallbackSystem;
import org.ow2.choreos.xsa.xsb.clients.generic.ICallbackScope;
import org.ow2.choreos.xsa.xsb.clients.generic.IProxyScope;
import org.ow2.choreos.xsa.xsb.clients.generic.InOutProxyScope;
import org.ow2.choreos.xsa.xsb.clients.generic.InProxyScope;
import org.ow2.choreos.xsa.xsb.clients.generic.MiddlewareDataGenerator;
import org.ow2.choreos.xsa.xsb.clients.generic.OutCallbackScope;
import org.ow2.choreos.xsa.xsb.clients.generic.ProxySystem;
import org.ow2.choreos.xsa.xsb.clients.generic.Scope;
import org.ow2.choreos.xsa.xsb.clients.generic.ScopeResource;
import org.ow2.choreos.xsa.xsb.clients.generic.System;
import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.ActionException;
import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.InvocationProxyException;
import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.SystemException;
import org.ow2.choreos.xsa.xsb.clients.generic.menu.Action;
import org.ow2.choreos.xsa.xsb.clients.generic.menu.ActionLauncher;
import org.ow2.choreos.xsa.xsb.clients.generic.menu.CallOneWayAction;
import org.ow2.choreos.xsa.xsb.clients.generic.menu.CallTwoWayAction;
import org.ow2.choreos.xsa.xsb.clients.generic.menu.MenuEngine;
import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.DataException;
import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.DataPrettyPrinter;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TArgument;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSystemID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils.CachedDefinition;

/**
 * Example, not part of the library: the caller's part of a binding over an in-memory middleware
 * whose data are XML strings. "echo" answers its input; "publish" hands its input to the callback
 * of "notify". main starts a console menu over them.
 */
public class InMemorySystem extends System<String, CachedDefinition<String>, Scope<?, ?>> {

	/**
	 * Set by buildScopes and null before it; public so tests can reach the scopes directly.
	 */
	public ProxySystem<String, CachedDefinition<String>, IProxyScope> proxySystem;
	public CallbackSystem<String, CachedDefinition<String>, ICallbackScope> callbackSystem;
	public InOutProxyScope<String, CachedDefinition<String>, TScopeID, TSubscopeID> echo;
	public InProxyScope<String, CachedDefinition<String>, TScopeID, TSubscopeID> publish;
	public OutCallbackScope<String, CachedDefinition<String>, TScopeID, TSubscopeID> notify;

	public InMemorySystem(CachedDefinition<String> definition) {
		super(definition);
	}

	@Override
	public DataPrettyPrinter<String> buildPrettyPrinter() {
		// Middleware data is already XML text, so printing returns it unchanged.
		return data -> data;
	}

	@Override
	public MiddlewareDataGenerator<String, CachedDefinition<String>> buildDataGenerator() {
		// Each call gives a new generator with its own empty list of registered argument names.
		return new XmlDataGenerator();
	}

	@Override
	public void buildScopes(CachedDefinition<String> definition) throws SystemException {
		this.proxySystem = new ProxySystem<String, CachedDefinition<String>, IProxyScope>(this) {};
		this.callbackSystem = new CallbackSystem<String, CachedDefinition<String>, ICallbackScope>(this) {};
		// One TArgument is the input and output type of every scope, so all registrations go under
		// the name "message".
		TArgument message = new TArgument("message");
		// notify gets its own XmlDataGenerator, whose transform parses any well-formed XML without
		// checking registered names, so converting notify's output needs no registration.
		this.notify = new OutCallbackScope<String, CachedDefinition<String>, TScopeID, TSubscopeID>(
				message, new TScopeID("notify"), null, this.callbackSystem, "notify") {
			@Override
			public MiddlewareDataGenerator<String, CachedDefinition<String>> buildDataGenerator() {
				return new XmlDataGenerator();
			}
		};
		this.echo = new InOutProxyScope<String, CachedDefinition<String>, TScopeID, TSubscopeID>(
				this.proxySystem, new TScopeID("echo"), null, message, message, "echo") {
			@Override
			public String invokeMiddleware() {
				// The middleware here is the identity: the input stored by invoke(Document) comes
				// back as XML text, so the output equals the input.
				return this.input.asXML();
			}
		};
		this.publish = new InProxyScope<String, CachedDefinition<String>, TScopeID, TSubscopeID>(
				this.proxySystem, new TScopeID("publish"), null, message, "publish") {
			@Override
			public void invoke(Document input) throws DataException, InvocationProxyException {
				try {
					// notify's callback is read at each call, so setCallback takes effect for the
					// next publish; an IOException from the callback becomes
					// InvocationProxyException, while DataException passes through.
					notify.getCallback().receive(input.asXML());
				} catch (IOException e) {
					throw new InvocationProxyException(e);
				}
			}
		};
		// Registered under their scope ids with no subscope; notify, a callback scope, stays out
		// of the proxy system.
		this.proxySystem.addProxyScope(new TScopeID("echo"), null, this.echo);
		this.proxySystem.addProxyScope(new TScopeID("publish"), null, this.publish);
	}

	/**
	 * The menu over the scopes: starting it starts the proxy system and enables the calls, Quit
	 * ends the loop and ending it stops the proxy system.
	 */
	public MenuEngine buildMenu() throws UnsupportedEncodingException {
		final MenuEngine menu = new MenuEngine("In-memory middleware");
		Action start = new Action(true) {
			@Override
			protected void perform(String[] args) throws ActionException {
				try {
					proxySystem.start();
				} catch (SystemException e) {
					throw new ActionException("can't start the proxy system", e);
				}
			}
		};
		Action stop = new Action(true) {
			@Override
			protected void perform(String[] args) throws ActionException {
				try {
					proxySystem.stop();
				} catch (SystemException e) {
					throw new ActionException("can't stop the proxy system", e);
				}
			}
		};
		Action quit = new Action("Quit", new String[0], true) {
			@Override
			protected void perform(String[] args) {
				// Quit only clears the menu's running flag.
				menu.setRunnning(false);
			}
		};
		// Both call actions are enabled only when start runs, so before start the menu offers Quit
		// alone.
		start.getToBeEnabled().add(new CallOneWayAction(this.publish));
		start.getToBeEnabled().add(new CallTwoWayAction(this.echo));
		// The same action objects are listed, so enabling them at start makes them appear; the
		// order publish, echo, Quit gives the menu numbers 1, 2 and 3.
		menu.getAvailableActions().addAll(start.getToBeEnabled());
		menu.getAvailableActions().add(quit);
		menu.getStartingActions().add(new ActionLauncher(start, new String[0]));
		menu.getEndingActions().add(new ActionLauncher(stop, new String[0]));
		return menu;
	}

	public static void main(String[] args) throws Exception {
		InMemorySystem system = new InMemorySystem(
				new CachedDefinition<String>("in-memory middleware", new TSystemID("example")));
		// Scopes first: buildMenu wraps the publish and echo fields, which are null until
		// buildScopes sets them.
		system.buildScopes(system.getDefinition());
		system.buildMenu().run();
	}

	/**
	 * Builds for each registered argument a document whose root is named after it, with one
	 * "value" element per typed value; the middleware data is that document as a string.
	 */
	public static class XmlDataGenerator implements MiddlewareDataGenerator<String, CachedDefinition<String>> {

		/**
		 * Names only, in registration order; a name can appear more than once, as echo registers
		 * "message" for input and for output, and the resource is not recorded.
		 */
		protected ArrayList<String> arguments = new ArrayList<String>();

		@Override
		public void addArgsBuilding(ScopeResource<String, CachedDefinition<String>> resource, TArgument argument) {
			this.arguments.add(argument.getName());
		}

		@Override
		public String generateMiddlewareData(TArgument argument, String... data) throws DataException {
			return this.generateMiddlewareDOM(argument, data).asXML();
		}

		@Override
		public Document generateMiddlewareDOM(TArgument argument, String... data) throws DataException {
			// Only names registered through addArgsBuilding are accepted; others fail as
			// DataException wrapping IllegalArgumentException.
			if (!this.arguments.contains(argument.getName()))
				throw new DataException(new IllegalArgumentException("unknown argument " + argument.getName()));
			Document document = DocumentHelper.createDocument();
			Element root = document.addElement(argument.getName());
			// One "value" element per value, in order: ("a", "b") under "message" gives
			// <message><value>a</value><value>b</value></message>; no values gives an empty root.
			for (String value : data)
				root.addElement("value").setText(value);
			return document;
		}

		@Override
		public Document transform(String data, TArgument argument) throws DataException {
			try {
				// The argument is ignored and nothing needs registering; text that is not
				// well-formed XML fails as DataException.
				return DocumentHelper.parseText(data);
			} catch (DocumentException e) {
				throw new DataException(e);
			}
		}
	}
}
