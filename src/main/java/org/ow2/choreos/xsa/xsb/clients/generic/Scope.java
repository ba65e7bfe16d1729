package org.ow2.choreos.xsa.xsb.clients.generic;

/**
 * Base for scopes plugged into a system. The owner is known from creation but can be replaced
 * later.
 */
public abstract class Scope <C extends ICallbackScope, P extends IProxyScope>{

	/* A scope can be owned by a CallbackSystem (so in callback), or a ProxySystem, 
	 * depending the configuration */
	protected System<?,?,?> owner;
	
	/* A scope must have a name, the rest is factorized in ScopeResource */
	protected String name;

	
	/**
	 * As a scope must be a plugin in a system, one must know its owner from its creation
	 * 
	 * @param name
	 * @param owner
	 */
	public Scope(String name, System<?, ?, ?> owner){
		this.name = name;
		this.owner = owner;
	}

	public System getOwner() {
		return owner;
	}

	public void setOwner(System owner) {
		this.owner = owner;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
}
