/*
 * Menu action whose execute runs the subclass's perform and then switches other actions on or off,
 * so one choice can change which options the menu shows. Each action carries a display name, the
 * names of its expected arguments and an enabled flag.
 */
package org.ow2.choreos.xsa.xsb.clients.generic.menu;

import java.util.ArrayList;

import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.ActionException;

public abstract class Action {

	protected String name;
	protected String[] argNames;
	protected boolean enabled;
	protected ArrayList<Action> toBeEnabled, toBeDisabled;
	
	/**
	 * This constructor leaves the name empty and expects no arguments; subclasses set both
	 * afterwards.
	 */
	public Action(boolean initialState){
		toBeEnabled = new ArrayList<Action>();
		toBeDisabled = new ArrayList<Action>();
		this.enabled = initialState;
		this.name = "";
		this.argNames = new String[0];
	}
	
	public Action(String name, String[] argNames, boolean initialState){
		toBeEnabled = new ArrayList<Action>();
		toBeDisabled = new ArrayList<Action>();
		this.name = name;
		this.argNames = argNames;
		this.enabled = initialState;
	}
	
	/**
	 * Executes the action, calling an inherited method, and switch
	 * its state on/off for other actions
	 * @throws ActionException 
	 */
	public void execute(String[] args) throws ActionException{
		// If perform throws, the method leaves before any toggling, so other actions keep their
		// state.
		perform(args);
		for(Action current : toBeEnabled)
			current.setEnabled(true);
		// Disabling runs after enabling, so an action listed in both ends up disabled.
		for(Action current : toBeDisabled)
			current.setEnabled(false);
	}
	
	/** Specific action performed by an inheriting class
	 * 
	 * @throws ActionException 
	 */
	protected abstract void perform(String[] args) throws ActionException;
	
	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}

	public String[] getArgNames() {
		return argNames;
	}


	public void setArgNames(String[] argNames) {
		this.argNames = argNames;
	}


	public boolean isEnabled() {
		return enabled;
	}


	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public ArrayList<Action> getToBeEnabled() {
		return toBeEnabled;
	}

	public void setToBeEnabled(ArrayList<Action> toBeEnabled) {
		this.toBeEnabled = toBeEnabled;
	}

	public ArrayList<Action> getToBeDisabled() {
		return toBeDisabled;
	}

	public void setToBeDisabled(ArrayList<Action> toBeDisabled) {
		this.toBeDisabled = toBeDisabled;
	}

	@Override
	public String toString(){
		// Example: name "Call" with argNames {"a","b"} gives "Call <a> <b>".
		String result = name;
		if(argNames.length > 0)
			for(String arg : argNames)
				result += " <" + arg + ">";
		return result;
		
	}
	
}
