/*
 * Groups the proxy scopes of one parent system in a map keyed by an id built from scope and
 * subscope ids. A single data generator is built once from the parent at construction and shared.
 * start initializes every registered proxy and stop closes every one.
 */
package org.ow2.choreos.xsa.xsb.clients.generic;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.transform.TransformerException;

import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.SystemException;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils.CachedDefinition;

public abstract class ProxySystem<IO, D extends CachedDefinition<?>, P extends IProxyScope>{

	protected System<IO, D, ?> systemParent;
	protected MiddlewareDataGenerator<IO,D> dataGenerator;
	protected HashMap<String, P> proxys;

	public ProxySystem(System<IO, D, ?> system) throws SystemException {
		this.proxys = new HashMap<String, P>();
		this.systemParent = system;
		try {
			// Construction fails with SystemException if the parent cannot build its generator.
			this.dataGenerator = system.buildDataGenerator();
		} catch (JAXBException e) {
			throw new SystemException(e);
		} catch (TransformerException e) {
			throw new SystemException(e);
		}
	}
	
	public void start() throws SystemException{
		// HashMap iteration order is unspecified, so proxies are initialized in no defined order.
		for(P proxy : proxys.values())
			proxy.init();
	}
	
	public void stop() throws SystemException{
		for(P proxy : proxys.values())
			proxy.close();
	}
	
	public MiddlewareDataGenerator<IO, D> getDataGenerator() {
		return dataGenerator;
	}
	
	public System<IO, D, ?> getSystemParent() {
		return systemParent;
	}

	public HashMap<String, P> getProxys() {
		return proxys;
	}
	
	public void addProxyScope(TScopeID scopeId, TSubscopeID subscopeId, P proxy){
		
		String id = systemParent.buildId(scopeId, subscopeId);
		// A proxy registered under an id already present replaces the earlier one.
		this.proxys.put(id, proxy);
		
	}
}
