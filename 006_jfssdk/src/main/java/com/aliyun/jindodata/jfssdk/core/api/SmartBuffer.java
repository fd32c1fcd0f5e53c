package com.aliyun.jindodata.jfssdk.core.api;

import java.nio.ByteBuffer;

/**
 * Holds one ByteBuffer that can be swapped for another or handed back with release().
 */
public class SmartBuffer {
    private ByteBuffer buffer;

    public SmartBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public ByteBuffer buffer() {
        return buffer;
    }

    void setBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Gives up the buffer: the caller owns what is returned, and buffer() is null afterwards.
     */
    public ByteBuffer release() {
        ByteBuffer released = buffer;
        buffer = null;
        return released;
    }
}
