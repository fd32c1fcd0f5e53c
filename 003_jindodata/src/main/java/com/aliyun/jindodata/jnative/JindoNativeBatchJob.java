/*
 * Wraps a native batch job: start and next each pass a request in a ByteBuffer and return a
 * JdoNativeResult, and close releases the native state through destroy.
 */
package com.aliyun.jindodata.jnative;

import com.aliyun.jindodata.api.spec.JdoNativeResult;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JindoNativeBatchJob extends NativeClass implements JniPackageHolder {

    public native JdoNativeResult start(ByteBuffer input) throws IOException;

    public native JdoNativeResult next(ByteBuffer input) throws IOException;

    protected native void destroy();

    private boolean closed = false;

    /**
     * Serialized on the object's lock. Only the first call that completes destroy marks the job
     * closed, and later calls return at once.
     */
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            destroy();
            closed = true;
        }
    }
}
