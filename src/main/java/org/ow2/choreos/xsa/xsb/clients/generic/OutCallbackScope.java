/*
 * Base for callback scopes that produce output: it records the output type, takes its data
 * generator from the parent system of the owning callback system, and holds the callback that
 * receives output. Callers may replace that callback through setCallback.
 */
package org.ow2.choreos.xsa.xsb.clients.generic;

import javax.xml.bind.JAXBException;
import javax.xml.transform.TransformerException;

import org.mockito.Mockito;
import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.SystemException;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TArgument;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils.CachedDefinition;

public abstract class OutCallbackScope<IO, D extends CachedDefinition<?>, 
	D2 extends TScopeID, D3 extends TSubscopeID> extends CallbackScope<IO, D, D2, D3>{

	protected OutCallback<IO> callback;
	
	public OutCallbackScope(TArgument outputType, D2 scopeId, D3 subscopeId, 
			CallbackSystem system, String name) throws SystemException{
		super(name, scopeId, subscopeId, system);
		// The default callback is wrapped in a Mockito spy, which delegates to the real object
		// while recording the calls made on it.
		this.callback = Mockito.spy(new DefaultOutCallback<IO>(this));
		this.outputType = outputType;
		try {
			// The generator comes from the parent system rather than from this class's
			// buildDataGenerator; JAXB and transformer failures are rethrown as SystemException.
			this.dataGenerator = system.getSystemParent().buildDataGenerator();
		} catch (JAXBException e) {
			throw new SystemException(e);
		} catch (TransformerException e) {
			throw new SystemException(e);
		}
	}
	
	@Override
	public abstract MiddlewareDataGenerator<IO, D> buildDataGenerator();
	
	public OutCallback<IO> getCallback() {
		return callback;
	}

	public void setCallback(OutCallback<IO> callback) {
		this.callback = callback;
	}
}
