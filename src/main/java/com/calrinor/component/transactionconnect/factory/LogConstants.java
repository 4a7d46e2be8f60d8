package com.calrinor.component.transactionconnect.factory;

/**
 * This class represents the list of log id to handle While Get the Exceptions
 * 
 *
 */
public class LogConstants {
	
	/**
	 * Message ids the factory logs, one for each kind of connector lookup failure.
	 */
	public static final String	 ILLEGALACCESS_EXEC = "LOG_IMS002_1003";
	public static final String   NAMING_EXEC =  "LOG_IMS002_1004";
	public static final String   INSTANTIATION_EXEC = "LOG_IMS002_1005";
	public static final String   CLASS_NOT_FOUND_EXEC = "LOG_IMS002_1006";
}
