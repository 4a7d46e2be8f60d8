/*
 * Stand-in for IMS and its TM resource adapter, which cannot be had here: CCI proxies whose
 * interactions echo every transaction.
 */
package com.calrinor.component.transactionconnect.stub;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.resource.NotSupportedException;
import javax.resource.cci.Connection;
import javax.resource.cci.Interaction;
import javax.resource.cci.Streamable;

public class IMSEcho implements InvocationHandler {

	public static <T> T proxy(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new IMSEcho()));
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		switch (method.getName() + (args == null ? 0 : args.length)) {
		case "getConnection0":
			return proxy(Connection.class);
		case "createInteraction0":
			return proxy(Interaction.class);
		case "close0":
			return null;
		// Copies the input record unchanged into the output, whereas the real adapter sends it to
		// IMS and returns the transaction's reply.
		case "execute3":
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			((Streamable) args[1]).write(bytes);
			((Streamable) args[2]).read(new ByteArrayInputStream(bytes.toByteArray()));
			return true;
		default:
			throw new NotSupportedException(method.getName());
		}
	}
}
