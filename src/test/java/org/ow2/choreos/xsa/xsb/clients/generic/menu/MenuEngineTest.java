/*
 * Drives the console menu that InMemorySystem.buildMenu returns, feeding each choice as one line
 * of a string reader and capturing standard output in a buffer. Tests cover both calls end to end,
 * numbering of enabled actions, parsing of a choice into action and arguments, rejected choices,
 * quitting, the order in which an action switches others, and the messages of call failures.
 */
package org.ow2.choreos.xsa.xsb.clients.generic.menu;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.contains;
import static org.mockito.Mockito.verify;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.ow2.choreos.xsa.xsb.clients.generic.example.InMemorySystem;
import org.ow2.choreos.xsa.xsb.clients.generic.exceptions.ActionException;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSystemID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils.CachedDefinition;

class MenuEngineTest {

	/**
	 * Real standard output, put back after each test.
	 */
	PrintStream stdout = System.out;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	InMemorySystem system;
	MenuEngine menu;

	@BeforeEach
	void build() throws Exception {
		// Before the menu is built: the two-way action writes to the standard output it finds then.
		System.setOut(new PrintStream(this.out, true));
		this.system = new InMemorySystem(new CachedDefinition<String>("definition", new TSystemID("example")));
		this.system.buildScopes(this.system.getDefinition());
		this.menu = this.system.buildMenu();
	}

	@AfterEach
	void restore() {
		System.setOut(this.stdout);
	}

	ActionLauncher choose(String line) throws IOException {
		// Each choice is one newline-terminated line; displayMenu returns the chosen launcher, or
		// null for a rejected choice.
		return this.menu.displayMenu(new BufferedReader(new StringReader(line + "\n")));
	}

	@Test
	void oneWayCallFromTheMenu() throws Exception {
		this.menu.start();
		// Choice 1 is the one-way call to publish with value "c", which reaches notify's spy
		// callback.
		choose("1 c").launch();
		assertTrue(this.out.toString().endsWith("invocation done\n"));
		verify(this.system.notify.getCallback()).receive(contains("<value>c</value>"));
	}

	@Test
	void twoWayCallFromTheMenuPrintsIndentedXml() throws Exception {
		this.menu.start();
		choose("2 a b").launch();
		// The echo answer is printed pretty, each child indented two spaces.
		assertTrue(this.out.toString().contains("<message>\n  <value>a</value>\n  <value>b</value>\n</message>"));
	}

	@Test
	void menuStartsNumbersEnabledActionsAndEnds() throws Exception {
		// Before start only Quit is enabled, so it is number 1 and 2 is out of range.
		assertEquals("Quit", choose("1").action.getName());
		assertNull(choose("2"));
		this.menu.start();
		assertTrue(this.menu.isRunnning());
		this.out.reset();
		ActionLauncher launcher = choose("2 a b");
		assertTrue(this.out.toString().contains(
				"1) One-Way call to publish <values>\n2) Two-Way call to echo <values>\n3) Quit\n"));
		assertSame(this.menu.getAvailableActions().get(1), launcher.action);
		assertArrayEquals(new String[]{"a", "b"}, launcher.arguments);
		// Empty, non-numeric, zero and one past the last number are all rejected.
		assertNull(choose(""));
		assertNull(choose("x"));
		assertNull(choose("0"));
		assertNull(choose("4"));
		choose("3").launch();
		assertFalse(this.menu.isRunnning());
		this.menu.start();
		// End of input also yields null and stops the menu.
		assertNull(this.menu.displayMenu(new BufferedReader(new StringReader(""))));
		assertFalse(this.menu.isRunnning());
		this.menu.stop();
	}

	@Test
	void actionSwitchesOthersOnlyAfterPerformAndDisablingWins() throws Exception {
		Action target = new CallTwoWayAction(this.system.echo);
		Action call = new CallOneWayAction(this.system.publish);
		call.getToBeEnabled().add(target);
		call.getToBeDisabled().add(target);
		target.setEnabled(true);
		// Without start the call fails in perform, and target keeps its state: switching happens
		// only after perform succeeds.
		assertThrows(ActionException.class, () -> call.execute(new String[]{"c"}));
		assertTrue(target.isEnabled());
		target.setEnabled(false);
		this.system.proxySystem.start();
		call.execute(new String[]{"c"});
		// After a successful call target ends disabled though it is also in the enable list:
		// disabling wins.
		assertFalse(target.isEnabled());
	}

	@Test
	void callFailuresComeOutAsActionException() throws Exception {
		ActionException e = assertThrows(ActionException.class,
				() -> new CallTwoWayAction(this.system.echo).execute(new String[]{"a"}));
		// Without start, input can't be built; after start, a callback failing with IOException
		// reaches the action as an invocation error.
		assertEquals("can't generate input for the scope", e.getMessage());
		this.menu.start();
		this.system.notify.setCallback(data -> { throw new IOException("down"); });
		e = assertThrows(ActionException.class, () -> choose("1 c").launch());
		assertEquals("error during the invocation", e.getMessage());
	}
}
