/*
 * Menu action that turns the typed values into an input document for a one-way proxy scope and
 * invokes it, reporting only that the call finished.
 */
package org.ow2.choreos.xsa.xsb.clients.generic.menu;

import org.dom4j.Document;
import org.ow2.choreos.xsa.xsb.clients.generic.InProxyScope;
import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.ActionException;
import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.InvocationProxyException;
import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.DataException;

public class CallOneWayAction extends Action{
	
	protected InProxyScope scope;
	
	public CallOneWayAction(InProxyScope scope){
		// It starts disabled, so it appears in the menu only once another action enables it.
		super(false);
		this.scope = scope;
		this.argNames = new String[]{"values"};  // FIXME Improve for different types
		this.name = "One-Way call to " + scope.getName();
	}
	
	@Override
	protected void perform(String[] args) throws ActionException {
		try {
			Document input = scope.generateInputMiddlewareDOM(args);
			scope.invoke(input);
			System.out.println("invocation done");
		} catch (DataException e) {
			// Input-generation and invocation failures are both wrapped in ActionException with
			// distinct messages.
			throw new ActionException("can't generate input for the scope", e);
		} catch (InvocationProxyException e) {
			throw new ActionException("error during the invocation", e);
		}
	}

	@Override
	public String toString() {
		return super.toString();
	}
}
