package org.ow2.choreos.xsa.xsb.clients.generic;

import org.dom4j.Document;
import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.SystemException;
import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.DataException;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils.CachedDefinition;

/**
 * The proxy-side scope resource. It keeps a reference to its owning ProxySystem; scopeId and
 * subscopeId are not stored here.
 */
public abstract class ProxyScope<IO, D extends CachedDefinition<?>, 
	D2 extends TScopeID, D3 extends TSubscopeID> extends ScopeResource<IO, D> implements IProxyScope{

	protected ProxySystem system;

	public ProxyScope(ProxySystem system, D2 scopeId, D3 subscopeId, String name) {
		super(name);
		this.system = system;
		this.dataGenerator = system.getDataGenerator();
	}

	/**
	 * Generates input middleware data for messaging requests, using the
	 * data generator of this proxy scope and its input type.
	 * 
	 * @param data
	 * @return
	 */
	public IO generateInputMiddlewareData(String... data) throws DataException{	
		// The strings are passed in order with inputType. Calling with no values passes an empty
		// array.
		return this.dataGenerator.generateMiddlewareData(inputType, data);
	}
	
	/**
	 * Generates input data for messaging requests as a document, using the
	 * data generator of this proxy scope and its input type.
	 * 
	 * @param data
	 * @return
	 */
	public Document generateInputMiddlewareDOM(String... data) throws DataException{	
		return this.dataGenerator.generateMiddlewareDOM(inputType, data);
	}
	
	
	/**
	 * Initializes the data generator of this proxy scope, if there is one,
	 * through initDataGenerator. Called from ProxySystem#start().
	 * 
	 * @throws SystemException
	 */
	@Override
	public void init() throws SystemException {
		// With no generator, init does nothing, so no argument types are registered for this
		// scope.
		if(dataGenerator != null)
			this.initDataGenerator();
	}

	/**
	 * Nothing to release, but ProxySystem.stop still calls this for every proxy.
	 */
	@Override
	public void close() throws SystemException {}
}
