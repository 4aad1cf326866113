/*
 * Splits an incoming byte stream into frames, each a 4-byte big-endian length followed by that
 * many payload bytes; encode builds such frames. append copies each chunk into a growable buffer.
 * drain then hands every complete frame to the callback and shifts leftover bytes to the start, so
 * a partial frame waits for later chunks. The buffer and its fill count are shared state, guarded
 * by the synchronized append and reset.
 */
package com.garririx.net.transport;

import java.nio.ByteBuffer;
import java.util.function.Consumer;

/**
 * 4 bytes big-endian length + payload.
 */
public final class PacketFraming {

    private static final int HEADER_SIZE = 4;
    /**
     * drain rejects a frame that declares more than 1 MiB or a negative length.
     */
    private static final int MAX_FRAME_SIZE = 1024 * 1024;

    private byte[] buffer = new byte[8192];
    private int length;

    public synchronized void append(byte[] chunk, Consumer<byte[]> onFrame) {
        if (chunk == null || chunk.length == 0) {
            return;
        }
        ensureCapacity(length + chunk.length);
        System.arraycopy(chunk, 0, buffer, length, chunk.length);
        length += chunk.length;
        drain(onFrame);
    }

    public synchronized void reset() {
        length = 0;
    }

    public static byte[] encode(byte[] payload) {
        // ByteBuffer writes big-endian by default. For example, a 3-byte payload gives 7 bytes: 00
        // 00 00 03 followed by the payload.
        java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(HEADER_SIZE + payload.length);
        out.putInt(payload.length);
        out.put(payload);
        return out.array();
    }

    private void drain(Consumer<byte[]> onFrame) {
        while (length >= HEADER_SIZE) {
            int frameLength = readFrameLength(buffer);
            // Buffered bytes are discarded before the throw, so parsing restarts from whatever the
            // next appended chunk holds.
            if (frameLength < 0 || frameLength > MAX_FRAME_SIZE) {
                length = 0;
                throw new IllegalStateException("Invalid frame length: " + frameLength);
            }
            // The header is complete but the body is not; the bytes stay buffered until more
            // arrive.
            if (length < HEADER_SIZE + frameLength) {
                return;
            }
            byte[] frame = new byte[frameLength];
            System.arraycopy(buffer, HEADER_SIZE, frame, 0, frameLength);
            // The callback runs while the lock is held. If it throws, length has not yet been
            // reduced, so the same frame is still at the front on the next append.
            onFrame.accept(frame);
            int remaining = length - HEADER_SIZE - frameLength;
            if (remaining > 0) {
                System.arraycopy(buffer, HEADER_SIZE + frameLength, buffer, 0, remaining);
            }
            length = remaining;
        }
    }

    private static int readFrameLength(byte[] data) {
        return ((data[0] & 0xff) << 24)
                | ((data[1] & 0xff) << 16)
                | ((data[2] & 0xff) << 8)
                | (data[3] & 0xff);
    }

    private void ensureCapacity(int required) {
        if (buffer.length >= required) {
            return;
        }
        int newSize = buffer.length;
        // The size doubles from its current value. For example, 8192 buffered bytes plus a
        // 10000-byte chunk need 18192, so the buffer grows 8192 to 16384 to 32768.
        while (newSize < required) {
            newSize *= 2;
        }
        byte[] next = new byte[newSize];
        System.arraycopy(buffer, 0, next, 0, length);
        buffer = next;
    }
}
