package org.ow2.choreos.xsa.xsb.clients.generic;

import java.io.IOException;

import org.dom4j.Document;
import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.DataException;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TArgument;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils.CachedDefinition;

/**
 * Builds and converts the middleware data of a binding. It is handed in by System.buildDataGenerator.
 */
public interface MiddlewareDataGenerator<IO, D extends CachedDefinition<?>> {

	/**
	 * Registers an argument type of a scope resource, so that data of this type can be built.
	 */
	public void addArgsBuilding(ScopeResource<IO, D> resource, TArgument argument);

	/**
	 * Builds middleware data of the given type from typed values, in order.
	 */
	public IO generateMiddlewareData(TArgument argument, String... data) throws DataException;

	/**
	 * Builds data of the given type from typed values, as a document.
	 */
	public Document generateMiddlewareDOM(TArgument argument, String... data) throws DataException;

	/**
	 * Converts middleware data of the given type into a document.
	 */
	public Document transform(IO data, TArgument argument) throws DataException, IOException;

}
