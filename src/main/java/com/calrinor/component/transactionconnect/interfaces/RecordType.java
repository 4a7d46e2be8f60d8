package com.calrinor.component.transactionconnect.interfaces;

import java.io.Serializable;

/**
 * This class holds the RecordType values.
 *
 */

public class RecordType implements Serializable {

	/**
	 * Serial version ID
	 */
	static final long serialVersionUID = 1;

	/**
	 * The value for used for representing IBMRecord Type.
	 */
	public static final String IBM = "IBM";

	/**
	 * The value for used for representing CCIRecord Type.
	 */
	public static final String CCI = "CCI";

}
