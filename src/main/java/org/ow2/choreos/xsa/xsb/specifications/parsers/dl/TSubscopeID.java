package org.ow2.choreos.xsa.xsb.specifications.parsers.dl;

/**
 * Identifier of a subscope in a system definition.
 */
public class TSubscopeID {

	protected String id;

	/**
	 * With a null scope id, System.buildId yields this id alone, e.g. "sub".
	 */
	public TSubscopeID(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
