/*
 * Reads a file through positioned native reads at a position kept in Java. Each read first copies
 * data into a staging buffer of at most maxPositionBufferSize bytes. It then calls pread at
 * currentPosition and moves forward through seek. One-byte requests reuse a single kept buffer
 * instead of taking a pooled one. Byte, call and time counters are added to on each successful
 * read.
 */
package com.aliyun.jindodata.common;

import com.aliyun.jindodata.api.StopWatch;
import com.aliyun.jindodata.fb.JindoBufferFactory;
import com.aliyun.jindodata.context.ReadContext;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoLakeInputStream extends JindoInputStream {
  static final Logger LOG = LoggerFactory.getLogger(JindoLakeInputStream.class);

  /**
   * Reused for every one-byte request. It is given back only in cleanUp and then set to null.
   */
  protected ByteBuffer oneByteByteBuf = JindoBufferFactory.allocateBuffer(1);
  /**
   * Only seek assigns this value, and innerRead calls seek to move past the bytes it has read.
   */
  protected long currentPosition = 0;

  public JindoLakeInputStream(ReadContext context) {
    super(context);
  }

  @Override
  public synchronized int read() throws IOException {
    if (closed) {
      throw new IOException("Already closed.");
    }
    initBuffer();
    int n;
    // Retries while a read returns 0 bytes. The byte is masked to the range 0..255, so a stored
    // 0xFF returns 255 and is never mistaken for the -1 end marker.
    while ((n = read(oneByteBuf, 0, 1)) == 0) {}
    return (n == -1) ? -1 : oneByteBuf[0] & 0xff;
  }

  @Override
  public synchronized int read(final byte[] buff, final int off, int len)
      throws IOException {
    if (closed) {
      throw new IOException("Already closed.");
    }
    initBuffer();

    // Caps a single call. If a caller asks for 10000 bytes and the cap is 4096, at most 4096 are
    // returned, so callers must loop to get the rest.
    len = Math.min(len, context.maxPositionBufferSize);
    // The shared one-byte buffer is never sent back to the pool, which is why the finally block
    // returns only the buffers it allocated.
    ByteBuffer innerBuff = (len == 1) ? oneByteByteBuf : JindoBufferFactory.allocateBuffer(len);
    try {
      innerBuff.position(0);
      innerBuff.limit(len);
      int byteRead = innerRead(innerBuff);

      // A negative result means end of file. It returns before any counter is updated.
      if (byteRead < 0) {
        return byteRead;
      }
      if (byteRead >= 0) {
        if (context.stats != null) {
          context.stats.incrementBytesRead(byteRead);
        }
        byteNeeded += byteRead;
      }
      readTimes++;
      // innerRead has already set the limit to byteRead, so only the bytes actually read are
      // copied to buff starting at off.
      innerBuff.get(buff, off, byteRead);
      return byteRead;
    } finally {
      if (len != 1) {
        JindoBufferFactory.returnBuffer(innerBuff);
      }
    }
  }

  @Override
  public synchronized int read(ByteBuffer byteBuffer)
      throws IOException {
    if (closed) {
      throw new IOException("Already closed.");
    }
    initBuffer();

    // Reads no more than the caller's remaining space or the cap, whichever is smaller.
    int len = Math.min(byteBuffer.remaining(), context.maxPositionBufferSize);
    ByteBuffer innerBuff = (len == 1) ? oneByteByteBuf : JindoBufferFactory.allocateBuffer(len);
    try {
      innerBuff.position(0);
      innerBuff.limit(len);
      int byteRead = innerRead(innerBuff);
      if (byteRead < 0) {
        return byteRead;
      }

      if (byteRead >= 0) {
        if (context.stats != null) {
          context.stats.incrementBytesRead(byteRead);
        }
        byteNeeded += byteRead;
      }
      readTimes++;
      // Copies what remains of innerBuff, bounded by the limit that innerRead set, and advances
      // the caller's buffer position by that amount.
      byteBuffer.put(innerBuff);
      return byteRead;
    } finally {
      if (len != 1) {
        JindoBufferFactory.returnBuffer(innerBuff);
      }
    }
  }

  // this is impl for read 0 size
  private synchronized int innerRead(ByteBuffer innerDirectBuf)
      throws IOException {
    // At or past the end, the result is -1. The one exception is a zero-length request on an empty
    // file, which returns 0. For example, fileSize 0 with remaining 0 gives 0, but fileSize 0 with
    // remaining 5 gives -1.
    long oldPos = getPos();
    if (oldPos >= context.fileSize) {
      return (context.fileSize == 0 && innerDirectBuf.remaining() == 0) ? 0 :-1;
    }

    StopWatch sw = StopWatch.create(context.enableLogTimer).start();
    int byteRead = 0;
    try {
      // Reads at an explicit offset, so the result depends only on currentPosition and not on any
      // position held by the native reader.
      byteRead = context.nativeReader.pread(innerDirectBuf, oldPos);
    } catch (Exception e) {
      // Native failures release the stream's buffers and mark it closed before the IOException
      // propagates.
      closed = true;
      cleanUp();
      throw new IOException("Read from " + context.path + " with error message: " + e.getMessage(), e);
    }
    long cost = sw.stop().now();
    // Time is added up in nanoseconds. The debug line divides by 1000000 to report milliseconds.
    readElapsedNanos += cost;
    LOG.debug("read {} with byteRead {}, time-in-ms={}", context.path, byteRead,
        cost / 1000000);

    if (byteRead < 0) {
      return -1;
    }

    // Shrinks the limit to the bytes read so that callers copy no stale bytes.
    innerDirectBuf.limit(byteRead);
    // Moves the position forward; for example, oldPos 100 with 50 bytes read gives 150.
    seek(oldPos + byteRead);

    byteReaded += byteRead;
    return byteRead;
  }


  @Override
  public long getPos() throws IOException {
    checkStream();
    initBuffer();
    return this.currentPosition;
  }

  @Override
  public void seek(long newPos) throws IOException {
    checkStream();
    initBuffer();
    // A position equal to fileSize is allowed, and the next read there returns -1. With fileSize
    // 1000, seek(1000) succeeds while seek(1001) throws EOFException.
    if (newPos < 0) {
      throw new EOFException("Cannot seek to a negative offset:"
          + " Pos = " + newPos + ", Path = " + context.path);
    } else if (newPos > context.fileSize) {
      throw new EOFException("Attempted to seek or read past the end of the file:"
          + " Pos = " + newPos + ", File Size = " + context.fileSize + ", Path = " + context.path);
    }

    currentPosition = newPos;
  }

  @Override
  protected synchronized void cleanUp() {
    super.cleanUp();
    // The null check stops a second cleanUp from returning the one-byte buffer twice.
    if (this.oneByteByteBuf != null) {
      JindoBufferFactory.returnBuffer(oneByteByteBuf);
      oneByteByteBuf = null;
    }
  }
}
