/*
 * Menu action that builds an input document from the typed values, invokes a request-response
 * proxy scope and pretty-prints the returned document to standard output.
 */
package org.ow2.choreos.xsa.xsb.clients.generic.menu;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.dom4j.Document;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.ow2.choreos.xsa.xsb.clients.generic.InOutProxyScope;
import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.ActionException;
import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.InvocationProxyException;
import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.DataException;

public class CallTwoWayAction extends Action{

	protected InOutProxyScope scope;

	protected OutputFormat format;

	protected XMLWriter writer;

	public CallTwoWayAction(InOutProxyScope scope) throws UnsupportedEncodingException{
		// Like the one-way action, it starts disabled until another action enables it.
		super(false);
		this.format = OutputFormat.createPrettyPrint();
		this.scope = scope;
		// One pretty-printing writer on standard output is created here and reused by every call;
		// its constructor is what can throw UnsupportedEncodingException.
		this.writer = new XMLWriter(System.out, format);
		this.argNames = new String[]{"values"};  // FIXME Improve for different types
		this.name = "Two-Way call to " + scope.getName();		
	}

	@Override
	protected void perform(String[] args) throws ActionException {

		Document output = null;

		try {
			Document input = scope.generateInputMiddlewareDOM(args);

			output = scope.invoke(input);

			writer.write(output);

		} catch (DataException e) {
			throw new ActionException("can't generate input for the scope", e);
		} catch (InvocationProxyException e) {
			throw new ActionException("error during the invocation", e);
		} catch (IOException e) {

			// If the pretty writer fails, the result is printed as plain XML instead, so the
			// output is still shown.
			System.out.println(output.asXML());
		}
	}
}
