/*
 * Java handle for a native file writer: writes, flushes, seeks and finalization are native,
 * close() runs destroy at most once, and startPos is a plain Java field set and read by callers.
 */
package com.aliyun.jindodata.jfssdk.jnative;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsNativeWriter extends NativeClass implements JniPackageHolder {

    private boolean closed = false;

    /**
     * Stays -1 until setStartPos is called; no value is checked here.
     */
    private long startPos = -1;


    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            destroy();
            closed = true;
        }
    }

    public boolean isClose() {
        return closed;
    }

    public native void write(ByteBuffer buffer) throws IOException;

    public native void flush() throws IOException;

    public native void seek(long pos) throws IOException;

    public native void finalizeFile() throws IOException;

    @Override
    protected native void destroy();


    public long getStartPos() {
        return startPos;
    }

    public void setStartPos(long startPos) {
        this.startPos = startPos;
    }
}
