package org.ow2.choreos.xsa.xsb.clients.generic.exceptions;

/**
 * Checked failure of a system or of one of its scopes.
 */
public class SystemException extends Exception{

	/**
	 * Wraps a cause only; the message is the cause's toString.
	 */
	public SystemException(Throwable cause){
		super(cause);
	}
}
