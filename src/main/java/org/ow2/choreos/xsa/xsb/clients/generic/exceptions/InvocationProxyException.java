/*
 * Checked exception for a failed proxy invocation; its four constructors pass message and cause
 * straight to Exception.
 */
package org.ow2.choreos.xsa.xsb.clients.generic.exceptions;

public class InvocationProxyException extends Exception{

	public InvocationProxyException(){
		super();
	}
	
	public InvocationProxyException(String message){
		super(message);
	}
	
	public InvocationProxyException(Throwable cause){
		super(cause);
	}
	
	public InvocationProxyException(String message, Throwable cause){
		super(message, cause);
	}
}
