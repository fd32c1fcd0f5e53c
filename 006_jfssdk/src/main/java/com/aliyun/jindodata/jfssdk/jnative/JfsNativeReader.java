/*
 * Java handle for a native file reader: reads, positioned reads, seeks and length queries are all
 * native, and close() releases the native side.
 */
package com.aliyun.jindodata.jfssdk.jnative;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsNativeReader extends NativeClass implements JniPackageHolder {

    private boolean closed = false;

    public void close() {
        synchronized (this) {
            // Later calls return here, so close runs destroy at most once.
            if (closed) {
                return;
            }
            destroy();
            closed = true;
        }
    }

    public native void readFully(ByteBuffer buffer) throws IOException;

    public native int pread(ByteBuffer buffer, long position) throws IOException;

    public native void seek(long pos) throws IOException;

    public native long getFileLength() throws IOException;

    @Override
    protected native void destroy();
}
