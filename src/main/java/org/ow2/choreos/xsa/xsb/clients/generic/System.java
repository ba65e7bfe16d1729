/*
 * Base for a middleware system: it keeps the parsed definition, a logger named after the
 * definition's id, a pretty printer built at construction, and a list of scopes. Subclasses supply
 * scope building, the printer and the data generator. buildId gives the key under which scopes are
 * registered.
 */
package org.ow2.choreos.xsa.xsb.clients.generic;

import java.util.ArrayList;
import java.util.logging.Logger;

import javax.xml.bind.JAXBException;
import javax.xml.transform.TransformerException;

import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.SystemException;
import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.DataPrettyPrinter;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils.CachedDefinition;

public abstract class System<IO, D extends CachedDefinition<?>, S extends Scope> {

	protected Logger logger;
	protected DataPrettyPrinter<IO> printer;
	protected D definition;

	protected ArrayList<S> scopes;
	
	public System(D definition){
		this.scopes = new ArrayList<S>();
		this.definition = definition;
		this.logger = Logger.getLogger(definition.getId().getId());
		// This overridable call runs inside the constructor, before subclass fields are
		// initialized, so an override must not depend on them.
		this.printer = this.buildPrettyPrinter();
	}
	
	public abstract void buildScopes(D definition) throws SystemException;
	public abstract DataPrettyPrinter<IO> buildPrettyPrinter();
	public abstract MiddlewareDataGenerator<IO, D> buildDataGenerator() throws JAXBException, TransformerException;
	
	public DataPrettyPrinter<IO> getPrinter() {
		return printer;
	}

	public D getDefinition() {
		return definition;
	}

	public Logger getLogger() {
		return logger;
	}
	

	public String buildId(TScopeID scopeId, TSubscopeID subscopeId){
		
		/* A global id has three states : when a scope id and a subscope id are filled, 
		 * only the scope id or only the subscope id */
		StringBuffer buffer = new StringBuffer();
		// Example: scope "A" with subscope "B" gives "A_B"; only scope "A" gives "A"; only
		// subscope "B" gives "B".
		if(scopeId != null){
			buffer.append(scopeId.getId());
			if(subscopeId != null){
				buffer.append("_");
				buffer.append(subscopeId.getId());
			}
		} else if (subscopeId != null)
			buffer.append(subscopeId.getId());
		return buffer.toString();
	}
	
	public ArrayList<S> getScopes() {
		return scopes;
	}
	
}
