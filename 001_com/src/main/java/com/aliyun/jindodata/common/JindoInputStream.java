/*
 * Reads a file sequentially through one reusable block buffer, and also serves positioned reads
 * that bypass that buffer. When the buffer drains, bufferMore loads the next block of
 * context.bufferSize bytes from the native reader and advances currentBufferId, so the logical
 * position is currentBufferId * bufferSize plus the buffer's position. bufferMore never seeks, so
 * seek first moves the native reader to the target block's start and then loads that block.
 * Positioned reads pread into a temporary pooled buffer and leave the sequential block and
 * position untouched. Counters gathered across reads are written to the log on close.
 */
package com.aliyun.jindodata.common;

import com.aliyun.jindodata.api.StopWatch;
import com.aliyun.jindodata.context.ReadContext;
import com.aliyun.jindodata.fb.JindoBufferFactory;
import com.google.common.base.Preconditions;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.ByteBufferPositionedReadable;
import org.apache.hadoop.fs.ByteBufferReadable;
import org.apache.hadoop.fs.FSInputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoInputStream extends FSInputStream
        implements ByteBufferReadable, ByteBufferPositionedReadable {
  static final Logger LOG = LoggerFactory.getLogger(JindoInputStream.class);

  protected final ReadContext context;

  protected byte[] oneByteBuf = new byte[1]; // Used for single byte reads
  /**
   * -1 means no block is loaded yet; after a seek to end of file it can equal totalBuffers with an
   * empty buffer.
   */
  protected long currentBufferId = -1;          // Buffer ID currently in buffer[]
  protected boolean closed = false;

  protected ByteBuffer buffer;

  /**
   * Counts bytes loaded by bufferMore; byteNeeded sums the values returned to sequential readers,
   * readTimes counts those calls and readElapsedNanos the time spent loading blocks, and all four
   * appear only in the log written by close.
   */
  protected long byteReaded = 0;
  protected long byteNeeded = 0;
  protected int readTimes = 0;

  protected long readElapsedNanos = 0;

  public JindoInputStream(ReadContext context) {
    this.context = context;
    // Capacity zero marks the buffer as not yet taken from the pool, so the first bufferMore
    // allocates one of bufferSize, and until then getPos reports position 0.
    this.buffer = ByteBuffer.allocate(0);
  }

  /**
   * Returns one byte read from the stream.
   *
   * @return the byte read or -1 if EOF is reached.
   * @throws IOException
   */
  @Override
  public synchronized int read() throws IOException {
    int n = 0;
    // Retries while the array path returns 0, which happens when a refill yields no bytes, and
    // stops at one byte or at -1; the mask maps the signed byte to 0..255, keeping -1 free for end
    // of stream.
    while ((n = read(oneByteBuf, 0, 1)) == 0) {
    }
    return (n == -1) ? -1 : (oneByteBuf[0] & 0xFF);
  }

  @Override
  public synchronized int read(byte[] buff, int off, int len)
          throws IOException {
    // One call never spans two blocks: with bufferSize 1024 and buffer position 1000, a 100-byte
    // request returns 24, and the next call loads the following block.
    ReaderStrategy reader = new ArrayBufferStrategy(buff, off, len);
    int byteRead = reader.readBuffer();
    if (context.stats != null) {
      if (byteRead >= 0) {
        context.stats.incrementBytesRead(byteRead);
      }
    }
    byteNeeded += byteRead;
    ++readTimes;
    return byteRead;
  }

  public synchronized int read(ByteBuffer byteBuffer) throws IOException {
    ReaderStrategy reader = new ByteBufferStrategy(byteBuffer);
    int byteRead = reader.readBuffer();
    if (context.stats != null) {
      if (byteRead >= 0) {
        context.stats.incrementBytesRead(byteRead);
      }
    }
    byteNeeded += byteRead;
    ++readTimes;
    return byteRead;
  }

  /**
   * Copies byte by byte from the block buffer into the caller's ByteBuffer, up to the smaller of
   * the two remaining counts.
   */
  private class ByteBufferStrategy implements ReaderStrategy {

    private ByteBuffer buf;

    ByteBufferStrategy(ByteBuffer buf) {
      this.buf = buf;
    }

    @Override
    public int readBuffer() throws IOException {
      checkStream();
      if (this.buf == null) {
        throw new NullPointerException("Input buffer is null");
      }

      // Saved so the finally block can restore the caller's position and limit whenever no bytes
      // were transferred, whether by an early 0 or -1 return or by an exception.
      int oldpos = buf.position();
      int oldlimit = buf.limit();
      boolean success = false;
      try {
        int ret = buffer.remaining();
        ret = contextIsNullRemaining(ret);
        if (ret == 0 || ret == -1) {
          return ret;
        }

        int n = Math.min(buf.remaining(), buffer.remaining());
        for (int i = 0; i < n; ++i) {
          buf.put(buffer.get());
        }
        ret = n;
        success = true;
        return ret;
      } finally {
        if (!success) {
          // Restore the caller's buffer on failure
          buf.position(oldpos);
          buf.limit(oldlimit);
        }
      }
    }
  }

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
      // Written as a subtraction so off + len cannot overflow int; any negative off or len, or a
      // range past the array end, is rejected.
      if (off < 0 || len < 0 || len > buf.length - off) {
        throw new IndexOutOfBoundsException();
      }
      // A zero-length request returns 0 before any block load is attempted.
      if (len == 0) {
        return 0;
      }
      int remaining = buffer.remaining();
      remaining = contextIsNullRemaining(remaining);
      if (remaining == 0 || remaining == -1) {
        return remaining;
      }
      // contextIsNullRemaining returned a positive count, so at least one byte is copied here.
      int n = Math.min(len, buffer.remaining());
      buffer.get(buf, off, n);
      return n;
    }
  }

  @Override
  public int read(long position, byte[] buffer, int offset, int length)
          throws IOException {
    validatePositionedReadArgs(position, buffer, offset, length);
    // Negative means the position is at or past end of file, zero means a zero-length request;
    // both go back to the caller as they are.
    int expectedLen = getActualPositionedReadLength(position, length);
    if (expectedLen <= 0) {
      return expectedLen;
    }
    // A cap above 1 limits one positioned read: with a cap of 4096, a 10000-byte request reads
    // 4096 bytes and the caller must loop for the rest. A cap of 0 or 1 leaves requests uncapped.
    if (context.maxPositionBufferSize > 1) {
      if (expectedLen > context.maxPositionBufferSize) {
        expectedLen = context.maxPositionBufferSize;
      }
    }

    // Takes no stream lock and never touches buffer or currentBufferId, so the sequential position
    // is unchanged.
    int read = readFromPostion(position,
                               buffer,
                               offset,
                               expectedLen);

    if (context.stats != null) {
      context.stats.incrementReadOps(1);
    }
    return read;
  }

  @Override
  public void readFully(long position, byte[] buffer, int offset, int length)
          throws IOException {
    validatePositionedReadArgs(position, buffer, offset, length);
    int actualLen = getActualPositionedReadLength(position, length);
    // Fails before reading anything when fewer than length bytes follow position: fileSize 100,
    // position 90 and length 20 give actualLen 10 and an EOFException.
    if (actualLen < length) {
      throw new EOFException("End of file reached before reading fully.");
    }
    if (actualLen == 0) {
      return;
    }
    int nread = 0;
    // Each pass continues where the last ended, advancing the file position and the array offset
    // together by nread.
    while (nread < length) {
      int nbytes = readFromPostion(position + nread,
                                   buffer,
                                   offset + nread,
                                   length - nread);
      if (nbytes < 0) {
        throw new EOFException("End of file reached before reading fully.");
      }
      nread += nbytes;
    }
    if (context.stats != null) {
      context.stats.incrementReadOps(1);
      context.stats.incrementBytesRead(nread);
    }
  }

  @Override
  public void readFully(long position, byte[] buffer) throws IOException {
    readFully(position, buffer, 0, buffer.length);
  }

  @Override
  public synchronized long getPos() throws IOException {
    checkStream();
    // Before the first load the empty buffer gives 0; with bufferSize 1024, block id 2 and buffer
    // position 100 the result is 2148.
    return (currentBufferId < 0) ? buffer.position()
                                 : currentBufferId * context.bufferSize +
                                   buffer.position();
  }

  @Override
  public synchronized boolean seekToNewSource(long targetPos)
          throws IOException {
    // Only one source exists, so no alternative is ever tried.
    return false;
  }

  @Override
  public synchronized void seek(long newPos) throws IOException {
    checkStream();
    if (newPos < 0) {
      throw new EOFException(
              "Cannot seek to a negative offset: Pos = " + newPos + ", " +
              "Path = " +
              context.path);
    }

    if (newPos > context.fileSize) {
      throw new EOFException(
              "Attempted to seek or read past the end of the file: " +
              "Pos = " + newPos + ", File Size = " +
              context.fileSize + ", Path = " +
              context.path);
    }

    LOG.debug("InputStream seek newPos/getPos(): " + newPos + "/" + getPos());
    // Check if newPos == current position
    if (getPos() != newPos) {
      // With bufferSize 1024 and newPos 3000, the block id is 2 and the offset 952.
      long newBufferId = newPos / context.bufferSize;
      long newOffset = newPos % context.bufferSize;
      // Check if newPos is within current buffer
      if (newBufferId != currentBufferId) {
        // The native reader must stand at the block start, because bufferMore reads from wherever
        // the reader is.
        seekInternal(newBufferId * context.bufferSize);
        // Update new currentBufferId
        currentBufferId = newBufferId;
        // bufferMore increments before loading, so stepping back one makes it load exactly
        // newBufferId.
        --currentBufferId;
        LOG.debug("InputStream newOffset/currentBufferId: " + newOffset + "/" + currentBufferId);
        // No block is left to load only when newPos equals fileSize and fileSize is an exact
        // multiple of bufferSize. The id then moves one past the last block with an empty buffer,
        // so a read returns -1 and a later seek back loads its block. For example, fileSize 2048
        // and bufferSize 1024 give id 2 and offset 0, so getPos() returns 2048.
        if (bufferMore() < 0) {
          currentBufferId = newBufferId;
          buffer.limit(0);
        }
      }

      LOG.debug("readBuffer.smartBuffer() pos/limit: " + buffer.position() +
                "/" + buffer.limit());
      try {
        // When the target lies in the current block, only the position moves and no native I/O
        // happens.
        buffer.position((int) newOffset);
      } catch (IllegalArgumentException e) {
        LOG.warn("Buffer error: buffer position {}, limit {}, new offset {}, file offset {}," +
                " file size {}, buffer @ {}, path {}",
                 buffer.position(), buffer.limit(), newOffset, newPos,
                 context.fileSize, System.identityHashCode(buffer), context.path);
        throw e;
      }
    }
  }

  @Override
  public synchronized int available() throws IOException {
    checkStream();
    // Capped so files longer than Integer.MAX_VALUE bytes still report a valid int.
    return (int) Math.min(Integer.MAX_VALUE, context.fileSize - getPos());
  }

  @Override
  public synchronized long skip(long n) throws IOException {
    checkStream();
    if (n <= 0) {
      return 0;
    }
    // With fileSize 100 and position 90, skip(5) seeks to 95 and returns 5, while skip(50) seeks
    // to 100 and returns 10.
    if (n < context.fileSize - getPos()) {
      seek(getPos() + n);
      return n;
    } else {
      long curPos = getPos();
      seek(context.fileSize);
      return context.fileSize - curPos;
    }
  }

  /**
   * Reads up to b.length bytes into the specified buffer.
   *
   * @param b the buffer into which the data is read.
   */
  @Override
  public synchronized int read(byte[] b) throws IOException {
    return read(b, 0, b.length);
  }

  /**
   * Every sequential entry point calls this first; closed is set by close and by a failed block
   * load.
   */
  protected void checkStream() throws IOException {
    if (closed) {
      throw new IOException("Stream is closed!");
    }
  }

  protected void validatePositionedReadArgs(long position,
                                            byte[] buffer,
                                            int offset,
                                            int length) throws EOFException {
    Preconditions.checkArgument(length >= 0, "length is negative");
    if (position < 0) {
      throw new EOFException("position is negative");
    }
    if (offset < 0) {
      throw new IllegalArgumentException("offset is negative");
    }
    Preconditions.checkArgument(buffer != null, "Null buffer");
    if (buffer.length - offset < length) {
      throw new IndexOutOfBoundsException(
              "Requested more bytes than destination buffer size: " +
              "request length=" + length + ", with offset =" + offset +
              "; buffer capacity =" + (buffer.length - offset));
    }
  }

  /**
   * Returns 0 for an empty request, -1 when position is at or past fileSize, and otherwise length
   * clipped to the bytes left, so fileSize 100, position 90 and length 20 give 10.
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
    } else {
      return (int) remaining;
    }
  }

  @Override
  public int read(long position, ByteBuffer byteBuffer) throws IOException {
    Preconditions.checkArgument(byteBuffer != null, "Null buffer");
    if (position < 0) {
      throw new EOFException("position is negative");
    }
    // Unlike the array form, no maxPositionBufferSize cap applies; the read is clipped only to end
    // of file.
    if (position >= context.fileSize) {
      return -1;
    }
    int length = byteBuffer.limit() - byteBuffer.position();
    if (length == 0) {
      return 0;
    }
    long remainingLength = context.fileSize - position;
    int actualLength = (remainingLength < length) ? (int) remainingLength : length;
    int read = readFromPostion(position, byteBuffer, actualLength);

    if (context.stats != null && read > 0) {
      context.stats.incrementReadOps(1);
      context.stats.incrementBytesRead(read);
    }
    return read;
  }

  /**
   * Returns false for a zero-length request, throws when the file ends before length bytes, and
   * true when the loop in readFully has work to do.
   */
  private boolean validatePositionedReadArgsForByteBuffer(
          long position, ByteBuffer byteBuffer, int length) throws EOFException {
    Preconditions.checkArgument(byteBuffer != null, "Null buffer");
    if (position < 0) {
      throw new EOFException("position is negative");
    }
    int actualLen = getActualPositionedReadLength(position, length);
    if (actualLen < length) {
      throw new EOFException("End of file reached before reading fully.");
    }
    if (actualLen == 0) {
      return false;
    }
    return true;
  }

  @Override
  public void readFully(long position, ByteBuffer byteBuffer)
          throws IOException {
    // Taken from the caller's position and limit, so the whole space between them must be filled.
    int length = byteBuffer.limit() - byteBuffer.position();
    if (!validatePositionedReadArgsForByteBuffer(position, byteBuffer, length)) {
      return;
    }
    int nread = 0;
    while (nread < length) {
      int nbytes = readFromPostion(position + nread,
                                   byteBuffer,
                                   length - nread);
      if (nbytes < 0) {
        throw new EOFException("End of file reached before reading fully.");
      }
      nread += nbytes;
    }
    if (context.stats != null) {
      context.stats.incrementReadOps(1);
    }
  }

  protected int bufferMore() throws IOException {
    // Past the last block nothing is loaded, currentBufferId stays put and -1 signals end of file.
    if (currentBufferId + 1 >= context.totalBuffers) {
      return -1;
    }

    ++currentBufferId;
    if (buffer.capacity() <= 0) {
      buffer = JindoBufferFactory.allocateBuffer(context.bufferSize);
      buffer.limit(0);
    }
    long length = context.bufferSize;
    // The last block holds only what is left: fileSize 2500, bufferSize 1024 and totalBuffers 3
    // give 452 bytes for block 2.
    if (currentBufferId == context.totalBuffers - 1) {
      length = context.fileSize - currentBufferId * context.bufferSize;
    }

    StopWatch sw = new StopWatch().start();

    try {
      // Position and limit frame exactly this block's bytes before the native read fills them.
      buffer.position(0);
      buffer.limit((int) length);
      context.nativeReader.readFully(buffer);
      byteReaded += buffer.remaining();
    } catch (Exception e) {
      // A failed load closes the native reader, releases the buffer and marks the stream closed.
      // currentBufferId already points at the block that failed.
      closed = true;
      cleanUp();
      throw new IOException("Read from " + context.path + " with error " +
                            "message: " + e.getMessage(), e);
    }
    readElapsedNanos += sw.stop().now();

    return buffer.remaining();
  }

  /**
   * On failure the native reader is closed and the buffer released before the error is rethrown as
   * IOException.
   */
  protected void seekInternal(long position) throws IOException {
    try {
      context.nativeReader.seek(position);
    } catch (Exception e) {
      cleanUp();
      throw new IOException("Seek to " + position + " error", e);
    }
  }

  public int readFromPostion(long position, byte[] buffer, int offset, int length)
          throws IOException {
    if (position < 0) {
      throw new EOFException("Cannot seek to a negative offset: Pos = " + position);
    }

    StopWatch sw = new StopWatch().start();

    // Pooled at the requested size and always given back in finally, whether or not pread
    // succeeds.
    ByteBuffer partBuffer = JindoBufferFactory.allocateBuffer(length);
    try {
      partBuffer.limit(length);
      // length now holds the count pread returned, so the limit, the copy and the logged size all
      // use the bytes actually read; if pread throws, the log records the requested length
      // instead.
      length = context.nativeReader.pread(partBuffer, position);
      partBuffer.limit(length);
      partBuffer.get(buffer, offset, length);
      return length;
    } finally {
      FsStats.logStats("pread",
                       context.path,
                       null,
                       length,
                       null,
                       sw.stop().now(),
                       "4.6.1");
      JindoBufferFactory.returnBuffer(partBuffer);
    }
  }

  public int readFromPostion(long position, ByteBuffer buffer, int length)
          throws IOException {
    if (position < 0) {
      throw new EOFException("Cannot seek to a negative offset: Pos = " + position);
    }

    StopWatch sw = new StopWatch().start();

    ByteBuffer partBuffer = JindoBufferFactory.allocateBuffer(length);
    try {
      partBuffer.limit(length);
      length = context.nativeReader.pread(partBuffer, position);
      partBuffer.limit(length);
      // Writes at the caller's current position and advances it by the count read.
      buffer.put(partBuffer);
      return length;
    } finally {
      FsStats.logStats("pread",
                       context.path,
                       null,
                       length,
                       null,
                       sw.stop().now(),
                       "4.6.1");
      JindoBufferFactory.returnBuffer(partBuffer);
    }
  }


  @Override
  public synchronized void close() throws IOException {
    // Logged on every call, repeated ones included; only the first call releases resources and
    // calls super.close.
    FsStats.logStats("read",
                     context.path,
                     null,
                     context.fileSize,
                     "byteReaded:" + byteReaded +
                     ",byteNeeded:" + byteNeeded +
                     ",readTimes:" + readTimes,
                     readElapsedNanos,
                     "4.6.1");
    if (!closed) {
      closed = true;
      cleanUp();
      super.close();
    }
  }

  @Override
  public void finalize() {
    // Releases the native reader and the pooled buffer if the stream is collected without being
    // closed.
    cleanUp();
  }

  /**
   * The file length and buffer count are already filled in by the open call, so there is nothing
   * left to set up; subclasses that read lazily call this before each access.
   */
  protected void initBuffer() throws IOException {
  }

  /**
   * Shared by close, finalize and the failure paths; nulling buffer after returning it stops a
   * second call from returning the same pooled buffer again.
   */
  protected synchronized void cleanUp() {
    context.nativeReader.close();
    if (buffer != null && buffer.capacity() > 0) {
      JindoBufferFactory.returnBuffer(buffer);
      buffer = null;
    }
  }

  // Refills the internal buffer when it is drained; returns 0 or -1 from the refill as-is
  private int contextIsNullRemaining(int remaining) throws IOException {
    if (remaining <= 0) {
      int ret = bufferMore();
      if (ret == 0 || ret == -1) {
        return ret;
      }
      remaining = buffer.remaining();
    }
    return remaining;
  }

  interface ReaderStrategy {
    /**
     * Read bytes into a buffer.
     *
     * @return  the number of bytes actually read, possibly zero,
     *          or -1 if the end of the stream has been reached.
     */
    int readBuffer() throws IOException;
  }
}
