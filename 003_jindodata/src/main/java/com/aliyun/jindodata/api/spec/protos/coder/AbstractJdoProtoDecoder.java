package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Turns the reply buffer of a JdoNativeResult into the reply object: decode() takes the buffer
 * from the result into codeBuffer and doDecode() unpacks it.
 */
public abstract class AbstractJdoProtoDecoder<T> implements AutoCloseable {
    protected JdoNativeResult result;
    protected ByteBuffer codeBuffer;

    public AbstractJdoProtoDecoder(JdoNativeResult result) {
        this.result = result;
    }

    public abstract T decode() throws JdoException, IOException;

    protected abstract T doDecode() throws JdoException;

    /** The reply buffer belongs to the native side; only the references are dropped. */
    @Override
    public void close() {
        codeBuffer = null;
        result = null;
    }
}
