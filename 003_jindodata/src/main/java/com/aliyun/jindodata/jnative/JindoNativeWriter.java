/*
 * Wraps a native file writer. Writing, flushing and finalizing are native calls, and
 * finalizeFile(boolean) turns the native reply into a JdoFinalizeFileReply. The start position and
 * trace id are plain fields that callers set and read. close runs destroy under the object lock,
 * and isClose reports whether it has completed.
 */
package com.aliyun.jindodata.jnative;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFinalizeFileReply;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFinalizeFileReplyDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JindoNativeWriter extends NativeClass implements JniPackageHolder {

    public native void write(ByteBuffer byteBuffer) throws IOException;
    public native void flush() throws IOException;
    public native void finalizeFile() throws IOException;
    protected native JdoNativeResult finalizeFileWithReply(boolean immediatelyComplete) throws IOException;

    /**
     * The decoder is closed by try-with-resources even when decode fails. A JdoException from
     * decoding is wrapped, so callers of this method handle only IOException.
     */
    public JdoFinalizeFileReply finalizeFile(boolean immediatelyComplete) throws IOException {
        JdoNativeResult result = finalizeFileWithReply(immediatelyComplete);
        try (JdoFinalizeFileReplyDecoder replyDecoder = new JdoFinalizeFileReplyDecoder(result)) {
            return replyDecoder.decode();
        } catch (JdoException e) {
            throw new IOException(e);
        }
    }

    protected native void destroy();

    private boolean closed = false;

    /**
     * Only the first call runs destroy. If destroy throws, closed stays false and a later close
     * calls it again.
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

    public boolean isClose() {
        return closed;
    }

    /**
     * Stays -1 until setStartPos is called.
     */
    private long startPos = -1;

    private String traceID;

    public long getStartPos() {
        return this.startPos;
    }

    public void setTraceId(String traceID) {
        this.traceID = traceID;
    }

    public String getTraceId() {
        return traceID;
    }


    public void setStartPos(long pos) {
        this.startPos = pos;
    }
}
