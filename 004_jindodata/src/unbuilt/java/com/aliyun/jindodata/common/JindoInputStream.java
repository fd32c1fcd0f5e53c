/*
 * Provides a Hadoop input stream over a native reader held in a shared ReadContext. It serves
 * reads in one of two modes. In buffered mode, the file is split into fixed-size chunks; one chunk
 * at a time is loaded into a pooled buffer, and seeks are recorded lazily and applied on the next
 * read. In positioned mode, reads go straight to the native reader through temporary pooled
 * buffers, and the stream position is moved afterwards. Vectored reads group sorted ranges under a
 * size cap and complete each range's future, with failures reported through the futures rather
 * than thrown. initBuffer must have run before any size-based logic, and most public entry points
 * call it first.
 */
package com.aliyun.jindodata.common;

import com.aliyun.jindodata.api.StopWatch;
import com.aliyun.jindodata.api.spec.protos.fb.JindoBufferFactory;
import com.aliyun.jindodata.api.spec.protos.fb.JindoBufferRef;
import com.aliyun.jindodata.context.ReadContext;
import com.aliyun.jindodata.shade.google_guava.base.Preconditions;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.IntFunction;

import org.apache.hadoop.fs.ByteBufferPositionedReadable;
import org.apache.hadoop.fs.ByteBufferReadable;
import org.apache.hadoop.fs.FSInputStream;
import org.apache.hadoop.fs.FileRange;
import org.apache.hadoop.fs.PositionedReadable;
import org.apache.hadoop.fs.StreamCapabilities;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stream state is the current chunk id, the chunk buffer and a pending seek target; the logical
 * position derives from these. Most methods that touch them are synchronized on the stream, and
 * buffer contents are also guarded by locking the buffer object.
 */
