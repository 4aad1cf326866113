package com.github.elmeno.websocket.serialization.impl;

import com.github.elmeno.websocket.serialization.SerializationException;
import com.github.elmeno.websocket.serialization.Serializer;

import java.io.UnsupportedEncodingException;

/**
 * Used as base for serializers which values are best represented as Strings. Does not require implementation of
 * {@link #serialize(Object)} and {@link #deserialize(byte[])} methods, as it will simply parse String values using
 * UTF-8 encoding.
 */
public abstract class AbstractStringSerializer implements Serializer {
	/**
	 * The bytes are the UTF-8 encoding of serializeAsString, so deserialize(byte[]) expects UTF-8
	 * text.
	 */
	@Override
	public byte[] serialize(final Object obj) {
		try {
			return serializeAsString(obj).getBytes("UTF-8");
		} catch (final UnsupportedEncodingException exception) {
			throw new SerializationException("Unexpected: UTF-8 format not supported.", exception);
		}
	}

	@Override
	public Object deserialize(final byte[] buffer) {
		try {
			// A null buffer throws NullPointerException here. UTF-8 is supported on every JVM, so
			// the catch is not expected to run.
			return deserialize(new String(buffer, "UTF-8"));
		} catch (final UnsupportedEncodingException exception) {
			throw new SerializationException("Unexpected: UTF-8 format not supported.", exception);
		}
	}
}
