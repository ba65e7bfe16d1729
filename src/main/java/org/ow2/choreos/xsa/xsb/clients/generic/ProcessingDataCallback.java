/*
 * Hook run on one piece of middleware data, which may fail with IOException.
 */
package org.ow2.choreos.xsa.xsb.clients.generic;

import java.io.IOException;

public interface ProcessingDataCallback<IO> {

	public void perform(IO data) throws IOException;
	
}
