package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Turns the FlatBuffer of a native reply into a reply object: decode() takes the buffer out of the
 * result (raising the native error, if any) into codeBuffer, and doDecode() unpacks it.
 */
public abstract class AbstractJdoProtoDecoder<T> implements AutoCloseable {
    protected final JdoNativeResult result;
    protected ByteBuffer codeBuffer;

    public AbstractJdoProtoDecoder(JdoNativeResult result) {
        this.result = result;
    }

    public T decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    protected abstract T doDecode() throws JdoException;

    /**
     * The reply buffer belongs to the native side, so it is only let go here, not freed.
     */
    @Override
    public void close() {
        codeBuffer = null;
    }
}
