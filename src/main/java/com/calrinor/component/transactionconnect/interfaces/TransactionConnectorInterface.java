package com.calrinor.component.transactionconnect.interfaces;

import java.util.HashMap;

import javax.resource.cci.Record;

/**
 * This is an interface for IMS connection to receive or send the request.
 * 
 *
 */

public interface TransactionConnectorInterface {

	/**
	 * This method will include the list of method for IMS connection and their
	 * execution.
	 * 
	 * @param request
	 *            consist of request in a byte array
	 * @param transactionCode
	 *            consist of type of transaction in string
	 * @param requestType
	 *            consist of type of request in string
	 * @param interactionVerb
	 *            consist of value of interactionVerb
	 * @return a single dimensional byte array
	 * @throws IMSTransactionException
	 */
	public byte[] sendReceive(byte[] request, String transactionCode,
			String requestType, String interactionVerb)
			throws IMSTransactionException;

	/**
	 * Record-based form of the byte-array call. The reply is returned typed as responseType, so
	 * callers need no cast.
	 */
	public <T extends Record> T sendReceive(Record request, Class<T> responseType) throws IMSTransactionException;

	/**
	 * This method will include the list of method for IMS connection and their
	 * execution with User Configuration.
	 * 
	 * @param request
	 *            consist of request in a byte array
	 * @param transactionCode
	 *            consist of type of transaction in string
	 * @param requestType
	 *            consist of type of request in string
	 * @param interactionVerb
	 *            consist of value of interactionVerb
	 * @param userConfiguration
	 *            consist of hashmap user configuration setting
	 * @return a single dimensional byte array
	 * @throws IMSTransactionException
	 */
	public byte[] sendReceiveUserConfiguration(byte[] request,
			String transactionCode, String requestType, String interactionVerb,
			HashMap<String, Integer> userConfiguration)
			throws IMSTransactionException;

	/**
	 * Same as the Record form above, plus userConfiguration. It maps String setting names to
	 * Integer values, such as the names in IMSTransactionConstant.
	 */
	public <T extends Record> T sendReceiveUserConfiguration(
			Record request, Class<T> responseType,
			HashMap<String, Integer> userConfiguration)
			throws IMSTransactionException;
}
