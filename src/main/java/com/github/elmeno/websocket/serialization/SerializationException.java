package com.github.elmeno.websocket.serialization;

/**
 * Thrown when a message cannot be de/serialized.
 */
public class SerializationException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so callers need not declare it; the cause is kept.
	 */
	public SerializationException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
