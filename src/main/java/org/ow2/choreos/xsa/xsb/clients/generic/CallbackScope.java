package org.ow2.choreos.xsa.xsb.clients.generic;

import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils.CachedDefinition;

/**
 * The callback-side scope resource. It keeps a reference to its owning CallbackSystem; scopeId and
 * subscopeId are not stored here.
 */
public abstract class CallbackScope<IO, D extends CachedDefinition<?>, 
	D2 extends TScopeID, D3 extends TSubscopeID> extends ScopeResource<IO, D> implements ICallbackScope{

	/**
	 * The only state kept besides the name; through it the scope reaches getSystemParent and that
	 * system's logger.
	 */
	protected CallbackSystem system;

	/**
	 * scopeId and subscopeId are accepted for the type parameters D2 and D3 but are not kept; only
	 * name and system are used.
	 */
	public CallbackScope(String name, D2 scopeId, D3 subscopeId, CallbackSystem system) {
		super(name);
		this.system = system;
	}
}
