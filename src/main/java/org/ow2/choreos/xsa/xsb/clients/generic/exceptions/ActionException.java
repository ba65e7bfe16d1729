package org.ow2.choreos.xsa.xsb.clients.generic.exceptions;

/**
 * Checked failure of a menu action. The menu prints its message and goes on.
 */
public class ActionException extends Exception{

	/**
	 * The message is what the menu prints; the cause keeps the failure.
	 */
	public ActionException(String message, Throwable cause){
		super(message, cause);
	}
}
