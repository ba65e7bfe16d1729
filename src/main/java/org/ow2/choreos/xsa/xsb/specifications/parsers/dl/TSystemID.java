package org.ow2.choreos.xsa.xsb.specifications.parsers.dl;

/**
 * Identifier of a system in a system definition.
 */
public class TSystemID {

	protected String id;

	/**
	 * The example system names its logger after this id, e.g. "example".
	 */
	public TSystemID(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
