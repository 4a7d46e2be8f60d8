/*
 * Stand-in for the maker's logging library, which cannot be had here: the marker annotation alone.
 */
package com.calrinor.nl.logging.log4j2.interceptors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LogInterceptorBinding {
}
