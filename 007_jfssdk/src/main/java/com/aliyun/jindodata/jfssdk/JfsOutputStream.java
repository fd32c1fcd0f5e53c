/*
 * Buffers bytes written by the caller in a pooled chunk buffer and hands full or pending chunks to
 * the native writer carried in WriteContext. Every write, flush, seek and close first drains the
 * buffer through writeOutBuffer, so the native writer always receives bytes in call order. Any
 * failure while writing out or seeking runs cleanUp, which marks the stream closed, closes and
 * drops the native writer, and returns the buffer to JindoBufferFactory; later calls then throw
 * from checkStatus. Close finalizes the file once, and is a no-op on repeat calls.
 */
package com.aliyun.jindodata.jfssdk;

import com.aliyun.jindodata.jfssdk.core.api.CRC64;
import com.aliyun.jindodata.jfssdk.core.api.ChunkBuffer;
import com.aliyun.jindodata.jfssdk.core.api.StopWatch;
import com.aliyun.jindodata.fb.JindoBufferFactory;
import com.aliyun.jindodata.jfssdk.jnative.JfsNativeWriter;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The output stream class used to write files through a native writer.
 */
public class JfsOutputStream extends OutputStream {

    static final Logger LOG = LoggerFactory.getLogger(JfsOutputStream.class);

    /**
     * Set on every close attempt, even a failed one, and whenever the writer is released, so later
     * writes and seeks throw instead of reaching a released writer.
     */
    protected boolean closed;
    /**
     * Reused by write(int) so single bytes go through the array path without allocating.
     */
    protected final byte[] singleByteBuf = new byte[1];
    protected ChunkBuffer writeBuffer;
    /**
     * Set to true by each writeOutBuffer call that reaches a live buffer, even when the buffer is
     * empty.
     */
    protected boolean flushed = false;
    /**
     * Starts at startPos and grows only when writeOutBuffer hands a chunk to the native writer, or
     * is reset by seek; bytes still sitting in writeBuffer are not counted.
     */
    protected long byteWriten = 0;
    /**
     * Sums time spent in writeOutBuffer and in finalizeFile during close.
     */
    protected long writeElapsedNanos = 0;
    private CRC64 crc64;

    /**
     * State shared with the caller: cleanUp sets nativeWriter to null here, so a context can't be
     * reused once the stream has failed or closed.
     */
    public static class WriteContext {
        public String path;
        public int bufferSize;
        public JfsNativeWriter nativeWriter;
        public boolean flushEnabled = false;
    }

    protected WriteContext context;

    public JfsOutputStream(WriteContext context) throws IOException {
        this(context, 0);
    }

    public JfsOutputStream(WriteContext context, long startPos) throws IOException {
        this.context = context;
        this.byteWriten = startPos;
        // The buffer comes from a pool and must go back through cleanUp, which close and finalize
        // both call.
        writeBuffer = new ChunkBuffer(JindoBufferFactory.allocateBuffer(context.bufferSize));
    }

    @Override
    public synchronized void flush() throws IOException {
        // On a closed stream, flush only logs a warning and returns instead of throwing.
        try {
            checkStatus();
        } catch (IOException e) {
            LOG.warn("Stream closed: " + e.getMessage());
            return;
        }
        // With flushEnabled false nothing is drained, so buffered bytes stay local until a later
        // write, seek or close.
        if (!context.flushEnabled) {
            LOG.info("Not real flush, to disable this message, please update log4j level "
                    + "for 'com.aliyun.jindodata.sdk.ObjectOutputStream'");
            return;
        }
        writeOutBuffer();
        context.nativeWriter.flush();
    }

    public synchronized void seek(long newPos) throws IOException {
        checkStatus();
        if (newPos < 0) {
            throw new EOFException(
                    "Cannot seek to a negative offset: Pos = " + newPos + ", Path = " + context.path);
        }
        LOG.debug("OutputStream seek newPos/getPos(): " + newPos + "/" + this.getPos());
        if (this.getPos() == newPos) {
            return;
        }
        // Buffered bytes are drained before moving, so they land at the old position rather than
        // the new one.
        writeOutBuffer();
        try {
            context.nativeWriter.seek(newPos);
            byteWriten = newPos;
        } catch (Exception e) {
            cleanUp();
            throw new IOException("Seek to " + newPos + " error", e);
        }
    }

