/*
 * Runs the connector, obtained from IMSTransactionConnectorFactory, against CCI proxies that echo
 * each request, so replies can be checked against what was sent. Before each test both JNDI names
 * are rebound, with the echo proxy as the connection factory. One test swaps in Mockito mocks to
 * capture the spec and record passed to execute. The main method runs the same setup for one
 * transaction from the command line.
 */
package com.calrinor.component.transactionconnect.impl;

import static com.calrinor.component.transactionconnect.interfaces.IMSTransactionConstant.*;
import static org.junit.Assert.*;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.Mockito.*;

import com.calrinor.component.transactionconnect.factory.IMSTransactionConnectorFactory;
import com.calrinor.component.transactionconnect.impl.IMSTransactionConnectorImpl.ByteRecord;
import com.calrinor.component.transactionconnect.interfaces.IMSTransactionException;
import com.calrinor.component.transactionconnect.interfaces.TransactionConnectorInterface;
import com.calrinor.component.transactionconnect.stub.IMSEcho;
import com.ibm.connector2.ims.ico.IMSInteractionSpec;

import java.util.HashMap;
import java.util.Map;

import javax.naming.InitialContext;
import javax.resource.cci.ConnectionFactory;
import javax.resource.cci.Interaction;
import javax.resource.cci.Record;

import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class IMSTransactionConnectorImplTest {

	/**
	 * Must equal the name the connector looks up, or the lookup fails.
	 */
	private static final String CONNECTION_FACTORY = "com/aab/imsconnect/connectionfactory";
	private static final byte[] HELLO = "hello".getBytes();
	private InitialContext context;
	private TransactionConnectorInterface connector;

	@Before
	public void deploy() throws Exception {
		context = new InitialContext();
		// Rebind rather than bind, so the setup before each test replaces the earlier binding.
		context.rebind("com/aab/imsconnect/connectorimpl", IMSTransactionConnectorImpl.class.getName());
		context.rebind(CONNECTION_FACTORY, IMSEcho.proxy(ConnectionFactory.class));
		connector = IMSTransactionConnectorFactory.newInstance();
	}

	/** The example: deploys, then sends args[1] as transaction args[0]. */
	public static void main(String[] args) throws Exception {
		new IMSTransactionConnectorImplTest().deploy();
		// Request type and verb are both "1"; with the echo proxy the output is the code padded to
		// 8 characters followed by the payload.
		byte[] reply = IMSTransactionConnectorFactory.newInstance().sendReceive(args[1].getBytes(), args[0], "1", "1");
		System.out.println(new String(reply));
	}

	@Test
	public void sendsBytes() throws Exception {
		// The echo returns the whole message and only LL ZZ is removed, so the padded code stays
		// in front of "hello".
		assertArrayEquals("IVTNO   hello".getBytes(), connector.sendReceive(HELLO, "IVTNO", "1", "1"));
	}

	@Test
	public void sendsRecord() throws Exception {
		// The Record path adds no header, so the echo gives back exactly the sent bytes.
		assertArrayEquals(HELLO, connector.sendReceive(new ByteRecord(HELLO), ByteRecord.class).bytes);
	}

	@Test
	public void sendsBytesWithSettingsToTheInteraction() throws Exception {
		// The mock still echoes through the proxy but records calls, so execute's arguments can be
		// captured.
		Interaction interaction = mock(Interaction.class, delegatesTo(IMSEcho.proxy(Interaction.class)));
		// Deep stubs return the same connection mock for each getConnection() call, which lets the
		// close check at the end find it.
		ConnectionFactory factory = mock(ConnectionFactory.class, RETURNS_DEEP_STUBS);
		when(factory.getConnection().createInteraction()).thenReturn(interaction);
		context.rebind(CONNECTION_FACTORY, factory);
		// Request type 3 and verb 4 come from the string arguments, so the spec should read 1 to 6
		// across its six values.
		HashMap<String, Integer> settings = new HashMap<>(Map.of(IMSSPEC_COMMIT_MODE, 1, IMSSPEC_SYNC_LEVEL, 2,
				IMSSPEC_SOCKET_TIMEOUT, 5, IMSSPEC_EXECUTION_TIMEOUT, 6));
		assertArrayEquals("IVTNO   hello".getBytes(),
				connector.sendReceiveUserConfiguration(HELLO, "IVTNO", "3", "4", settings));
		ArgumentCaptor<IMSInteractionSpec> spec = ArgumentCaptor.forClass(IMSInteractionSpec.class);
		ArgumentCaptor<ByteRecord> input = ArgumentCaptor.forClass(ByteRecord.class);
		verify(interaction).execute(spec.capture(), input.capture(), any());
		// LL 17 is 4 + 8 + 5, followed by ZZ 0, the space-padded code and the payload.
		assertArrayEquals(new byte[] {0, 17, 0, 0, 'I', 'V', 'T', 'N', 'O', ' ', ' ', ' ', 'h', 'e', 'l', 'l', 'o'},
				input.getValue().bytes);
		IMSInteractionSpec set = spec.getValue();
		assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6}, new int[] {set.getCommitMode(), set.getSyncLevel(),
				set.getImsRequestType(), set.getInteractionVerb(), set.getSocketTimeout(), set.getExecutionTimeout()});
		verify(factory.getConnection()).close();
	}

	@Test
	public void failsAsIMSTransactionException() {
		// "x" cannot be parsed, and Record.class, an interface, has no constructor; both surface
		// as IMSTransactionException.
		assertThrows(IMSTransactionException.class, () -> connector.sendReceive(HELLO, "IVTNO", "x", "1"));
		assertThrows(IMSTransactionException.class, () -> connector.sendReceive(new ByteRecord(HELLO), Record.class));
	}
}
