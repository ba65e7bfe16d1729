/*
 * Pairs an action with the arguments read for it, so the menu can run it later through execute,
 * toggling included.
 */
package org.ow2.choreos.xsa.xsb.clients.generic.menu;

import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.ActionException;

public class ActionLauncher {

	protected Action action;
	protected String[] arguments;
	
	public ActionLauncher(Action action, String[] arguments){
		this.action = action;
		this.arguments = arguments;
	}
	
	public void launch() throws ActionException{
		action.execute(arguments);
	}
}
