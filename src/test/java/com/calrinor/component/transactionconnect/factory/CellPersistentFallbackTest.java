/*
 * Checks that newInstance yields an IMSTransactionConnectorImpl when its class name is bound only
 * under the cell/persistent prefix.
 */
package com.calrinor.component.transactionconnect.factory;

import static org.junit.Assert.assertTrue;

import com.calrinor.component.transactionconnect.impl.IMSTransactionConnectorImpl;

import javax.naming.InitialContext;

import org.junit.Test;

public class CellPersistentFallbackTest {

	@Test
	public void findsTheConnectorUnderCellPersistent() throws Exception {
		new InitialContext().bind("cell/persistent/com/aab/imsconnect/connectorimpl",
				IMSTransactionConnectorImpl.class.getName());
		assertTrue(IMSTransactionConnectorFactory.newInstance() instanceof IMSTransactionConnectorImpl);
	}
}
