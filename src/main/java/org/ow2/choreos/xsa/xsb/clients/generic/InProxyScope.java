package org.ow2.choreos.xsa.xsb.clients.generic;

import org.dom4j.Document;
import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.InvocationProxyException;
import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.DataException;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TArgument;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils.CachedDefinition;

/**
 * A one-way proxy scope: its invocation takes an input of inputType and gives nothing back.
 */
public abstract class InProxyScope<IO, D extends CachedDefinition<?>, 
	D2 extends TScopeID, D3 extends TSubscopeID> extends ProxyScope<IO, D, D2, D3> {

	public InProxyScope(ProxySystem system, D2 scopeId, D3 subscopeId, TArgument inputType, String name) {
		super(system, scopeId, subscopeId, name);
		this.inputType = inputType;
	}

	/**
	 * Invokes the middleware end-point with the given input.
	 * If the input can't be delivered, an exception must be thrown.
	 *
	 * @param input
	 * @throws InvocationProxyException
	 */
	public abstract void invoke(Document input) throws DataException, InvocationProxyException;
}