public class JindoInputStream extends FSInputStream
        implements ByteBufferReadable, ByteBufferPositionedReadable, PositionedReadable, StreamCapabilities {
    static final Logger LOG = LoggerFactory.getLogger(JindoInputStream.class);
    protected final ReadContext context;
    /**
     * Reused scratch array for the single-byte read(), so no array is allocated per call.
     */
    protected byte[] oneByteBuf = new byte[1];
    /**
     * Index of the chunk held in buffer; -1 means no chunk has been loaded yet, and
     * getUnderlyingPos then falls back to the buffer's own position.
     */
    protected long currentBufferId = -1;
    /**
     * Lazy implementation of seek: the target position is only recorded here
     * and applied on the next buffered read. -1 means no pending seek.
     */
    protected long lazySeekPosition = -1;
    protected boolean closed = false;
    /**
     * Starts as a zero-capacity placeholder; bufferMore swaps in a real bufferSize buffer on the
     * first fill, and cleanUp returns it to the pool and sets it to null.
     */
    protected JindoBufferRef buffer;
    /**
     * Bytes loaded into chunk buffers by bufferMore. byteNeeded counts bytes actually handed out
     * by buffered reads, and close logs both side by side.
     */
    protected long byteReaded = 0;
    protected long byteNeeded = 0;
    /**
     * Counts buffered read calls; readElapsedNanos sums the time spent filling chunks. Both are
     * only reported in close.
     */
    protected int readTimes = 0;
    protected long readElapsedNanos = 0;

    public JindoInputStream(ReadContext context) {
        this.context = context;
        // A zero-capacity ref lets getUnderlyingPos and ensureBuffer work before the first fill
        // without allocating a full chunk.
        buffer = JindoBufferFactory.allocateBufferRef(0);
    }

    protected void initBuffer() throws IOException {
        // When this flag is set, the method computes nothing, so fileSize and totalBuffers are
        // taken from the context as they already stand.
        if (context.openHasGetFileLength) {
            return;
        }
        // Double-checked under the stream lock so only the first caller queries the file length.
        // Chunk count is the ceiling of fileSize / bufferSize, e.g. fileSize 10, bufferSize 4
        // gives 2 with remainder 2, so totalBuffers = 3; fileSize 8 gives exactly 2.
        synchronized (this) {
            if (context.bufferInited) {
                return;
            }
            context.fileSize = context.nativeReader.getFileLength();
            int tmp = (int) (context.fileSize / context.bufferSize);
            context.totalBuffers = (context.fileSize % context.bufferSize) == 0 ? tmp : (tmp + 1);
            // total Buffers
            context.bufferInited = true;
        }
    }

    @Override
    public synchronized int read() throws IOException {
        // Positioned mode reads one byte at the current position and then advances the lazy seek
        // by one. The loop retries while zero bytes come back, so the call only ends with a byte
        // or -1.
        if (context.readUsePread && context.lockFreePread) {
            int n;
            while ((n = read(getPos(), oneByteBuf, 0, 1)) == 0) ;
            if (n == -1) {
                return -1;
            }
            seek(getPos() + 1);
            return oneByteBuf[0] & 0xFF;
        } else {
            // Buffered mode goes through the chunk buffer; here the loop also spins on 0 and stops
            // at data or end of file.
            initBuffer();
            int n;
            while ((n = read(oneByteBuf, 0, 1)) == 0) ;
            return (n == -1) ? -1 : oneByteBuf[0] & 0xFF;
        }
    }

    @Override
    public synchronized int read(byte buff[], int off, int len) throws IOException {
        // Positioned mode does not touch the chunk buffer. At or past end of file it returns -1,
        // except that an empty file with len 0 returns 0. The stream position only moves when
        // bytes were read.
        if (context.readUsePread && context.lockFreePread) {
            long oldPos = getPos();
            if (oldPos >= context.fileSize) {
                return context.fileSize == 0 && len == 0 ? 0 : -1;
            }
            int byteRead = read(oldPos, buff, off, len);
            if (byteRead > 0) {
                seek(getPos() + byteRead);
            }
            return byteRead;
        } else {
            initBuffer();
            ArrayBufferStrategy reader = new ArrayBufferStrategy(buff, off, len);
            int byteRead = reader.readBuffer();
            if (context.stats != null && byteRead >= 0) {
                context.stats.incrementBytesRead(byteRead);
            }
            // Negative results (end of file) add nothing to byteNeeded, but the call still counts
            // in readTimes.
            byteNeeded = byteNeeded + Math.max(byteRead, 0);
            readTimes = readTimes + 1;
            return byteRead;
        }
    }

    public synchronized int read(ByteBuffer byteBuffer) throws IOException {
        if (context.readUsePread && context.lockFreePread) {
            long oldPos = getPos();
            if (oldPos >= context.fileSize) {
                // Same end-of-file rule as the array variant, using the buffer's limit as the
                // requested length.
                return context.fileSize == 0 && byteBuffer.limit() == 0 ? 0 : -1;
            }
            int byteRead = read(oldPos, byteBuffer);
            if (byteRead > 0) {
                seek(getPos() + byteRead);
            }
            return byteRead;
        } else {
            initBuffer();
            ByteBufferStrategy reader = new ByteBufferStrategy(byteBuffer);
            int byteRead = reader.readBuffer();
            if (context.stats != null && byteRead >= 0) {
                context.stats.incrementBytesRead(byteRead);
            }
            byteNeeded = byteNeeded + Math.max(byteRead, 0);
            readTimes = readTimes + 1;
            return byteRead;
        }
    }

    /**
     * One buffered read into a particular destination type. Each implementation applies any
     * pending seek, refills the chunk when it is exhausted, and copies at most what is left in the
     * current chunk.
     */
    interface ReaderStrategy {
        int readBuffer() throws IOException;
    }

    /**
     * Copies into a ByteBuffer destination, one byte at a time, up to the smaller of the
     * destination's and the chunk's remaining bytes.
     */
    private class ByteBufferStrategy implements ReaderStrategy {
        private ByteBuffer buf;

        ByteBufferStrategy(ByteBuffer buf) {
            this.buf = buf;
        }

        @Override
        public int readBuffer() throws IOException {
            JindoInputStream.this.checkStream();

            if (buf == null) {
                throw new NullPointerException("Input buffer is null");
            }

            int oldpos = buf.position();
            int oldlimit = buf.limit();
            boolean success = false;
            try {
                // A pending seek must be applied before remaining is checked, otherwise the copy
                // would come from the old position.
                JindoInputStream.this.doSeekAndBuffer();
                int remaining = buffer.remaining();
                if (remaining <= 0) {
                    // An exhausted chunk triggers loading the next one. A result of -1 means there
                    // is no further chunk and is passed up as end of file. A result of 0 is
                    // returned unchanged, which the single-byte read() keeps retrying.
                    int ret = bufferMore();
                    if (ret == 0 || ret == -1) {
                        return ret;
                    }
                }
                // Passing true makes ensureBuffer re-read the chunk from the file if its
                // underlying memory was released, so the copy below sees real data.
                ensureBuffer(true);
                synchronized (buffer) {
                    int n = Math.min(buf.remaining(), buffer.remaining());
                    for (int i = 0; i < n; ++i) {
                        buf.put(buffer.get());
                    }

                    success = true;
                    return n;
                }
            } finally {
                // On any exit other than a completed copy (exception or early return), the
                // caller's buffer position and limit are put back as they were.
                if (!success) {
                    buf.position(oldpos);
                    buf.limit(oldlimit);
                }
            }
        }
    }

    /**
     * Copies into a byte array slice with a single bulk get, reading no more than the current
     * chunk holds, so one call never spans two chunks.
     */
    private class ArrayBufferStrategy implements ReaderStrategy {
        private byte[] buf;
        private int off;
        private int len;

        ArrayBufferStrategy(byte[] buf, int off, int len) {
            this.buf = buf;
            this.off = off;
            this.len = len;
        }

        @Override
        public int readBuffer() throws IOException {
            checkStream();

            if (buf == null) {
                throw new NullPointerException("Input buffer is null");
            }

            // Rejects a slice that runs past the array. For example, length 10, off 8, len 3 fails
            // because 3 > 10 - 8.
            if (off < 0 || len < 0 || len > buf.length - off) {
                throw new IndexOutOfBoundsException();
            }

            // A zero-length request returns 0 before any pending seek is applied or a chunk is
            // loaded, even at end of file.
            if (len == 0) {
                return 0;
            }

            doSeekAndBuffer();
            int remaining = JindoInputStream.this.buffer.remaining();
            if (remaining <= 0) {
                int ret = bufferMore();
                if (ret == 0 || ret == -1) {
                    return ret;
                }
            }
            ensureBuffer(true);
            synchronized (buffer) {
                // Short reads are normal here. For example, if 3 bytes remain in the chunk and len
                // is 10, only 3 are returned, and the next call loads the following chunk.
                int n = Math.min(len, buffer.remaining());
                buffer.get(buf, off, n);
                return n;
            }
        }
    }

    @Override
    public int minSeekForVectorReads(){
        return context.minSeekForVectoredReads;
    }

    /**
     * The maximum number of bytes which can be read in one go after merging the
     * ranges. Two ranges won't be merged if the combined data to be read is more
     * than this.
     * Note that it can be exceeded if a single range is itself larger than this
     * value.
     * @return the max size of read size for vectored read operation
     */
    @Override
    public int maxReadSizeForVectorReads() {
        return context.maxReadSizeForVectoredReads;
    }

    /**
     * Override this method if the DFS stream supports.
     * @param capability string to query the stream support for.
     * @return true if the stream support for the capability
     */
    @Override
    public boolean hasCapability(String capability) {
        // Only the vectored-IO capability is recognised, compared case-insensitively, and it
        // reports whether vectored reads are enabled in the context. Every other capability
        // answers false.
        switch (StringUtils.toLowerCase(capability)) {
            case StreamCapabilities.VECTOREDIO:
                return context.enableVectoredReads;
            default:
                return false;
        }
    }

    @Override
    public void readVectored(List<? extends FileRange> ranges,
            IntFunction<ByteBuffer> allocate) throws IOException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Starting vectored read on path {} for ranges {}, enableVectoredRead {}",
                    context.path, ranges, context.enableVectoredReads);
        }

        // The file size must be known before ranges can be validated against it, so initBuffer
        // runs before validateAndSortRanges.
        checkStream();
        initBuffer();
        StopWatch sw = StopWatch.create(context.enableLogTimer).start();

        long totalSize = 0;
        long expectTotalRangeSize = 0;
        // set up all the promises.
        final List<? extends FileRange> sortedRanges =
                JindoVectoredReadUtils.validateAndSortRanges(ranges, Optional.of(context.fileSize));
        // Every range in the caller's list gets a fresh future before any reading starts, so
        // callers can wait on all of them even if a later group fails. expectTotalRangeSize is
        // only used in the log line.
        for (FileRange range: ranges) {
            expectTotalRangeSize += range.getLength();
            final CompletableFuture<ByteBuffer> result = new CompletableFuture<>();
            range.setData(result);
        }

        int n = sortedRanges.size();
        try {
            // With vectored reads disabled, each range is read on its own with readFully, in the
            // caller's order.
            if (!context.enableVectoredReads) {
                for (FileRange range : ranges) {
                    totalSize += range.getLength();
                    readSingleRange(range, allocate);
                }
            } else {
                // Greedy grouping over the sorted ranges. The first range of a group is always
                // taken, even when it alone exceeds the cap. Further ranges join while the running
                // length stays within maxReadSizeForVectoredReads. For example, with a cap of 100
                // and lengths 40, 50, 30: 40+50 = 90 forms one group, adding 30 would make 120, so
                // 30 starts the next group. Gaps between offsets do not affect grouping.
                for (int i = 0; i < n;) {
                    int rangeCount = 0;
                    long rangeSize = 0;
                    List<FileRange>  subRanges = new ArrayList<FileRange> ();
                    for (int j = i; j < n; j++) {
                        FileRange range = sortedRanges.get(j);
                        if (rangeCount == 0
                                || (rangeSize + range.getLength() <= context.maxReadSizeForVectoredReads)) {
                            subRanges.add(range);
                            rangeCount++;
                            rangeSize = rangeSize + range.getLength();
                        } else {
                            break;
                        }
                    }
                    i += rangeCount;
                    totalSize += rangeSize;
                    // A group of one skips preadv and goes through readSingleRange, which reads
                    // straight into the caller-allocated buffer.
                    if (rangeCount == 1) {
                        readSingleRange(subRanges.get(0), allocate);
                    } else {
                        readMultiRanges(subRanges, allocate);
                    }
                }
            }
        } finally {
            // Stats are logged and counted even if an exception escapes. totalSize covers every
            // group that was dispatched, whether or not its futures completed normally.
            FsStats.logStats(LOG, "readVectored", context.path, null, totalSize,
                    "rangeCount: " + n + ", ranges: " + ranges + " expectTotalRangeSize: " + expectTotalRangeSize,
                    sw.stop().now(), "6.10.9-nextarch", getTraceId());
            if (context.stats != null) {
                context.stats.incrementBytesRead(totalSize);
                context.stats.incrementReadOps(1);
            }
        }
    }

    /**
     * Reads a group of ranges with one preadv call into pooled buffers, one per range, then copies
     * each into a buffer from the caller's allocator and completes that range's future.
     */
    private void readMultiRanges(List<? extends FileRange> subRanges, IntFunction<ByteBuffer> allocate)
            throws IOException {
        StopWatch sw = StopWatch.create(context.enableLogTimer).start();
        int n = subRanges.size();
        long readLength = 0;
        ByteBuffer[] partBuffers = new ByteBuffer[n];
        long[] positions = new long[n];
        for (int i = 0; i < n; i++) {
            FileRange range = subRanges.get(i);
            int length = range.getLength();
            // Each pooled buffer is sized and limited to exactly its range length, so preadv is
            // asked for precisely that many bytes at the matching entry of positions.
            partBuffers[i] = JindoBufferFactory.allocateBuffer(range.getLength());
            partBuffers[i].limit(length);
            partBuffers[i].position(0);
            positions[i] = range.getOffset();
            readLength = readLength + length;
        }
        try {
            context.nativeReader.preadv(partBuffers, positions);
            for (int i = 0; i < n; i++) {
                FileRange range = subRanges.get(i);
                ByteBuffer byteBuffer = allocate.apply(range.getLength());
                byteBuffer.limit(range.getLength());
                byteBuffer.position(0);
                if (context.enableVectoredReads) {
                    // Copies the pooled data in, then flips so the caller's buffer is readable
                    // from 0 up to the copied length.
                    byteBuffer.put(partBuffers[i]);
                    byteBuffer.flip();
                }
                range.getData().complete(byteBuffer);
            }
        } catch (IOException e) {
            LOG.warn("Exception while readMultiRange for ranges {} from path {} ",
                    subRanges, context.path, e);
            // complete exception
            for (FileRange range : subRanges) {
                range.getData().completeExceptionally(e);
            }
        } finally {
            FsStats.logStats(LOG, "readMultiRanges", context.path, null, readLength,
                    "rangeCount: " + n + ", ranges: " + subRanges,
                    sw.stop().now(), "6.10.9-nextarch", getTraceId());
            // Pooled buffers go back to the factory on every path, after their data has been
            // copied out.
            for (int i = 0; i < n; i++) {
                JindoBufferFactory.returnBuffer(partBuffers[i]);
            }
        }
    }

    /**
     * Read data for a single range.
     * @param range range to read.
     * @param allocate allocate function to allocate memory.
     */
    private void readSingleRange(FileRange range,
            IntFunction<ByteBuffer> allocate) {
        // The caller's allocator supplies the destination. readFully fills it from position 0 up
        // to the range length, and flip then exposes exactly those bytes.
        final ByteBuffer byteBuffer = allocate.apply(range.getLength());
        byteBuffer.limit(range.getLength());
        byteBuffer.position(0);
        try {
            long position = range.getOffset();
            readFully(position, byteBuffer);
            byteBuffer.flip();
            range.getData().complete(byteBuffer);
        } catch (IOException ioe) {
            LOG.warn("Exception while reading a range {} from path {} ", range, context.path, ioe);
            range.getData().completeExceptionally(ioe);
        }
    }

    /**
     * Positioned read that does not move the stream position. It returns 0 for length 0 and -1 at
     * or past end of file. Otherwise the length is clipped to the file end, e.g. fileSize 100,
     * position 90, length 20 reads at most 10.
     */
    @Override
    public int read(long position, byte[] buffer, int offset, int length) throws IOException {
        initBuffer();
        validatePositionedReadArgs(position, buffer, offset, length);
        int expectedLen = getActualPositionedReadLength(position,length);
        if (expectedLen <= 0) {
            return expectedLen;
        }
        // May still return fewer bytes than expectedLen, because readFromPosition can cap the
        // request or stop at a chunk end.
        int read = readFromPosition(position, buffer, offset, expectedLen);

        if (context.stats != null) {
            context.stats.incrementReadOps(1);
        }
        return read;
    }

    @Override
    public void readFully(long position, byte[] buffer, int offset, int length)
            throws IOException {
        initBuffer();
        validatePositionedReadArgs(position, buffer, offset, length);
        // End of file is detected before any bytes are read. For example, fileSize 100, position
        // 95, length 10 gives actualLen 5 and throws, leaving the destination untouched.
        int actualLen = getActualPositionedReadLength(position, length);
        if (actualLen < length) {
            throw new EOFException("End of file reached before reading fully.");
        }
        if (actualLen == 0) {
            return;
        }

        // Loops because a single readFromPosition may return less than asked, e.g. when capped by
        // maxPositionBufferSize or, in sync mode, by the end of a chunk.
        int nread = 0;
        while (nread < length) {
            int nbytes =
                    readFromPosition(position + nread, buffer, offset + nread, length - nread);
            if (nbytes < 0) {
                throw new EOFException("End of file reached before reading fully.");
            }
            nread = nread + nbytes;
        }
        if (context.stats != null) {
            context.stats.incrementReadOps(1);
            // Bytes are counted here only in lock-free mode. In sync mode the buffered read inside
            // readFromPositionSync already counts them.
            if (context.lockFreePread) {
                context.stats.incrementBytesRead(nread);
            }
        }
    }

    @Override
    public void readFully(long position, byte[] buffer)
            throws IOException {
        this.readFully(position, buffer, 0, buffer.length);
    }

    /**
     * Position within the file implied by the loaded chunk. For example, bufferSize 4, chunk id 2
     * and buffer position 1 give 2*4+1 = 9. Before any chunk is loaded, the placeholder's position
     * is used.
     */
    protected synchronized long getUnderlyingPos() {
        return currentBufferId < 0 ? buffer.position() :
                currentBufferId * context.bufferSize + buffer.position();
    }

    /**
     * Current position of the stream, including asynchronous seek requests.
     * @return the position to where the next read will be made
     */
    public synchronized long getPos() throws IOException {
        checkStream();
        initBuffer();
        // A pending seek has not been applied to the buffer yet, so its target is the position the
        // next read will use.
        if (lazySeekPosition >= 0) {
            return lazySeekPosition;
        } else {
            return getUnderlyingPos();
        }
    }

    /**
     * Makes sure buffer is backed by real memory. The zero-capacity placeholder is left alone, and
     * a buffer that still has its memory returns immediately.
     */
    private synchronized void ensureBuffer(boolean withData) throws IOException {
        if (buffer == null) {
            throw new NullPointerException("buffer not initialized");
        }
        if (buffer.capacity() == 0) {
            return;
        }
        if (buffer.getBuffer() != null) {
            return;
        }
        synchronized (buffer) {
            // The underlying buffer was released; reallocate it.
            StopWatch sw = null;
            if (LOG.isDebugEnabled()) {
                sw = StopWatch.create(context.enableLogTimer).start();
            }
            // The replacement keeps the old capacity, limit and position, so the stream position
            // is unchanged. With withData, the current chunk is re-read from its start offset
            // (chunk id times bufferSize, or 0 before any chunk).
            JindoBufferRef newBuf = JindoBufferFactory.allocateBufferRef(buffer.capacity());
            LOG.debug("replacing released buffer {} with {}", buffer.getUuid(), newBuf.getUuid());
            newBuf.position(0);
            newBuf.limit(buffer.limit());
            if (withData) {
                context.nativeReader.pread(newBuf.getBuffer(),
                        currentBufferId < 0 ? 0 : currentBufferId * context.bufferSize);
            }
            newBuf.position(buffer.position());
            // The old ref is handed back to the pool only after its position and limit have been
            // copied onto the new one.
            JindoBufferFactory.returnBuffer(buffer);
            buffer = newBuf;
            if (sw != null) {
                LOG.debug("ensureBuffer {} with length {}, time-in-ms={}",
                        context.path, buffer.remaining(), sw.stop().now()/1000000);
            }
        }
    }

    /* @see FSInputStream#seekToNewSource
     * Switching to another source is not supported; always returns false.
     */
    @Override
    public synchronized boolean seekToNewSource(long targetPos) throws IOException {
        return false;
    }

    @Override
    public synchronized void seek(long newPos) throws IOException {
        checkStream();
        initBuffer();
        // Only the range is validated here. Seeking to exactly fileSize is allowed and lands at
        // end of file; the buffer is adjusted later by doSeekAndBuffer.
        if (newPos < 0) {
            throw new EOFException(
                    "Cannot seek to a negative offset: Pos = " + newPos  + ", Path = " + context.path);
        }
        if (newPos > context.fileSize) {
            throw new EOFException("Attempted to seek or read past the end of the file: Pos = " + newPos
                    + ", File Size = " + context.fileSize + ", Path = " + context.path);
        }
        lazySeekPosition = newPos;
    }

    /**
     * Does the physical seek to the new position, buffers new data,
     * and adjust buffer to point to the requested position.
     * @throws IOException
     */
    protected synchronized void doSeekAndBuffer() throws IOException {
        // Applies a pending seek; with none pending (-1) this is a no-op.
        if (lazySeekPosition < 0) {
            // nothing to do
            return;
        }
        LOG.debug("InputStream seek newPos/getUnderlyingPos(): " + lazySeekPosition + "/" + getUnderlyingPos());
        // When the target equals the current position nothing is reloaded; the pending seek is
        // just cleared at the end.
        if (getUnderlyingPos() != lazySeekPosition) {
            // Seek to a different block
            long newBufferId = lazySeekPosition / context.bufferSize;
            long newOffset = lazySeekPosition % context.bufferSize;
            if (newBufferId != currentBufferId) {
                // read contents from new file segment (block)
                seekInternal(newBufferId * context.bufferSize);
                currentBufferId = newBufferId;
                // bufferMore() advances to newBufferId again
                currentBufferId = currentBufferId - 1;
                LOG.debug("InputStream newOffset/currentBufferId: " + newOffset + "/" + currentBufferId);
                // A negative result means the target chunk does not exist. This happens only when
                // seeking exactly to the end of a file whose size is a multiple of bufferSize.
                // The id then moves one past the last chunk with an empty buffer, so a read returns
                // -1 and a later seek back loads its chunk, e.g. bufferSize 4, fileSize 8, seek 8
                // gives id 2, offset 0, position 8.
                if (bufferMore() < 0) {
                    currentBufferId = newBufferId;
                    buffer.limit(0);
                }
            }
            LOG.debug("readBuffer.smartBuffer() pos/limit: " + buffer.position() + "/" + buffer.limit());
            try {
                // Moving past the buffer's limit throws IllegalArgumentException. The state is
                // logged for diagnosis and the exception is rethrown unchanged, with
                // lazySeekPosition still set.
                buffer.position((int)newOffset);
            } catch (IllegalArgumentException e) {
                LOG.warn("Buffer error: buffer position {}, limit {}, new offset {}, file offset {}, "
                                + "file size {}, buffer @ {}, path {}",
                        buffer.position(), buffer.limit(), newOffset, lazySeekPosition, context.fileSize,
                        System.identityHashCode(buffer), context.path);
                throw e;
            }
        }
        lazySeekPosition = -1;
    }

    @Override
    public synchronized int available() throws IOException {
        checkStream();
        initBuffer();
        // Remaining bytes from the logical position, capped at Integer.MAX_VALUE because the
        // return type is int.
        return (int) Math.min(context.fileSize - getPos(), Integer.MAX_VALUE);
    }

    @Override
    public synchronized long skip(long n) throws IOException {
        checkStream();
        initBuffer();
        if (n <= 0) {
            return 0;
        }

        // Skipping past the end is clamped. For example, fileSize 10, position 7 and n 5 seeks to
        // 10 and returns 3; a zero or negative n returns 0 without moving.
        if (getPos() + n < context.fileSize) {
            seek(getPos() + n);
            return n;
        } else {
            long curPos = getPos();
            seek(context.fileSize);
            return context.fileSize - curPos;
        }
    }

    @Override
    public synchronized int read(byte b[]) throws IOException {
        return read(b, 0, b.length);
    }

    /**
     * Every public read, seek and position call goes through this first, so any use after close
     * fails with IOException.
     */
    protected void checkStream() throws IOException {
        if (closed) {
            throw new IOException("Stream is closed!");
        }
    }

    /**
     * Check order decides the exception type: a negative length or null buffer gives
     * IllegalArgumentException, a negative position gives EOFException, a negative offset gives
     * IllegalArgumentException, and a slice longer than the array gives IndexOutOfBoundsException.
     */
    protected void validatePositionedReadArgs(long position, byte[] buffer, int offset, int length)
            throws EOFException {
        Preconditions.checkArgument(length >= 0, "length is negative");
        if (position < 0){
            throw new EOFException("position is negative");
        }
        if (offset < 0){
            throw new IllegalArgumentException("offset is negative");
        }
        Preconditions.checkArgument(buffer != null, "Null buffer");
        if (buffer.length - offset < length) {
            throw new IndexOutOfBoundsException(
                    "Requested more bytes than destination buffer size: "
                            + "request length="
                            + length
                            + ", with offset ="
                            + offset
                            + "; buffer capacity ="
                            + (buffer.length - offset));
        }
    }

    /**
     * Clips a positioned read to the file. It returns 0 for length 0 even past end of file, and -1
     * when the position is at or beyond fileSize. The int cast is within range because remaining
     * is then smaller than length.
     */
    private int getActualPositionedReadLength(long position, int length) {
        if (length == 0) {
            return 0;
        }
        long remaining = context.fileSize - position;
        if (remaining <= 0) {
            return -1;
        }
        if (length <= remaining) {
            return length;
        }
        return (int) remaining;
    }

    @Override
    public int read(long position, ByteBuffer byteBuffer) throws IOException {
        // The ByteBuffer variant checks end of file before zero length, so a position at or past
        // fileSize returns -1 even for an empty buffer.
        initBuffer();
        Preconditions.checkArgument(byteBuffer != null, "Null buffer");
        if (position < 0){
            throw new EOFException("position is negative");
        }
        if (position >= context.fileSize) {
            return -1;
        }
        // The requested length is the space between the buffer's position and its limit, clipped
        // to the bytes left in the file.
        int length = byteBuffer.limit() - byteBuffer.position();
        if (length == 0) {
            return 0;
        }
        long remainingLength = context.fileSize - position;
        int actualLength = remainingLength < length ? (int) remainingLength : length;
        int read = readFromPosition(position, byteBuffer, actualLength);

        // Read ops and bytes are counted only when data was actually returned.
        if (context.stats != null && read > 0) {
            context.stats.incrementReadOps(1);
            context.stats.incrementBytesRead(read);
        }
        return read;
    }

    /**
     * Validate position read arguments.
     *
     * @param position  position within file
     * @param byteBuffer destination buffer
     * @param length length of the file read operation.
     * @return true if the operation can be executed; false if length is 0.
     * @throws EOFException if the read is out of range of the file length.
     */
    private boolean validatePositionedReadArgsForByteBuffer(long position, ByteBuffer byteBuffer,
                                                     int length) throws EOFException {
        // Returns false for a zero-length request so the caller can skip reading; a request
        // running past the end fails before any bytes are read.
        Preconditions.checkArgument(byteBuffer != null, "Null buffer");
        if (position < 0) {
            throw new EOFException("position is negative");
        }
        int actualLen = getActualPositionedReadLength(position,length);
        if (actualLen < length) {
            throw new EOFException("End of file reached before reading fully.");
        }
        return actualLen != 0;
    }


    @Override
    public void readFully(long position, ByteBuffer byteBuffer) throws IOException {
        // Fills the buffer from its position to its limit. Each pass puts bytes into the buffer
        // and advances its position, so the loop resumes where the last pass stopped.
        int length = byteBuffer.limit() - byteBuffer.position();
        if (!validatePositionedReadArgsForByteBuffer(position,byteBuffer,length)){
            return;
        }
        int nread = 0;
        while (nread < length) {
            int nbytes = readFromPosition(position+nread, byteBuffer, length-nread);
            if (nbytes < 0) {
                throw new EOFException("End of file reached before reading fully.");
            }
            nread = nread + nbytes;
        }

        if (context.stats != null) {
            context.stats.incrementReadOps(1);
        }
    }

    /**
     * Fills the buffer with the next chunk of the file.  The buffer must have
     * been completely read by the client before a fill is requested.
     * @return number of bytes filled, or -1 if there is no further chunk
     * @throws IOException
     */
    protected int bufferMore() throws IOException {
        // There is no further chunk once the id would reach totalBuffers, so -1 is returned and
        // the id is left unchanged.
        if ((currentBufferId + 1) >= context.totalBuffers) {
            return -1;
        }

        currentBufferId = currentBufferId + 1;
        // The real chunk buffer is allocated on the first fill, so a stream that only does
        // positioned reads never holds a chunk-sized buffer.
        if (buffer.capacity() == 0) {
            // Allocate the real buffer on the first fill.
            StopWatch sw = null;
            if (LOG.isDebugEnabled()) {
                sw = StopWatch.create(context.enableLogTimer).start();
            }
            buffer = JindoBufferFactory.allocateBufferRef(context.bufferSize);
            buffer.limit(0);
            if (sw != null) {
                LOG.debug("bufferMoreAllocate {} with length {}, time-in-ms={}",
                        context.path, context.bufferSize, sw.stop().now()/1000000);
            }
        }
        long length = context.bufferSize;
        // last buffer reading ends earlier in file
        if (currentBufferId == context.totalBuffers - 1) {
            length = context.fileSize - currentBufferId * context.bufferSize;
        }
        StopWatch sw = StopWatch.create(context.enableLogTimer).start();
        try {
            buffer.position(0);
            buffer.limit((int) length);
            // Passing false re-backs the buffer if it was released, without re-reading, since
            // readFully below overwrites the contents anyway.
            ensureBuffer(false);
            synchronized (buffer) {
                // No position is passed, so this relies on the native reader already sitting at
                // the chunk start, which seekInternal and sequential chunk loads keep in step.
                context.nativeReader.readFully(buffer.getBuffer());
            }
            byteReaded = byteReaded + buffer.remaining();
        } catch (Exception e) {
            // On failure the native reader is closed and the buffer is returned, so the stream is
            // unusable after this exception.
            cleanUp();
            throw new IOException("Read from " + context.path + " with error message: " + e.getMessage(), e);
        }
        long cost = sw.stop().now();
        readElapsedNanos += cost;
        LOG.debug("readFully {} with length {}, time-in-ms={}",
                context.path, length, cost/1000000);
        return buffer.remaining();
    }

    /**
     * Positions the native reader. A failure releases resources through cleanUp before being
     * rethrown as IOException.
     */
    protected void seekInternal(long position) throws IOException {
        try {
            context.nativeReader.seek(position);
            return;
        } catch (Exception e) {
            cleanUp();
            throw new IOException("Seek to " + position + " error", e);
        }
    }


    /**
     * Dispatches a positioned read. Lock-free mode reads directly at the offset; otherwise the
     * read is emulated with seek and a buffered read under the stream lock.
     */
    public int readFromPosition(long position, byte[] buffer, int offset, int length) throws IOException {
        if (context.lockFreePread) {
            return readFromPositionLockFree(position, buffer, offset, length);
        } else {
            return readFromPositionSync(position, buffer, offset, length);
        }
    }

    /**
     * The saved logical position is restored in finally, so the caller's position survives even a
     * failed read. The result covers at most the rest of the current chunk.
     */
    private synchronized int readFromPositionSync(long position, byte[] buffer, int offset, int length) throws IOException {
        long oldPos = getPos();
        StopWatch sw = StopWatch.create(context.enableLogTimer).start();
        int previousBackendCount = context.nativeReader.getBackendRequestCount();
        try {
            seek(position);
            return read(buffer, offset, length);
        } finally {
            seek(oldPos);
            FsStats.logStats(LOG, "s_pread", context.path, null, length, "position:" + position
                            + ",BackendRequestCount:"
                            + (context.nativeReader.getBackendRequestCount() - previousBackendCount),
                    sw.stop().now(), "6.10.9-nextarch", getTraceId());
        }
    }

    /**
     * Reads through a temporary pooled buffer without touching chunk state or the stream position.
     * When maxPositionBufferSize exceeds 1, a larger request is cut down to it, which is why
     * callers may get fewer bytes and readFully loops.
     */
    private int readFromPositionLockFree(long position, byte[] buffer, int offset,
                                          int length) throws IOException {
        if (position < 0) {
            throw new EOFException("Cannot seek to a negative offset: Pos = " + position);
        } else if ((context.maxPositionBufferSize > 1) && (length > context.maxPositionBufferSize)) {
            // restriction of internal buffer size has higher priority than other conditions.
            length = context.maxPositionBufferSize;
        }
        StopWatch sw = StopWatch.create(context.enableLogTimer).start();
        ByteBuffer partBuffer = JindoBufferFactory.allocateBuffer(length);
        int previousBackendCount = context.nativeReader.getBackendRequestCount();
        try {
            partBuffer.limit(length);
            // pread reports how many bytes it delivered. The limit is then reset to that count, so
            // exactly those bytes are copied into the caller's array.
            length = context.nativeReader.pread(partBuffer, position);
            partBuffer.limit(length);
            partBuffer.get(buffer, offset, length);
            return length;
        } finally {
            // The log line carries the number of backend requests this call caused, taken as the
            // difference of the counter before and after.
            FsStats.logStats(LOG, "pread", context.path, null, length, "position:" + position
                            + ",BackendRequestCount:"
                            + (context.nativeReader.getBackendRequestCount() - previousBackendCount),
                    sw.stop().now(), "6.10.9-nextarch", getTraceId());
            JindoBufferFactory.returnBuffer(partBuffer);
        }
    }

    /**
     * Same direct positioned read and cap as the array variant, except the bytes are put into the
     * caller's ByteBuffer, advancing its position by the returned count.
     */
    public int readFromPosition(long position, ByteBuffer byteBuffer, int length) throws IOException {
        if (position < 0) {
            throw new EOFException("Cannot seek to a negative offset: Pos = " + position);
        } else if ((context.maxPositionBufferSize > 1) && (length > context.maxPositionBufferSize)) {
            // restriction of internal buffer size has higher priority than other conditions.
            length = context.maxPositionBufferSize;
        }
        StopWatch sw = StopWatch.create(context.enableLogTimer).start();
        ByteBuffer partBuffer = JindoBufferFactory.allocateBuffer(length);
        int previousBackendCount = context.nativeReader.getBackendRequestCount();
        try {
            partBuffer.limit(length);
            length = context.nativeReader.pread(partBuffer, position);
            partBuffer.limit(length);
            byteBuffer.put(partBuffer);
            return length;
        } finally {
            FsStats.logStats(LOG, "pread", context.path, null, length, "position:" + position
                            + ",BackendRequestCount:"
                            + (context.nativeReader.getBackendRequestCount() - previousBackendCount),
                    sw.stop().now(), "6.10.9-nextarch", getTraceId());
            JindoBufferFactory.returnBuffer(partBuffer);
        }
    }

    @Override
    public synchronized void close() throws IOException {
        // The summary log is written on every call, but resources are released only on the first
        // close.
        FsStats.logStats("read", context.path, null, context.fileSize,
                "byteReaded:" + byteReaded + ",byteNeeded:" + byteNeeded
                        + ",readTimes:" + readTimes
                        + ",BackendRequestCountTotal:" + context.nativeReader.getBackendRequestCount()
                        + ",uuid:" + context.uuid,
                readElapsedNanos, "6.10.9-nextarch", getTraceId());
        if (!closed) {
            closed = true;
            cleanUp();
            super.close();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void finalize() {
        cleanUp();
    }

    /**
     * Closes the native reader and returns the chunk buffer to the pool. The zero-capacity
     * placeholder is not returned, and the field is cleared so the buffer cannot be returned
     * twice.
     */
    protected synchronized void cleanUp() {
        context.nativeReader.close();
        if (buffer != null && buffer.capacity() > 0 ) {
            JindoBufferFactory.returnBuffer(buffer);
            buffer = null;
        }
    }

    /**
     * Trace id of the native reader, or null if there is none.
     */
    protected String getTraceId() {
        // The context and its reader are checked for null before asking for a trace id.
        if (context != null && context.nativeReader != null) {
            return context.nativeReader.getTraceId();
        } else {
            return null;
        }
    }

    public long getReadBytes() {
        // Reports bytes delivered through buffered reads only; positioned-mode reads are not
        // included in this count.
        return byteNeeded;
    }
}
