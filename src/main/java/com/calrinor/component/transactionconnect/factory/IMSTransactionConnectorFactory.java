/*
 * Finds, once during class initialisation, which TransactionConnectorInterface implementation to
 * use: a JNDI lookup yields a class name, which is loaded and instantiated reflectively.
 * newInstance then returns that one shared object. Any failure is logged with a LogConstants id
 * and rethrown unchecked, so it surfaces as an ExceptionInInitializerError on first use of the
 * class.
 */
package com.calrinor.component.transactionconnect.factory;

import com.calrinor.component.transactionconnect.interfaces.IMSTransactionException;
import com.calrinor.component.transactionconnect.interfaces.TransactionConnectorInterface;
import com.calrinor.nl.logging.log4j2.helper.LogHelper;
import com.calrinor.nl.logging.log4j2.interceptors.LogInterceptorBinding;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * This class represents the IMSTransactionConnectorFactory actions and usable elements.
 *
 */
@LogInterceptorBinding
public class IMSTransactionConnectorFactory {

	private static String CELL_PERSISTENT = "cell/persistent/";
	private static String CONNECTOR_TO_USE = "com/aab/imsconnect/connectorimpl";
	private static final String THIS_CLASS = "IMSTransactionConnectorFactory";
	
	/**
	 * Logger
	 */
	private static final LogHelper LOGGER = new LogHelper(
			IMSTransactionConnectorFactory.class);
	
	/**
	 * Must stay below LOGGER and the name fields, because static initialisers run in text order
	 * and getImplementation reads them.
	 */
	private static final TransactionConnectorInterface connectorInterface = getImplementation();

	/**
	 *This is private constructor.
	 */

	private IMSTransactionConnectorFactory() {

	}

	private static TransactionConnectorInterface getImplementation() {

		TransactionConnectorInterface connectorImpl = null;
		String connectorName = null;
		final String LOG_METHOD = THIS_CLASS + " :: getImplementation() :: ";
		try {

			Context context = new InitialContext();
			try{
				connectorName = (String) context.lookup(CONNECTOR_TO_USE);
			}catch(NamingException namingExc){
				connectorName = (String) context.lookup(CELL_PERSISTENT + CONNECTOR_TO_USE);
			}
			// The bound string must be a fully qualified class name with an accessible no-argument
			// constructor.
			connectorImpl = (TransactionConnectorInterface) Class.forName(
					connectorName).newInstance();
		} catch (NamingException e) {
			LOGGER.error(LOG_METHOD, LogConstants.NAMING_EXEC,e);
			throw new RuntimeException(e.getMessage(), e);
		} catch (IllegalAccessException e) {
			LOGGER.error(LOG_METHOD, LogConstants.ILLEGALACCESS_EXEC,e);
			throw new RuntimeException(e.getMessage(), e);
		} catch (InstantiationException e) {
			LOGGER.error(LOG_METHOD, LogConstants.INSTANTIATION_EXEC, e);
			throw new RuntimeException(e.getMessage(), e);
		} catch (ClassNotFoundException e) {
			LOGGER.error(LOG_METHOD, LogConstants.CLASS_NOT_FOUND_EXEC
					+ ":: Class not found for " + connectorName ,e);
			throw new RuntimeException(e.getMessage(), e);
		}

		return connectorImpl;
	}
	
	public static TransactionConnectorInterface newInstance() throws IMSTransactionException {
		// Every caller gets the same object; nothing new is created here.
		return connectorInterface;
	}
}