    @Override
    public synchronized void close() throws IOException {
        if (closed) {
            return;
        }
        try {
            // A null buffer means cleanUp already ran after a failed write; the finally block
            // still marks the stream closed.
            if (writeBuffer == null) {
                LOG.warn("Write buffer has been released because of former write failure, just do some clean up");
                return;
            }
            writeOutBuffer();
            StopWatch sw = new StopWatch().start();
            context.nativeWriter.finalizeFile();
            closed = true;
            writeElapsedNanos += sw.stop().now();
        } catch (IOException e) {
            LOG.error("Close " + context.path + " error " + e.getMessage(), e);
            // Keeps the FileNotFoundException type so callers can tell a missing file from other
            // close failures.
            if (e instanceof FileNotFoundException) {
                throw new FileNotFoundException(
                        "Close stream " + context.path + " error: " + e.getMessage());
            } else {
                throw new IOException(
                        "Close stream " + context.path + " error: " + e.getMessage(), e);
            }
        } finally {
            // Runs on success, on failure and on the early return alike, so the writer and buffer
            // are always released after one close call.
            closed = true;
            cleanUp();
        }
    }

    @Override
    public synchronized void write(int b) throws IOException {
        checkStatus();
        singleByteBuf[0] = (byte) b;
        write(singleByteBuf, 0, 1);
    }

    @Override
    public synchronized void write(byte[] buffer, int off, int len) throws IOException {
        checkStatus();
        // The loop treats the result as the count of bytes the buffer accepted; e.g. len 10 with
        // room for 4 writes out the full chunk, then retries with off+4 and len 6.
        int nWritten = writeBuffer.write(buffer, off, len);
        while (nWritten < len) {
            try {
                writeOutBuffer();
            } catch (Exception e) {
                cleanUp();
                if (e instanceof FileNotFoundException) {
                    throw new FileNotFoundException("Write offset " + off + ", length "
                            + len + " error: " + e.getMessage());
                } else {
                    throw new IOException("Write offset " + off + ", length " + len
                            + " error: " + e.getMessage(), e);
                }
            }
            off += nWritten;
            len -= nWritten;
            // A failed writeOutBuffer has already run cleanUp and nulled writeBuffer, so this
            // check stops the retry before it touches the buffer.
            checkStatus();
            nWritten = writeBuffer.write(buffer, off, len);
        }
    }

    public long getPos() {
        return byteWriten;
    }

    @Override
    protected void finalize() {
        // Releases the native writer and pooled buffer for streams dropped without close.
        cleanUp();
    }

    protected void writeOutBuffer() throws IOException {
        if (writeBuffer == null) {
            return;
        }
        if (writeBuffer.buffer() == null) {
            return;
        }
        // Marked before the write, so it stays true even when the native write fails.
        flushed = true;
        StopWatch sw = new StopWatch().start();
        writeBuffer.flipBuffer();

        try {
            if (writeBuffer.buffer().remaining() > 0) {
                context.nativeWriter.write(writeBuffer.buffer());
            }
            byteWriten += writeBuffer.buffer().remaining();
            writeBuffer.buffer().clear();
        } catch (Exception e) {
            // Releases the writer and buffer before rethrowing, which leaves the stream closed for
            // every later call.
            cleanUp();
            if (e instanceof FileNotFoundException) {
                throw new FileNotFoundException("Failed to write after some tries, path "
                        + context.path + " error: " + e.getMessage());
            } else {
                throw new IOException("Failed to write after some tries, path "
                        + context.path + " error: " + e.getMessage(), e);
            }
        } finally {
            writeElapsedNanos += sw.stop().now();
        }
    }

    protected void checkStatus() throws IOException {
        if (closed) {
            throw new IOException("Stream is closed!");
        }
    }

    /**
     * Safe to call more than once: fields are nulled after release, so close, a failed write and
     * finalize never release the same writer or buffer twice.
     */
    protected void cleanUp() {
        closed = true;
        if (context.nativeWriter != null) {
            context.nativeWriter.close();
            context.nativeWriter = null;
        }
        if (writeBuffer != null) {
            JindoBufferFactory.returnBuffer(writeBuffer.buffer());
            writeBuffer = null;
        }
    }

    /**
     * Returns null whenever no CRC64 object is held, rather than a zero checksum.
     */
    public Long getClientCrc64() {
        if (crc64 != null) {
            return crc64.getValue();
        }
        return null;
    }
}
