/*
 * Wraps a native file reader. Full, positional and vectored reads, seeking, file length and
 * request counting are all native calls. The trace id is a plain Java field that callers set and
 * read, and close runs destroy under the object lock.
 */
package com.aliyun.jindodata.jnative;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JindoNativeReader extends NativeClass implements JniPackageHolder {

    public native void readFully(ByteBuffer byteBuffer) throws IOException;
    public native int pread(ByteBuffer byteBuffer, long fileOffset) throws IOException;
    public native int preadv(ByteBuffer[] bfs, long[] offset) throws IOException;
    public native void seek(long pos) throws IOException;
    public native long getFileLength() throws IOException;

    protected native void destroy();

    private boolean closed = false;

    /**
     * Only the first call runs destroy and later calls return at once. If destroy throws, closed
     * stays false and the next close tries again.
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

    private String traceID;

    public void setTraceId(String traceID) {
        this.traceID = traceID;
    }

    public String getTraceId() {
        return traceID;
    }

    public native int getBackendRequestCount();
}
