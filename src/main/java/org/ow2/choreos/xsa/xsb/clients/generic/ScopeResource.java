package org.ow2.choreos.xsa.xsb.clients.generic;

import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TArgument;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils.CachedDefinition;

/**
 * This generic class is used to represent scope resources' properties
 * and to generate the expected middleware data to perform the related invocations.
 */
public abstract class ScopeResource<IO, D extends CachedDefinition<?>> {

	protected String name;
	protected TArgument inputType;
	protected TArgument outputType;
	protected MiddlewareDataGenerator<IO, D> dataGenerator;

	/**
	 * Creates a scope resource with the given name.
	 */
	public ScopeResource(String name) {
		this.name = name;
	}

	/**
	 * The caller must ensure dataGenerator is non-null. Input is registered before output, and
	 * null types are skipped. If both types are set, the generator receives two registrations.
	 */
	protected void initDataGenerator(){		
		if(this.inputType != null)
			this.dataGenerator.addArgsBuilding(this, inputType);
		if(this.outputType != null)
			this.dataGenerator.addArgsBuilding(this, outputType);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returning null means "no generator of its own". Subclasses override this to supply one.
	 */
	public MiddlewareDataGenerator<IO, D> buildDataGenerator(){
		return null;
	}
	
	public MiddlewareDataGenerator<IO, D> getDataGenerator(){
		return dataGenerator;
	}

	public TArgument getInputType() {
		return inputType;
	}

	public void setInputType(TArgument inputType) {
		this.inputType = inputType;
	}

	public TArgument getOutputType() {
		return outputType;
	}

	public void setOutputType(TArgument outputType) {
		this.outputType = outputType;
	}

}
