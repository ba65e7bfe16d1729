package org.ow2.choreos.xsa.xsb.clients.generic;

import java.io.IOException;

import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.DataException;

/**
 * Hook of a callback scope: the binding hands in each output that the middleware delivers to it.
 */
public interface OutCallback<IO> {

	/**
	 * An IOException here is passed on to whoever delivered the output.
	 */
	public void receive(IO output) throws DataException, IOException;

}
