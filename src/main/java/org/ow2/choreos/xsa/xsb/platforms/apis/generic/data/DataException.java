package org.ow2.choreos.xsa.xsb.platforms.apis.generic.data;

/**
 * Checked failure to build or convert middleware data.
 */
public class DataException extends Exception {

	/**
	 * Wraps a cause only; the message is the cause's toString.
	 */
	public DataException(Throwable cause) {
		super(cause);
	}
}
