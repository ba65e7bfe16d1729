package org.ow2.choreos.xsa.xsb.clients.generic;

import java.util.logging.Logger;

import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.DataPrettyPrinter;

/**
 * Logs each piece of data after a label, as its printer shows it.
 */
public class DefaultProcessingDataCallback<IO> implements ProcessingDataCallback<IO> {

	protected DataPrettyPrinter<IO> printer;
	protected String label;
	protected Logger logger;

	public DefaultProcessingDataCallback(DataPrettyPrinter<IO> printer, String label, Logger logger) {
		this.printer = printer;
		this.label = label;
		this.logger = logger;
	}

	@Override
	public void perform(IO data) {
		// Label and printed data are joined by one space, e.g. label "Sent" and data "<a/>" give
		// "Sent <a/>".
		this.logger.info(this.label + " " + this.printer.print(data));
	}
}
