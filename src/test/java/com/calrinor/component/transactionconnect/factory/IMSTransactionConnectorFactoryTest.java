/*
 * Checks that newInstance fails with an ExceptionInInitializerError wrapping a RuntimeException
 * around a NamingException.
 */
package com.calrinor.component.transactionconnect.factory;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import javax.naming.NamingException;

import org.junit.Test;

public class IMSTransactionConnectorFactoryTest {

	@Test
	public void failsToLoadWhenNoConnectorIsBound() {
		// A class initializer runs once per JVM, so this holds only if the factory was not loaded
		// earlier.
		Throwable e = assertThrows(ExceptionInInitializerError.class, IMSTransactionConnectorFactory::newInstance);
		assertTrue(e.getCause() instanceof RuntimeException && e.getCause().getCause() instanceof NamingException);
	}
}
