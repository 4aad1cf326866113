package com.github.elmeno.websocket.serialization;

/**
 * Interface for objects able to de/serialize messages.
 */
public interface Serializer {
	/**
	 * @return text, human-readable String to be passed to WebSocket. UTF-8 encoding.
	 * @param obj object to serialize.
	 */
	String serializeAsString(final Object obj);

	/**
	 * @return bytes taken from serialized object.
	 * @param obj object to serialize.
	 */
	byte[] serialize(final Object obj);

	/**
	 * @return an object taken from text String received from WebSocket, de-serialized. UTF-8 encoding.
	 * @param buffer text, human-readable String to be passed to WebSocket.
	 */
	Object deserialize(final String buffer);

	/**
	 * @return an object taken from byte array received from WebSocket, de-serialized.
	 * @param buffer bytes taken from serialized object.
	 */
	Object deserialize(final byte[] buffer);
}
