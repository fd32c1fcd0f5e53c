package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.fb.JindoBufferFactory;

import java.nio.ByteBuffer;

/**
 * Turns a request object into the FlatBuffer the native call takes: encode() runs doEncode once,
 * getEncodeBuffer() returns its buffer, and close() gives the buffer back to JindoBufferFactory,
 * so the buffer must not be used after the encoder is closed.
 */
public abstract class AbstractJdoProtoEncoder<T> implements AutoCloseable {
    protected final T protoObj;
    protected ByteBuffer encodeBuffer;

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

    public ByteBuffer getEncodeBuffer() {
        return encodeBuffer;
    }

    @Override
    public void close() {
        JindoBufferFactory.returnBuffer(encodeBuffer);
        encodeBuffer = null;
    }
}
