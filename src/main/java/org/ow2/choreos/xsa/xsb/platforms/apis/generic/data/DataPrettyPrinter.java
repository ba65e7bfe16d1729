package org.ow2.choreos.xsa.xsb.platforms.apis.generic.data;

/**
 * Gives a printable text for one piece of middleware data.
 */
public interface DataPrettyPrinter<IO> {

	/**
	 * The example printer gives the data back as is, e.g. "<a/>" gives "<a/>".
	 */
	public String print(IO data);

}
