package org.ow2.choreos.xsa.xsb.clients.generic;

import java.io.IOException;

import org.dom4j.Document;
import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.DataException;

/**
 * Converts each output to a document with the scope's data generator and output type, and logs
 * it with the label "Received" through the parent system's logger. The scope is read at each call,
 * since it builds this callback before its own fields are set.
 */
public class DefaultOutCallback<IO> implements OutCallback<IO> {

	protected OutCallbackScope<IO, ?, ?, ?> scope;

	public DefaultOutCallback(OutCallbackScope<IO, ?, ?, ?> scope) {
		this.scope = scope;
	}

	@Override
	public void receive(IO output) throws DataException, IOException {
		// A DataException or IOException here ends the call before the log line, so an output that
		// can't be converted is never logged.
		Document document = this.scope.getDataGenerator().transform(output, this.scope.getOutputType());
		// One record per output: "Received " followed by the document's XML, e.g. "Received
		// <message><value>c</value></message>" after its declaration.
		this.scope.system.getSystemParent().getLogger().info("Received " + document.asXML());
	}
}
