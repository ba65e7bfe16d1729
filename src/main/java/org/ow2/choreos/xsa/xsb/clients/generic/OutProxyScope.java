package org.ow2.choreos.xsa.xsb.clients.generic;

import java.io.IOException;
import java.util.logging.Logger;

import org.dom4j.Document;
import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.InvocationProxyException;
import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.DataException;
import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.DataPrettyPrinter;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TArgument;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils.CachedDefinition;

/**
 * A proxy scope whose invocation returns data. The raw middleware output goes to outputProcessing
 * first, then is converted to a document against outputType.
 */
public abstract class OutProxyScope<IO, D extends CachedDefinition<?>, 
	D2 extends TScopeID, D3 extends TSubscopeID> extends ProxyScope<IO, D, D2, D3> {

	protected ProcessingDataCallback<IO> outputProcessing;

	public OutProxyScope(ProxySystem system, D2 scopeId, D3 subscopeId, TArgument outputType, String name) {
		super(system, scopeId, subscopeId, name);
		this.outputType = outputType;
		
		/* Default output processing : uses the DataPrettyPrinter
		 * and the System's message logger */
		this.buildDefaultOutputProcessing();
		
	}
	
	/**
	 * Invokes the middleware end-point, processes the received output
	 * and returns it transformed into a document.
	 * If the output can't be retrieved, an exception must be thrown.
	 *
	 * @return output of the invocation, in a document format
	 * @throws InvocationProxyException
	 */
	public Document invoke() throws DataException, InvocationProxyException {
		// The middleware is invoked before any processing. A null outputProcessing only skips the
		// hook; the output is still transformed.
		IO output = this.invokeMiddleware();
		try {
			if(outputProcessing != null)
				this.outputProcessing.perform(output);
			// The conversion uses the ProxySystem's generator, not this scope's dataGenerator
			// field. An IOException from the hook or the transform surfaces as DataException.
			return system.getDataGenerator().transform(output, outputType);
		} catch (IOException e) {
			throw new DataException(e);
		}
	}

	public abstract IO invokeMiddleware() throws InvocationProxyException;
	
	/**
	 * Called from the constructor after super has set system. An override runs before the
	 * subclass's own fields are initialized.
	 */
	protected void buildDefaultOutputProcessing(){
		
		DataPrettyPrinter<IO> printer = 
				system.getSystemParent().getPrinter();
		Logger logger = system.getSystemParent().getLogger();
		// Each received output is printed with the label "Received" through the parent's printer
		// and logger.
		this.outputProcessing = new DefaultProcessingDataCallback<IO>(printer, "Received", logger);
		
	}
}
