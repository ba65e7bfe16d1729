package org.ow2.choreos.xsa.xsb.specifications.parsers.dl;

/**
 * Identifier of a scope in a system definition.
 */
public class TScopeID {

	protected String id;

	/**
	 * System.buildId joins it with a subscope id by "_", e.g. "s1" and "sub" give "s1_sub".
	 */
	public TScopeID(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
