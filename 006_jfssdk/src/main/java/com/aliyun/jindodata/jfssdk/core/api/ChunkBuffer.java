package com.aliyun.jindodata.jfssdk.core.api;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;

/**
 * Wraps a ByteBuffer; byte-array reads and writes move at most remaining() bytes and report how
 * many moved.
 */
public class ChunkBuffer extends SmartBuffer {

    // Only an alone chunk hands its buffer back on release.
    private boolean isAlone;

    public ChunkBuffer(ByteBuffer buffer, boolean isAlone) {
        super(buffer);
        this.isAlone = isAlone;
    }

    public ChunkBuffer(ByteBuffer buffer) {
        this(buffer, true);
    }

    void setAlone(boolean isAlone) {
        this.isAlone = isAlone;
    }

    boolean isAlone() {
        return isAlone;
    }

    @Override
    public ByteBuffer release() {
        if (isAlone) {
            return super.release();
        } else {
            return null;
        }
    }

    public int write(byte[] src) throws IOException {
        return write(src, 0, src.length);
    }

    // Return number of bytes write
    public int write(byte[] src, int off, int len) throws IOException {
        int remaining = buffer().remaining();
        // Short writes are normal: with 3 bytes left and len 10, 3 bytes are put and 3 is
        // returned, so callers loop.
        int nWrite = Math.min(remaining, len);
        if (nWrite > 0) {
            buffer().put(src, off, nWrite);
        }
        return nWrite;
    }
    // Return actual number of bytes read.
    public int read(byte[] dst, int off, int len) throws IOException {
        int remaining = buffer().remaining();
        int nRead = Math.min(remaining, len);
        if (nRead > 0) {
            buffer().get(dst, off, nRead);
        }
        return nRead;
    }

    // Return leftover buffered data as byte array
    public byte[] bufferedData() throws IOException {
        int remaining = buffer().remaining();
        byte[] data = new byte[remaining];
        read(data, 0, remaining);
        return data;
    }
    // Return number of bytes read.
    public int read(SmartBuffer dst) throws IOException {
        // Counted before put, which moves the source to its limit; put throws
        // BufferOverflowException and copies nothing if dst has less room.
        int nRead = buffer().remaining();
        dst.buffer().put(buffer());
        return nRead;
    }
    // Return number of bytes write.
    public int write(SmartBuffer src) throws IOException {
        // Same rule as read: count first, and put fails whole if this buffer lacks room.
        int nWritten = src.buffer().remaining();
        buffer().put(src.buffer());
        return nWritten;
    }
    // Swap buffer data between two ChunkBuffer.
    public void swap(ChunkBuffer other) throws IOException {
        // Only references move; each buffer keeps its own position, limit and mark.
        ByteBuffer otherBuffer = other.buffer();
        other.setBuffer(this.buffer());
        this.setBuffer(otherBuffer);
    }
    // Swap buffer data between two SmartBuffer.
    public void swap(SmartBuffer other) throws IOException {
        ByteBuffer otherBuffer = other.buffer();
        other.setBuffer(this.buffer());
        this.setBuffer(otherBuffer);
    }
    // Make the buffer ready to read.
    public void flipBuffer() {
        // Unlike ByteBuffer.flip, reading restarts at the mark if one is set: mark 4 and position
        // 10 give bytes 4 to 10. With no mark it starts at 0.
        buffer().limit(buffer().position());
        try {
            buffer().reset();
        } catch (InvalidMarkException e) {
            buffer().position(0);
        }
    }
}
