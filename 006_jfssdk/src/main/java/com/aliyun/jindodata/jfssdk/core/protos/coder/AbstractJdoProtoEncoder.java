package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.fb.JindoBufferFactory;

import java.nio.ByteBuffer;

/**
 * Turns a request object into the FlatBuffer handed to native code: encode() runs doEncode once,
 * getEncodeBuffer() returns its buffer, and close() gives the buffer back to the pool.
 */
public abstract class AbstractJdoProtoEncoder<T> implements AutoCloseable {
    protected final T protoObj;
    private ByteBuffer encodeBuffer;

    public AbstractJdoProtoEncoder(T protoObj) {
        this.protoObj = protoObj;
    }

    protected abstract ByteBuffer doEncode(T protoObj);

    public AbstractJdoProtoEncoder<T> encode() {
        if (encodeBuffer == null) {
            encodeBuffer = doEncode(protoObj);
        }
        return this;
    }

    /**
     * Null until encode() has run. The data starts at the buffer's position.
     */
    public ByteBuffer getEncodeBuffer() {
        return encodeBuffer;
    }

    @Override
    public void close() {
        JindoBufferFactory.returnBuffer(encodeBuffer);
        encodeBuffer = null;
    }
}
