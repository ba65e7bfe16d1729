package org.ow2.choreos.xsa.xsb.clients.generic;

import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.SystemException;

/**
 * A scope that calls a service. ProxySystem starts and stops it.
 */
public interface IProxyScope {

	/**
	 * Called when ProxySystem starts; close is called when it stops.
	 */
	public void init() throws SystemException;

	public void close() throws SystemException;

}
