package org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils;

import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSystemID;

/**
 * Holds a system definition and the id of the system it defines.
 */
public class CachedDefinition<T> {

	protected T definition;
	protected TSystemID id;

	public CachedDefinition(T definition, TSystemID id) {
		this.definition = definition;
		this.id = id;
	}

	/**
	 * The id names the system, e.g. its logger in the example.
	 */
	public TSystemID getId() {
		return id;
	}
}
