package org.ow2.choreos.xsa.xsb.clients.generic;

import org.dom4j.Document;
import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.InvocationProxyException;
import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.DataException;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TArgument;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils.CachedDefinition;

/**
 * A two-way proxy scope: its invocation takes an input of inputType and returns the output, as
 * OutProxyScope does. invokeMiddleware reads the input kept here.
 */
public abstract class InOutProxyScope<IO, D extends CachedDefinition<?>, 
	D2 extends TScopeID, D3 extends TSubscopeID> extends OutProxyScope<IO, D, D2, D3> {

	protected Document input;

	public InOutProxyScope(ProxySystem system, D2 scopeId, D3 subscopeId, TArgument inputType,
			TArgument outputType, String name) {
		super(system, scopeId, subscopeId, outputType, name);
		this.inputType = inputType;
	}

	/**
	 * Keeps the input for invokeMiddleware, then invokes the middleware end-point.
	 *
	 * @param input
	 * @return output of the invocation, in a document format
	 * @throws InvocationProxyException
	 */
	public Document invoke(Document input) throws DataException, InvocationProxyException {
		this.input = input;
		return this.invoke();
	}
}
