/*
 * Console menu loop: run executes the starting actions, then repeatedly lists the enabled actions,
 * reads a choice with arguments from standard input and launches it. This continues until the
 * running flag is cleared or input ends; then the ending actions run and the process exits. Errors
 * from one choice are printed and the loop goes on.
 */
package org.ow2.choreos.xsa.xsb.clients.generic.menu;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.ActionException;

public class MenuEngine {

	protected String name;
	protected ArrayList<ActionLauncher> startingActions, endingActions;
	protected ArrayList<Action> availableActions;
	protected boolean runnning;
	
	public MenuEngine(String name){
		this.startingActions = new ArrayList<ActionLauncher>();		
		this.endingActions = new ArrayList<ActionLauncher>();
		this.availableActions = new ArrayList<Action>();
		this.runnning = false;
		this.name = name;
	}
	
	public void start() throws ActionException{
		for(ActionLauncher current : startingActions)
			current.launch();
		// The flag is set only after every starting action succeeded; if one throws, run
		// propagates it before entering the loop.
		this.runnning = true;
	}
	
	public void stop() throws ActionException{
		for(ActionLauncher current : endingActions)
			current.launch();
	}
	
	protected ActionLauncher displayMenu(BufferedReader reader) throws IOException{
		
		ArrayList<Action> enabledActions = new ArrayList<Action>();
		
		System.out.println("*********************************************");
		System.out.println("\t" + name + " Menu");
		System.out.println("*********************************************");
		System.out.println("Choose an option:");
		int i = 1;
		// Only enabled actions are numbered, so numbers shift as actions change state: with A
		// disabled and B, C enabled, B is 1 and C is 2.
		for(Action currentAction : availableActions) {
			if(currentAction.isEnabled()){
				enabledActions.add(currentAction);
				System.out.println(i + ") " + currentAction.toString());
				i++;
			}
		}
		System.out.println("*********************************************");
		System.out.print(">");

		// Input is split on single spaces: "2 a b" gives option 2 with args {"a","b"}. Doubled
		// spaces give empty arguments. The end of the input ends the menu.
		String line = reader.readLine();
		if(line == null) {
			this.runnning = false;
			return null;
		}
		String[] cmd = line.split(" ");
		try {
			int option = Integer.parseInt(cmd[0]);

			// An out-of-range number yields null and the loop shows the menu again without running
			// anything.
			if(option < 1 || option > enabledActions.size())
				return null;
			else {

				String[] args = new String[cmd.length - 1];

				for(int j = 1; j < cmd.length; j++)				
					args[j-1] = cmd[j];
				Action act = enabledActions.get(option - 1);
				ActionLauncher launcher = new ActionLauncher(act, args);
				return launcher;
			}
		} catch(NumberFormatException ex){
			return null;
		}
	}
	
	public void run() throws ActionException{
		
		this.start();
		
		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));

		// Loops until setRunnning(false) is called or the input ends. I/O and action errors are
		// printed and the loop continues.
		while(runnning){
			try {
				ActionLauncher launcher = this.displayMenu(reader);
				if(launcher != null)
					launcher.launch();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ActionException e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
		}
		// Ending actions run once the loop ends, then System.exit(0) stops the process, so run
		// does not return to its caller.
		this.stop();
		System.exit(0);
	}

	public boolean isRunnning() {
		return runnning;
	}

	/**
	 * Clearing the flag from inside an action ends the loop after that action finishes.
	 */
	public void setRunnning(boolean runnning) {
		this.runnning = runnning;
	}

	public ArrayList<ActionLauncher> getStartingActions() {
		return startingActions;
	}

	public void setStartingActions(ArrayList<ActionLauncher> startingActions) {
		this.startingActions = startingActions;
	}

	public ArrayList<ActionLauncher> getEndingActions() {
		return endingActions;
	}

	public void setEndingActions(ArrayList<ActionLauncher> endingActions) {
		this.endingActions = endingActions;
	}

	public ArrayList<Action> getAvailableActions() {
		return availableActions;
	}

	public void setAvailableActions(ArrayList<Action> availableActions) {
		this.availableActions = availableActions;
	}
}
