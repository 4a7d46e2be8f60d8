package com.calrinor.component.transactionconnect.interfaces;

/**
 * This class represents the IMS Transaction connect constants.
 *
 */
public class IMSTransactionConstant {

	/**
	 * Hashmapkey for IMS connect.
	 */
	public static final String IMSSPEC_COMMIT_MODE = "commitMode";
	
	/**
	 * Hashmapkey for IMS connect.
	 */
	public static final String IMSSPEC_SYNC_LEVEL = "syncLevel";
	
	/**
	 * Hashmapkey for IMS connect.
	 */
	public static final String IMSSPEC_REQUEST_TYPE = "requestType";
	
	/**
	 * Hashmapkey for IMS connect.
	 */
	public static final String IMSSPEC_INTERACTION_VERB = "interactionVerb";
	
	/**
	 * Hashmapkey for IMS connect.
	 */
	public static final String IMSSPEC_SOCKET_TIMEOUT = "socketTimeout";
	
	/**
	 * Hashmapkey for IMS connect.
	 */
	public static final String IMSSPEC_EXECUTION_TIMEOUT = "executionTimeout";
	
}
