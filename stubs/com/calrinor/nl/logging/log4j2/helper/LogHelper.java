/*
 * Stand-in for the maker's logging library, which cannot be had here: hands each line on to a
 * log4j2 Logger of the given class.
 */
package com.calrinor.nl.logging.log4j2.helper;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LogHelper {

	private final Logger logger;

	public LogHelper(Class<?> type) {
		logger = LogManager.getLogger(type);
	}

	public void error(String method, String messageId, Exception e) {
		logger.error(method + messageId, e);
	}
}
