/*
 * Reads a file through a native reader in fixed-size blocks, keeping one block in a pooled
 * ByteBuffer and serving sequential reads from it. Sequential reads go through a ReaderStrategy
 * that copies from that buffer and calls bufferMore to load the next block once it is drained;
 * seek moves the native reader to a block start and reloads. Positional reads bypass the block
 * buffer: each takes a temporary pooled buffer, calls pread, and hands the buffer back to
 * JindoBufferFactory. All paths share one ReadContext, and close releases the reader and block
 * buffer through cleanUp.
 */
package com.aliyun.jindodata.jfssdk;

import com.aliyun.jindodata.jfssdk.core.api.StopWatch;
import com.aliyun.jindodata.fb.JindoBufferFactory;
import com.aliyun.jindodata.jfssdk.jnative.JfsNativeReader;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JfsInputStream extends InputStream {
    static final Logger LOG = LoggerFactory.getLogger(JfsInputStream.class);

    /**
     * shortLimitSize bounds seek, skip, available and positional reads, while fileSize sets the
     * length of the last block in bufferMore.
     */
    protected final JfsInputStream.ReadContext context;
    protected byte[] oneByteBuf = new byte[1];
    /**
     * Stays -1 until the first block loads; getPos multiplies it by bufferSize.
     */
    protected long currentBufferId = -1;
    protected boolean closed = false;
    /**
     * Starts with zero capacity, so the first read finds nothing remaining and bufferMore swaps in
     * a pooled buffer of bufferSize.
     */
    protected ByteBuffer buffer;
    /**
     * byteReaded counts bytes loaded into the block buffer; byteNeeded adds up the values returned
     * by sequential reads.
     */
    protected long byteReaded = 0;
    protected long byteNeeded = 0;
    protected int readTimes = 0;
    protected long readElapsedNanos = 0;

    public JfsInputStream(JfsInputStream.ReadContext context) {
        this.context = context;
        buffer = ByteBuffer.allocate(0);
    }

    public synchronized int read() throws IOException{
        int n;
        // Retries while read returns 0, which happens when bufferMore loads an empty block;
        // masking with 255 keeps byte 0xFF from looking like -1.
        while ((n = this.read(this.oneByteBuf, 0, 1)) == 0) {
        }
        return n == -1 ? -1 : this.oneByteBuf[0] & 255;
    }

    public synchronized int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    /**
     * Builds a fresh strategy per call; readTimes counts calls regardless of the result.
     */
    public synchronized int read(byte[] buff, int off, int len) throws IOException {
        JfsInputStream.ReaderStrategy reader = new JfsInputStream.ArrayBufferStrategy(buff, off, len);
        int byteRead = reader.readBuffer();
        this.byteNeeded += byteRead;
        readTimes++;
        return byteRead;
    }
    
    public synchronized int read(ByteBuffer byteBuffer) throws IOException {
        JfsInputStream.ReaderStrategy reader = new JfsInputStream.ByteBufferStrategy(byteBuffer);
        int byteRead = reader.readBuffer();
        this.byteNeeded += byteRead;
        readTimes++;
        return byteRead;
    }

    public final void readFully(byte[] buf) throws IOException {
        readFully(buf, 0, buf.length);
    }

    public final void readFully(byte[] buf, int off, int len) throws IOException {
        if (len < 0) {
            throw new IndexOutOfBoundsException();
        }
        int n = 0;
        // Keeps reading until len bytes have arrived; a -1 before that raises EOFException, and
        // len 0 returns at once.
        while (n < len) {
            int count = read(buf, off + n, len - n);
            if (count < 0)
                throw new EOFException();
            n += count;
        }
    }

    public void readFully(ByteBuffer byteBuffer) throws IOException {
        int nbytes;
        int nread;
        int length = byteBuffer.limit() - byteBuffer.position();
        // Each read(ByteBuffer) advances byteBuffer's position, and nread tracks progress toward
        // the space that was free on entry.
        for (nread = 0; nread < length; nread += nbytes) {
            nbytes = read(byteBuffer);
            if (nbytes < 0) {
                throw new EOFException("End of file reached before reading fully.");
            }
        }
    }
    
    public int read(long position, byte[] buffer) throws IOException {
        return read(position, buffer, 0, buffer.length);
    }
    
    public int read(long position, byte[] buffer, int offset, int length) throws IOException {
        validatePositionedReadArgs(position, buffer, offset, length);
        // Clamps the request to what lies before shortLimitSize: 0 for zero length, -1 at or past
        // the limit; with limit 100, position 90 and length 20, 10 bytes are read.
        int actualLen = getActualPositionedReadLength(position, length);
        if (actualLen <= 0) {
            return actualLen;
        }
        return readFromPostion(position, buffer, offset, actualLen);
    }
    
    public int read(long position, ByteBuffer byteBuffer) throws IOException {
        checkArgument(byteBuffer != null, "Null buffer");
        if (position < 0) {
            throw new EOFException("position is negative");
        }
        // A position at or past the limit reads nothing and returns -1, even when byteBuffer has
        // no free space.
        if (position >= this.context.shortLimitSize) {
            return -1;
        }
        int length = byteBuffer.limit() - byteBuffer.position();
        if (length == 0) {
            return 0;
        }
        int actualLength;
        long remainingLength = this.context.shortLimitSize - position;
        if (remainingLength < length) {
            actualLength = (int)remainingLength;
        } else {
            actualLength = length;
        }
        int read = readFromPostion(position, byteBuffer, actualLength);
        return read;
    }
    
    public void readFully(long position, byte[] buffer) throws IOException {
        readFully(position, buffer, 0, buffer.length);
    }
    
    public void readFully(long position, byte[] buffer, int offset, int length) throws IOException {
        validatePositionedReadArgs(position, buffer, offset, length);
        int actualLen = getActualPositionedReadLength(position, length);
        // Demands the whole range: with limit 100, position 90 and length 20, actualLen is 10 and
        // EOFException is thrown.
        if (actualLen < length) {
            throw new EOFException("End of file reached before reading fully.");
        }

        if (actualLen == 0) {
            return;
        }

        int nread = 0;
        while (nread < length) {
            // pread may return fewer bytes than asked, so each pass resumes at position plus
            // nread.
            int nbytes = readFromPostion(position + nread, buffer, offset + nread, length - nread);
            if (nbytes < 0) {
                throw new EOFException("End of file reached before reading fully.");
            }
            nread += nbytes;
        }
    }
    
    public void readFully(long position, ByteBuffer byteBuffer) throws IOException {
        int length = byteBuffer.limit() - byteBuffer.position();
        // A false result means zero bytes were requested, so there is nothing to do.
        if (!validatePositionedReadArgsForByteBuffer(position, byteBuffer, length)) {
            return;
        }
        int nread = 0;
        while (nread < length) {
            int nbytes = readFromPostion(position + nread, byteBuffer, length - nread);
            if (nbytes < 0) {
                throw new EOFException("End of file reached before reading fully.");
            }
            nread += nbytes;
        }
    }

    public synchronized long getPos() throws IOException {
        checkStream();
        // Block index times bufferSize plus the offset inside the block; block 2 with bufferSize
        // 1024 and offset 10 gives 2058.
        return (currentBufferId < 0) ? this.buffer.position() : currentBufferId * this.context.bufferSize + this.buffer.position();
    }
    
    public synchronized void seek(long newPos) throws IOException {
        checkStream();
        if (newPos < 0) {
            throw new EOFException("Cannot seek to a negative offset: Pos = " + newPos +
                    ", Path = " + this.context.path);
        }
        // Seeking exactly to shortLimitSize is allowed and marks end of stream.
        if (newPos > this.context.shortLimitSize) {
            throw new EOFException("Attempted to seek or read past the end of the file: Pos = " + newPos +
                    ", File Size = " + this.context.shortLimitSize +
                    ", Path = " + this.context.path);
        }

        LOG.debug("InputStream seek newPos/getPos(): " + newPos + "/" + getPos());
        if (getPos() != newPos) {
            // With bufferSize 1024, newPos 2058 maps to block 2, offset 10.
            long newBufferId = newPos / this.context.bufferSize;
            long newOffset = newPos % this.context.bufferSize;

            if (newBufferId != currentBufferId) {
                // The native reader moves to the block start; currentBufferId is then set one
                // below the target because bufferMore increments it before loading.
                seekInternal(newBufferId * this.context.bufferSize);
                currentBufferId = newBufferId;
                currentBufferId--;
                LOG.debug("InputStream newOffset/currentBufferId: " + newOffset + "/" + currentBufferId);
                // bufferMore gives -1 once the target block reaches totalBuffers; with bufferSize
                // 1024 and totalBuffers 2, seeking to 2048 keeps an empty buffer and getPos
                // reports 2*1024+0 = 2048.
                if (bufferMore() < 0) {
                    currentBufferId = newBufferId;
                    this.buffer.limit(0);
                    newOffset = 0;
                }
            }
            LOG.debug("readBuffer.smartBuffer() pos/limit: "+this.buffer.position() + "/"+this.buffer.limit());
            // position throws IllegalArgumentException when newOffset exceeds the loaded block's
            // limit; the warning records the state before the exception is rethrown.
            try {
                this.buffer.position((int)newOffset);
            } catch (IllegalArgumentException e) {
                LOG.warn("Buffer error: buffer position {}, limit {}, new offset {}, file offset {}, file size {}, buffer @ {}, path {}", this.buffer.position(), this.buffer.limit(), newOffset, newPos, this.context.fileSize, System.identityHashCode(this.buffer), this.context.path);
                throw e;
            }
        }
    }
    
    public synchronized int available() throws IOException {
        checkStream();
        // Capped at Integer.MAX_VALUE because the remaining length is a long.
        return (int)Math.min(Integer.MAX_VALUE, this.context.shortLimitSize - getPos());
    }
    
    public synchronized long skip(long n) throws IOException {
        checkStream();
        if (n <= 0) {
            return 0;
        }

        // Inside the limit it skips exactly n; otherwise it seeks to shortLimitSize and returns
        // the distance covered, e.g. limit 100, position 40, n 80 returns 60.
        if (n < this.context.shortLimitSize - getPos()) {
            seek(getPos() + n);
            return n;
        } else {
            long curPos = getPos();
            seek(this.context.shortLimitSize);
            return this.context.shortLimitSize - curPos;
        }
    }
    
    public synchronized void close() throws IOException {
        // The closed flag makes repeated close calls do nothing after the first.
        if (!closed) {
            this.closed = true;
            cleanUp();
            super.close();
        }
    }

    /**
     * cleanUp nulls the buffer after returning it, so running it again here does not hand the
     * buffer back to the pool a second time.
     */
    public void finalize() {
        cleanUp();
    }

    private synchronized void cleanUp() {
        this.context.nativeReader.close();
        // The capacity check skips the zero-capacity placeholder made by ByteBuffer.allocate,
        // which never came from JindoBufferFactory.
        if (this.buffer != null && this.buffer.capacity() > 0) {
            JindoBufferFactory.returnBuffer(this.buffer);
            this.buffer = null;
        }
    }
    
    protected void checkStream() throws IOException {
        if (closed) {
            throw new IOException("Stream is closed!");
        }
    }
    
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
    /**
     * Checks run in this order: negative length, negative position, negative offset, null buffer,
     * then room after offset.
     */
    protected void validatePositionedReadArgs(long position, byte[] buffer, int offset, int length) throws EOFException {
        checkArgument(length >= 0, "length is negative");
        if (position < 0) {
            throw new EOFException("position is negative");
        }
        if (offset < 0) {
            throw new IllegalArgumentException("offset is negative");
        }
        checkArgument(buffer != null, "Null buffer");
        if (buffer.length - offset < length) {
            throw new IndexOutOfBoundsException("Requested more bytes than destination buffer size: request length=" + length + ", with offset =" + offset + "; buffer capacity =" + (buffer.length - offset));
        }
    }

    private int getActualPositionedReadLength(long position, int length) {
        // Zero length is answered before the limit check, so an empty request at end of file
        // returns 0 rather than -1.
        if (length == 0) {
            return 0;
        }
        long remaining = this.context.shortLimitSize - position;
        if (remaining <= 0) {
            return -1;
        }
        return (length <= remaining) ? length : (int)remaining;
    }

    private boolean validatePositionedReadArgsForByteBuffer(long position, ByteBuffer byteBuffer, int length) throws EOFException {
        checkArgument(byteBuffer != null, "Null buffer");
        if (position < 0) {
            throw new EOFException("position is negative");
        }
        int actualLen = getActualPositionedReadLength(position, length);
        if (actualLen < length) {
            throw new EOFException("End of file reached before reading fully.");
        }
        // True only when at least one byte must be read.
        return (actualLen != 0);
    }

    protected int bufferMore() throws IOException {
        // Returns -1 when the block after currentBufferId would be at or beyond totalBuffers.
        if (currentBufferId + 1 >= this.context.totalBuffers) {
            return -1;
        }

        currentBufferId++;

        // The pooled block buffer is allocated lazily on the first load and reused for later
        // blocks.
        if (this.buffer.capacity() <= 0) {
            this.buffer = JindoBufferFactory.allocateBuffer(context.bufferSize);
            this.buffer.limit(0);
        }

        long length = this.context.bufferSize;
        // The last block holds only what is left: fileSize 2500 with bufferSize 1024 gives block 2
        // a length of 2500 - 2048 = 452.
        if (currentBufferId == this.context.totalBuffers - 1) {
            length = this.context.fileSize - currentBufferId * this.context.bufferSize;
        }
        StopWatch sw = new StopWatch().start();
        try {
            // The buffer is framed to exactly length bytes before the native read; what remains
            // afterwards is both the count added to byteReaded and the result.
            this.buffer.position(0);
            this.buffer.limit((int)length);
            this.context.nativeReader.readFully(this.buffer);
            this.byteReaded += this.buffer.remaining();
        } catch (Exception e) {
            // After a failed native read the reader is closed, the buffer released and the stream
            // marked closed, so it cannot keep reading.
            this.closed = true;
            cleanUp();
            throw new IOException("Read from " + this.context.path + " with error message: " + e.getMessage(), e);
        }
        // Only successful loads add to readElapsedNanos, since a failure throws first.
        readElapsedNanos += sw.stop().now();
        return this.buffer.remaining();
    }

    /**
     * Any native seek error is wrapped in an IOException after cleanUp releases the reader and
     * buffer.
     */
    protected void seekInternal(long position) throws IOException {
        try {
            this.context.nativeReader.seek(position);
        } catch (Exception e) {
            cleanUp();
            throw new IOException("Seek to " + position + " error", e);
        }
    }
    
    /**
     * Copies through a temporary pooled buffer of length bytes; pread's count, which may be
     * shorter, sets how much is copied and returned, and the finally block always returns the
     * buffer.
     */
    public int readFromPostion(long position, byte[] buffer, int offset, int length) throws IOException {
        if (position < 0) {
            throw new EOFException("Cannot seek to a negative offset: Pos = " + position);
        }

        new StopWatch().start();

        ByteBuffer partBuffer = JindoBufferFactory.allocateBuffer(length);
        try {
            partBuffer.limit(length);
            length = this.context.nativeReader.pread(partBuffer, position);
            partBuffer.limit(length);
            partBuffer.get(buffer, offset, length);
            return length;
        } finally {
            JindoBufferFactory.returnBuffer(partBuffer);
        }
    }
    
    /**
     * Same as the array form, but put copies into byteBuffer and advances its position by the
     * count.
     */
    public int readFromPostion(long position, ByteBuffer byteBuffer, int length) throws IOException {
        if (position < 0) {
            throw new EOFException("Cannot seek to a negative offset: Pos = " + position);
        }

        new StopWatch().start();

        ByteBuffer partBuffer = JindoBufferFactory.allocateBuffer(length);
        try {
            partBuffer.limit(length);
            length = this.context.nativeReader.pread(partBuffer, position);
            partBuffer.limit(length);
            byteBuffer.put(partBuffer);
            return length;
        } finally {
            JindoBufferFactory.returnBuffer(partBuffer);
        }
    }

    /**
     * Filled in by the caller before the stream is built; totalBuffers bounds bufferMore, and
     * bufferSize sets block boundaries for seek and getPos.
     */
    public static class ReadContext {
        public String path;
        public long fileSize;
        public int bufferSize;
        public long totalBuffers;
        public long shortLimitSize;
        public JfsNativeReader nativeReader;
    }

    interface ReaderStrategy {
        public int readBuffer() throws IOException;
    }

    /**
     * Copies one byte at a time; if a block load throws, the finally block restores the caller's
     * position and limit.
     */
    private class ByteBufferStrategy implements JfsInputStream.ReaderStrategy {
        private ByteBuffer buf;

        ByteBufferStrategy(ByteBuffer buf) {
            this.buf = buf;
        }

        public int readBuffer() throws IOException {
            JfsInputStream.this.checkStream();
            if (this.buf == null) {
                throw new NullPointerException("Input buffer is null");
            }
            int oldpos = this.buf.position();
            int oldlimit = this.buf.limit();
            boolean success = false;
            try {
                int remaining = JfsInputStream.this.buffer.remaining();
                if (remaining <= 0) {
                    int ret = JfsInputStream.this.bufferMore();
                    // -1 means no blocks remain and 0 means an empty block; both go straight back
                    // to the caller.
                    if (ret == 0 || ret == -1) {
                        return ret;
                    }
                }
                int n = Math.min(this.buf.remaining(), JfsInputStream.this.buffer.remaining());
                for (int i = 0; i < n; i++) {
                    this.buf.put(JfsInputStream.this.buffer.get());
                }
                success = true;
                return n;
            } finally {
                if (!success) {
                    this.buf.position(oldpos);
                    this.buf.limit(oldlimit);
                }
            }
        }
    }

    private class ArrayBufferStrategy implements JfsInputStream.ReaderStrategy {
        private byte[] buf;
        private int off;
        private int len;

        ArrayBufferStrategy(byte[] buf, int off, int len) {
            this.buf = buf;
            this.off = off;
            this.len = len;
        }

        public int readBuffer() throws IOException {
            JfsInputStream.this.checkStream();
            if (this.buf == null) {
                throw new NullPointerException("Input buffer is null");
            }
            // Rejects a bad offset or length before any block is loaded, and a zero length returns
            // 0 without touching the native reader.
            if (this.off < 0 || this.len < 0 || this.len > this.buf.length - this.off) {
                throw new IndexOutOfBoundsException();
            }
            if (this.len == 0) {
                return 0;
            }

            int remaining = JfsInputStream.this.buffer.remaining();
            if (remaining <= 0) {
                int ret = JfsInputStream.this.bufferMore();
                if (ret == 0 || ret == -1) {
                    return ret;
                }
            }
            // Copies at most what is left in the current block, so one call never spans two
            // blocks.
            int n = Math.min(this.len, JfsInputStream.this.buffer.remaining());
            JfsInputStream.this.buffer.get(this.buf, this.off, n);
            return n;
        }
    }
}
