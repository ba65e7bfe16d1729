package org.ow2.choreos.xsa.xsb.clients.generic;

import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils.CachedDefinition;

/**
 * Owns the callback scopes of a system, which reach the system's logger, printer and data
 * generator through it.
 */
public abstract class CallbackSystem<IO, D extends CachedDefinition<?>, C extends ICallbackScope>{

	/**
	 * The System whose logger, printer and data generator the callback scopes use.
	 */
	protected System<IO, D, ?> systemParent;

	public CallbackSystem(System<IO, D, ?> system){
		this.systemParent = system;
	}

	public System<IO, D, ?> getSystemParent() {
		return systemParent;
	}
}
