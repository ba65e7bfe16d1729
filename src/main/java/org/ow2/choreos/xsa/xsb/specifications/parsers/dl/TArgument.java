package org.ow2.choreos.xsa.xsb.specifications.parsers.dl;

/**
 * Type of the data that a scope takes or gives, known by its name.
 */
public class TArgument {

	/**
	 * The example generator matches types by this name alone, so two TArguments with one name
	 * count as one type.
	 */
	protected String name;

	public TArgument(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
