package com.github.elmeno.websocket.serialization.impl;

import com.github.elmeno.websocket.serialization.SerializationException;
import com.github.elmeno.websocket.serialization.Serializer;

import java.io.UnsupportedEncodingException;

/**
 * Used as base for serializers which values are best represented as bytes. Does not require implementation of
 * {@link #serializeAsString(Object)} and {@link #deserialize(String)} methods, as it will simply parse byte[] array to
 * String using UTF-8 encoding.
 */
public abstract class AbstractBinarySerializer implements Serializer {
	/**
	 * The string is the serialized bytes read as UTF-8. Bytes that are not valid UTF-8 become
	 * replacement characters, so arbitrary binary data does not survive a string round trip.
	 */
	@Override
	public String serializeAsString(final Object obj) {
		try {
			return new String(serialize(obj), "UTF-8");
		} catch (final UnsupportedEncodingException exception) {
			throw new SerializationException("Unexpected: UTF-8 format not supported.", exception);
		}
	}

	@Override
	public Object deserialize(final String buffer) {
		try {
			return deserialize(buffer.getBytes("UTF-8"));
		} catch (final UnsupportedEncodingException exception) {
			throw new SerializationException("Unexpected: UTF-8 format not supported.", exception);
		}
	}
}
