/*
 * Exercises the generic system classes through the in-memory example: each test gets a fresh
 * InMemorySystem with its scopes built, and a log handler that copies each message the system logs
 * into a list. Tests start the proxy system themselves when they need argument types registered,
 * then check ids, scope registration, input building, output logging and delivery to callbacks.
 */
package org.ow2.choreos.xsa.xsb.clients.generic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.contains;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoMoreInteractions;
import static org.mockito.Mockito.times;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.dom4j.Document;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.ow2.choreos.xsa.xsb.clients.generic.example.InMemorySystem;
import org.ow2.choreos.xsa.xsb.platforms.apis.generic.data.DataException;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSystemID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils.CachedDefinition;

class SystemTest {

	InMemorySystem system;
	List<String> logged = new ArrayList<String>();
	/**
	 * Keeps only the raw, unformatted message of each record, so tests can match its start and its
	 * content.
	 */
	Handler handler = new Handler() {
		public void publish(LogRecord record) { logged.add(record.getMessage()); }
		public void flush() {}
		public void close() {}
	};

	@BeforeEach
	void build() throws Exception {
		this.system = new InMemorySystem(new CachedDefinition<String>("definition", new TSystemID("example")));
		this.system.buildScopes(this.system.getDefinition());
		this.system.getLogger().addHandler(this.handler);
	}

	@AfterEach
	void removeHandler() {
		// Detached after each test, so this test's list stops collecting once the test ends,
		// whatever later uses the same logger.
		this.system.getLogger().removeHandler(this.handler);
	}

	@Test
	void systemFromItsDefinition() {
		assertEquals("example", this.system.getLogger().getName());
		assertEquals("<a/>", this.system.getPrinter().print("<a/>"));
		// Ids join scope and subscope with an underscore, as in "s1_sub"; a null part is left out
		// together with the separator.
		assertEquals("s1_sub", this.system.buildId(new TScopeID("s1"), new TSubscopeID("sub")));
		assertEquals("s1", this.system.buildId(new TScopeID("s1"), null));
		assertEquals("sub", this.system.buildId(null, new TSubscopeID("sub")));
	}

	@Test
	void proxySystemKeepsStartsAndStopsItsScopes() throws Exception {
		// Only the two proxy scopes are registered, keyed by scope id; the callback scope notify
		// is not.
		assertEquals(Set.of("echo", "publish"), this.system.proxySystem.getProxys().keySet());
		// Before start the "message" type is not registered with the generator, so building input
		// fails.
		assertThrows(DataException.class, () -> this.system.echo.generateInputMiddlewareDOM("a"));
		this.system.proxySystem.start();
		this.system.echo.generateInputMiddlewareDOM("a");
		this.system.publish.generateInputMiddlewareDOM("a");
		this.system.proxySystem.stop();
	}

	@Test
	void startRegistersInputThenOutputTypeOfEachScope() throws Exception {
		@SuppressWarnings("unchecked")
		MiddlewareDataGenerator<String, CachedDefinition<String>> generator = mock(MiddlewareDataGenerator.class);
		this.system.echo.dataGenerator = generator;
		this.system.publish.dataGenerator = generator;
		this.system.proxySystem.start();
		// echo uses the same TArgument for input and output, so start registers it twice, once per
		// type; publish has only an input type.
		verify(generator, times(2)).addArgsBuilding(this.system.echo, this.system.echo.getInputType());
		verify(generator).addArgsBuilding(this.system.publish, this.system.publish.getInputType());
		// Start makes no other use of the generator.
		verifyNoMoreInteractions(generator);
	}

	@Test
	void inputFromTypedValues() throws Exception {
		this.system.proxySystem.start();
		String expected = "<message><value>a</value><value>b</value></message>";
		assertEquals(expected, this.system.echo.generateInputMiddlewareDOM("a", "b").getRootElement().asXML());
		// The string form begins with an XML declaration, so only its ending is compared.
		assertTrue(this.system.echo.generateInputMiddlewareData("a", "b").endsWith(expected));
	}

	@Test
	void outputIsLoggedAsReceivedAndReturnedAsDocument() throws Exception {
		this.system.proxySystem.start();
		// echo answers its own input; its output processing logs it once, under "Received".
		Document output = this.system.echo.invoke(this.system.echo.generateInputMiddlewareDOM("a"));
		assertEquals("a", output.getRootElement().elementText("value"));
		assertEquals(1, this.logged.size());
		assertTrue(this.logged.get(0).startsWith("Received ") && this.logged.get(0).contains("<value>a</value>"));
	}

	@Test
	void outputHookFailsAsDataExceptionAndIsOptional() throws Exception {
		this.system.proxySystem.start();
		Document input = this.system.echo.generateInputMiddlewareDOM("a");
		// A hook failing with IOException surfaces as DataException; with no hook the output is
		// still returned, and neither call logs anything.
		this.system.echo.outputProcessing = data -> { throw new IOException("hook"); };
		assertThrows(DataException.class, () -> this.system.echo.invoke(input));
		this.system.echo.outputProcessing = null;
		assertEquals("a", this.system.echo.invoke(input).getRootElement().elementText("value"));
		assertTrue(this.logged.isEmpty());
	}

	@Test
	void outputDeliveredToDefaultOrSetCallback() throws Exception {
		this.system.proxySystem.start();
		// notify's callback is a Mockito spy whose receive logs under "Received", as the log
		// assertions below show.
		OutCallback<String> spy = this.system.notify.getCallback();
		assertTrue(mockingDetails(spy).isSpy());
		this.system.publish.invoke(this.system.publish.generateInputMiddlewareDOM("c"));
		verify(spy).receive(contains("<value>c</value>"));
		assertEquals(1, this.logged.size());
		assertTrue(this.logged.get(0).startsWith("Received ") && this.logged.get(0).contains("<value>c</value>"));

		@SuppressWarnings("unchecked")
		OutCallback<String> other = mock(OutCallback.class);
		// publish reads notify's callback at each call, so the replacement gets "d" and the spy is
		// not called again.
		this.system.notify.setCallback(other);
		this.system.publish.invoke(this.system.publish.generateInputMiddlewareDOM("d"));
		verify(other).receive(contains("<value>d</value>"));
		verifyNoMoreInteractions(spy);
	}
}
