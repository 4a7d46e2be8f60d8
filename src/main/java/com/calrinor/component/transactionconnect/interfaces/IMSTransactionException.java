package com.calrinor.component.transactionconnect.interfaces;

/**
 * This class represents the IMSTransactionException checking and handling.
 *
 */
public class IMSTransactionException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Default Constructor
	 */
	public IMSTransactionException() {
		super();
	}

	/**
	 * Wraps the given Exception
	 */
	public IMSTransactionException(Exception e) {
		// Keeps the wrapped exception as the cause, so its original stack trace stays reachable.
		super(e);
	}

	/**
	 * Creates the exception with an Error Message
	 */
	public IMSTransactionException(String errMessage) {
		super(errMessage);
	}

}
