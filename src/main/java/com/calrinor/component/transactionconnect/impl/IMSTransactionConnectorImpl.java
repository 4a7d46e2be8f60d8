/*
 * Sends IMS transactions as CCI interactions through a connection factory looked up in JNDI. The
 * byte path builds an IMS message from LL, ZZ, an 8-character transaction code and the payload. It
 * wraps that message in a ByteRecord, hands it to the Record path and strips LL ZZ from the reply.
 * The Record path turns the settings map into an IMSInteractionSpec, opens a connection for that
 * one call, executes and closes it. The shorter overloads pass an empty settings map, and the
 * Record path rethrows every exception as IMSTransactionException.
 */
package com.calrinor.component.transactionconnect.impl;

import static com.calrinor.component.transactionconnect.interfaces.IMSTransactionConstant.*;

import com.calrinor.component.transactionconnect.interfaces.IMSTransactionException;
import com.calrinor.component.transactionconnect.interfaces.TransactionConnectorInterface;
import com.ibm.connector2.ims.ico.IMSInteractionSpec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.naming.InitialContext;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionFactory;
import javax.resource.cci.Record;
import javax.resource.cci.Streamable;

/**
 * Sends IMS transactions through the CCI connection factory in JNDI under CONNECTION_FACTORY.
 */
public class IMSTransactionConnectorImpl implements TransactionConnectorInterface {

	/**
	 * Looked up afresh on every Record-path call; the test binds its factory under the same
	 * string.
	 */
	private static final String CONNECTION_FACTORY = "com/aab/imsconnect/connectionfactory";

	/**
	 * No extra settings, so only the request type and interaction verb reach the spec.
	 */
	public byte[] sendReceive(byte[] request, String transactionCode, String requestType,
			String interactionVerb) throws IMSTransactionException {
		return sendReceiveUserConfiguration(request, transactionCode, requestType, interactionVerb, new HashMap<>());
	}

	/**
	 * With an empty map no setter runs, so the spec keeps the values IMSInteractionSpec starts
	 * with.
	 */
	public <T extends Record> T sendReceive(Record request, Class<T> responseType) throws IMSTransactionException {
		return sendReceiveUserConfiguration(request, responseType, new HashMap<>());
	}

	/** Sends LL ZZ + transaction code + request; returns the reply without LL ZZ. */
	public byte[] sendReceiveUserConfiguration(byte[] request, String transactionCode, String requestType,
			String interactionVerb, HashMap<String, Integer> userConfiguration) throws IMSTransactionException {
		// Copied so the caller's map is not changed; the two puts below then override any request
		// type or verb entry the caller gave.
		HashMap<String, Integer> settings = new HashMap<>(userConfiguration);
		try {
			// Integer.valueOf throws NumberFormatException for null or non-numeric text such as
			// "x", so nothing is sent.
			settings.put(IMSSPEC_REQUEST_TYPE, Integer.valueOf(requestType));
			settings.put(IMSSPEC_INTERACTION_VERB, Integer.valueOf(interactionVerb));
		} catch (NumberFormatException e) {
			throw new IMSTransactionException(e);
		}
		// Pads with spaces to at least 8 characters, "IVTNO" becoming "IVTNO   "; longer codes
		// keep their length. Bytes use the platform default charset.
		byte[] code = String.format("%-8s", transactionCode).getBytes();
		ByteBuffer message = ByteBuffer.allocate(4 + code.length + request.length);
		// LL is the whole message length as a big-endian short and ZZ is zero: "IVTNO" with
		// "hello" gives 4+8+5=17, so the message starts 0,17,0,0. Totals above 32767 wrap negative
		// in the cast.
		message.putShort((short) message.capacity()).putShort((short) 0).put(code).put(request);
		byte[] reply = sendReceiveUserConfiguration(new ByteRecord(message.array()),
				ByteRecord.class, settings).bytes;
		// Drops the reply's own 4-byte LL ZZ; a reply shorter than 4 bytes makes copyOfRange throw
		// IllegalArgumentException, which is not wrapped.
		return Arrays.copyOfRange(reply, 4, reply.length);
	}

	public <T extends Record> T sendReceiveUserConfiguration(Record request, Class<T> responseType,
			HashMap<String, Integer> userConfiguration) throws IMSTransactionException {
		try {
			IMSInteractionSpec spec = new IMSInteractionSpec();
			// Keys that match no case are ignored; a null value fails on unboxing and is wrapped
			// like every other exception here.
			for (Map.Entry<String, Integer> setting : userConfiguration.entrySet()) {
				switch (setting.getKey()) {
				case IMSSPEC_COMMIT_MODE: spec.setCommitMode(setting.getValue()); break;
				case IMSSPEC_SYNC_LEVEL: spec.setSyncLevel(setting.getValue()); break;
				case IMSSPEC_REQUEST_TYPE: spec.setImsRequestType(setting.getValue()); break;
				case IMSSPEC_INTERACTION_VERB: spec.setInteractionVerb(setting.getValue()); break;
				case IMSSPEC_SOCKET_TIMEOUT: spec.setSocketTimeout(setting.getValue()); break;
				case IMSSPEC_EXECUTION_TIMEOUT: spec.setExecutionTimeout(setting.getValue()); break;
				}
			}
			// Created before any connection is opened, so a type without a usable no-argument
			// constructor, such as an interface, fails without reaching JNDI.
			T response = responseType.getDeclaredConstructor().newInstance();
			Connection connection = ((ConnectionFactory) new InitialContext().lookup(
					CONNECTION_FACTORY)).getConnection();
			// The finally closes the connection whether execute returns or throws.
			try {
				connection.createInteraction().execute(spec, request, response);
			} finally {
				connection.close();
			}
			return response;
		} catch (Exception e) {
			throw new IMSTransactionException(e);
		}
	}

	/** An IMS message as a CCI record. */
	static class ByteRecord implements Record, Streamable {

		/**
		 * Package-visible so the byte path and the tests read the reply directly; null until set
		 * or read.
		 */
		byte[] bytes;
		private String name, description;

		public ByteRecord() {
		}

		ByteRecord(byte[] bytes) {
			this.bytes = bytes;
		}

		public void read(InputStream in) throws IOException {
			// Replaces any earlier content with everything left in the stream.
			bytes = in.readAllBytes();
		}

		public void write(OutputStream out) throws IOException {
			out.write(bytes);
		}

		public String getRecordName() {
			return name;
		}

		public void setRecordName(String name) {
			this.name = name;
		}

		public String getRecordShortDescription() {
			return description;
		}

		public void setRecordShortDescription(String description) {
			this.description = description;
		}

		/**
		 * Record extends Cloneable, so this returns a shallow copy sharing the same bytes array.
		 */
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}
}
