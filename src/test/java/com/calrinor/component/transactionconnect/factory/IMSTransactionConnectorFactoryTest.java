package com.calrinor.component.transactionconnect.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.naming.NamingException;

import org.junit.Test;

public class IMSTransactionConnectorFactoryTest {

	@Test
	public void failsToLoadWhenNoConnectorIsBound() throws Exception {
		try {
			IMSTransactionConnectorFactory.newInstance();
			fail();
		} catch (ExceptionInInitializerError e) {
			assertEquals(RuntimeException.class, e.getCause().getClass());
			assertTrue(e.getCause().getCause() instanceof NamingException);
		}
	}
}
