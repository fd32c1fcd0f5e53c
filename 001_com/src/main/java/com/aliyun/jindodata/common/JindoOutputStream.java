/*
 * Buffers bytes from Hadoop callers in a pooled ChunkBuffer and hands them to the native writer in
 * the WriteContext. Data goes out when the buffer fills, on sync/hflush/hsync when flushing is
 * enabled, and at close, which also finalizes the file. The write, close and flush paths
 * synchronize on the stream, so one monitor guards the shared buffer and counters. Any failure
 * while pushing data calls cleanUp, which closes the native writer and returns the buffer. From
 * then on the null buffer makes checkStatus reject writes, and close only logs its statistics and
 * cleans up.
 */
package com.aliyun.jindodata.common;

import com.aliyun.jindodata.api.StopWatch;
import com.aliyun.jindodata.context.WriteContext;
import com.aliyun.jindodata.fb.JindoBufferFactory;
import com.aliyun.jindodata.jfssdk.core.api.ChunkBuffer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.hadoop.fs.Syncable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoOutputStream extends OutputStream implements Syncable {
  static final Logger LOG = LoggerFactory.getLogger(JindoOutputStream.class);

  /**
   * Set only in close's finally block, so a close that fails still leaves the stream closed.
   */
  protected boolean closed;
  /**
   * Shared across single-byte writes to avoid allocating, which relies on write(int) holding the
   * stream lock.
   */
  protected final byte[] singleByteBuf = new byte[1];
  /**
   * Pooled buffer sized by context.bufferSize. cleanUp returns it and sets this field to null, and
   * checkStatus then treats the stream as closed.
   */
  protected ChunkBuffer writeBuffer;
  protected boolean flushed = false;

  /**
   * Counts bytes drained from the buffer to the native writer; reported with writeElapsedNanos in
   * the upload statistics at close.
   */
  protected long byteWriten = 0;
  protected long writeElapsedNanos = 0;

  protected WriteContext context;

  public JindoOutputStream(WriteContext context) throws IOException {
    this.context = context;
    writeBuffer = new ChunkBuffer(JindoBufferFactory.allocateBuffer(context.bufferSize));
  }

  public long getStartPos() {
    // After cleanUp has nulled the native writer this also returns -1.
    if (context != null && context.nativeWriter != null) {
      return  context.nativeWriter.getStartPos();
    }
    return -1;
  }

  @Override
  public void flush() throws IOException {
    // OutputStream.flush does nothing, so data stays buffered here; it only leaves early through
    // sync, hflush or hsync, and only when context.flushEnabled is set.
    super.flush();
  }

  /**
   * Writes the buffered data out and flushes the native writer when flushing
   * is enabled; otherwise only logs that the flush was not performed.
   *
   * @param description the name of the requested flush operation
   * @throws IOException
   */
  private synchronized void flushInternal(String description) throws IOException {
    try {
      // On a closed or failed stream a flush request is logged and ignored rather than thrown, so
      // an hflush after close does not fail the caller.
      checkStatus();
    } catch (IOException e) {
      LOG.warn("Stream closed: " + e.getMessage());
      return;
    }
    if (context.flushEnabled) {
      // The buffer is written first so the native flush covers every byte accepted by write.
      writeOutBuffer();
      context.nativeWriter.flush();
    } else {
      LOG.info("Not real " + description
          + ", to disable this message, please update log4j level for 'com.aliyun.jindodata.common.JindoOutputStream'");
    }
  }

  @Override
  public synchronized void close() throws IOException {
    if (closed) {
      return;
    }

    try {
      // A null buffer means an earlier write failed and cleanUp already ran, so there is nothing
      // left to write or finalize.
      if (null == writeBuffer) {
        // ChunkBuffer was released by a former write failure
        LOG.warn("Write buffer has been released because of former write failure, just do some clean up");
      } else {
        // Remaining buffered bytes go out before finalizeFile so the finalized file includes them.
        writeOutBuffer();
        StopWatch sw = new StopWatch().start();
        context.nativeWriter.finalizeFile();
        writeElapsedNanos += sw.stop().now();
      }
    } catch (IOException ex) {
      LOG.error("Close " + context.path + " error " + ex.getMessage(), ex);
      // FileNotFoundException keeps its type so callers that catch it still see it; every other
      // IOException is wrapped with the path.
      if (ex instanceof FileNotFoundException) {
        throw new FileNotFoundException("Close stream "
            + context.path + " error: " + ex.getMessage());
      }
      throw new IOException("Close stream "
          + context.path + " error: " + ex.getMessage(), ex);
    } finally {
      // Runs even when writing or finalizing fails, so the stream ends closed, statistics are
      // logged and the native writer and buffer are released.
      closed = true;
      FsStats.logStats("upload", context.path, null, byteWriten, null,
          writeElapsedNanos, "4.6.1");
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
  public synchronized void write(
      byte[] buffer, int off, int len) throws IOException {
    checkStatus();
    // The returned count is treated as the bytes that fit. Example: a 65536-byte buffer holding
    // 60000 bytes accepts 5536 of a 10000-byte write, drains, then recurses with offset off+5536
    // and length 4464, which fits.
    int nWritten = writeBuffer.write(buffer, off, len);
    if (nWritten < len) {
      try {
        writeOutBuffer();
      } catch (Exception exception) {
        // Releases the writer and buffer before rethrowing, so the stream is unusable after this
        // failure.
        cleanUp();
        if (exception instanceof FileNotFoundException) {
          throw new FileNotFoundException("Write offset " + off
              + ", length " + len + " error: " + exception.getMessage());
        }
        throw new IOException("Write offset " + off
            + ", length " + len + " error: " + exception.getMessage(), exception);
      }
      write(buffer, off + nWritten, len - nWritten);
    }
  }

  @Override
  protected void finalize() {
    // Returns the pooled buffer and closes the native writer if the stream is collected without
    // close; cleanUp's null checks make this a no-op after close.
    cleanUp();
  }

  /**
   * Dump partial buffer to native to avoid something accumulated when flush.
   *
   * @throws IOException
   */
  protected void writePartialBuffer() throws IOException {
    // Set before the null checks, so it becomes true even when nothing is written.
    flushed = true;

    if (writeBuffer == null) {
      return;
    }

    if (writeBuffer.buffer() == null) {
      return;
    }

    StopWatch sw = new StopWatch().start();

    writeBuffer.flipBuffer();
    try {
      if (writeBuffer.buffer().remaining() > 0) {
        context.nativeWriter.write(writeBuffer.buffer());
      }
      byteWriten += writeBuffer.buffer().remaining();
      // Unlike writeOutBuffer the buffer is not cleared: position moves past the sent bytes, limit
      // reopens to capacity and a mark is set there, so later writes append after the data already
      // sent.
      writeBuffer.buffer().position(writeBuffer.buffer().limit());
      writeBuffer.buffer().limit(writeBuffer.buffer().capacity());
      writeBuffer.buffer().mark();
    } catch (Exception e) {
      cleanUp();
      if (e instanceof FileNotFoundException) {
        throw new FileNotFoundException("Failed to flush write buffer after some tries, "
            + "path " + context.path + " error: " + e.getMessage());
      }
      throw new IOException("Failed to flush write buffer after some tries, "
          + "path " + context.path + " error: " + e.getMessage(), e);
    } finally {
      writeElapsedNanos += sw.stop().now();
    }
  }

  /**
   * Drains the whole buffer to the native writer and clears it for reuse. It does nothing once
   * cleanUp has released the buffer. Called by write when the buffer is full, by close and by
   * flushInternal.
   */
  protected void writeOutBuffer() throws IOException {
    if (writeBuffer == null) {
      return;
    }
    if (writeBuffer.buffer() == null) {
      return;
  }
    flushed = true;

    StopWatch sw = new StopWatch().start();

    writeBuffer.flipBuffer();
    try {
      // An empty buffer skips the native call, and byteWriten grows by zero.
      if (writeBuffer.buffer().remaining() > 0) {
        context.nativeWriter.write(writeBuffer.buffer());
      }
      byteWriten += writeBuffer.buffer().remaining();
      // clear resets position to zero and limit to capacity, so the next write fills the buffer
      // from the start.
      writeBuffer.buffer().clear();
    } catch (Exception e) {
      // Any exception, not only an IOException, releases resources and is rethrown as
      // FileNotFoundException or IOException naming the path.
      cleanUp();
      if (e instanceof FileNotFoundException) {
        throw new FileNotFoundException("Failed to write after some tries, "
            + "path " + context.path + " error: " + e.getMessage());
      }
      throw new IOException("Failed to write after some tries, "
          + "path " + context.path + " error: " + e.getMessage(), e);
    } finally {
      writeElapsedNanos += sw.stop().now();
    }
  }

  protected void checkStatus() throws IOException {
    // A failed write has released the buffer, so the stream counts as closed from then on.
    if (closed || writeBuffer == null) {
      throw new IOException("Stream is closed!");
    }
  }

  protected void cleanUp() {
    // Each resource is released only if still present and then nulled, so close, failed writes and
    // finalize can all call this repeatedly.
    if (context.nativeWriter != null) {
      context.nativeWriter.close();
      context.nativeWriter = null;
    }

    if (writeBuffer != null) {
      JindoBufferFactory.returnBuffer(writeBuffer.buffer());
      writeBuffer = null;
    }
  }

  public void checkChecksum(Long clientChecksum, Long serverChecksum) throws IOException {
    // Compares only when both checksums are present; a null on either side passes.
    if (clientChecksum != null
        && serverChecksum != null
        && !clientChecksum.equals(serverChecksum)) {
      throw new IOException("InconsistentException [ClientChecksum]: " + clientChecksum
          + ",[ServerChecksum]: " + serverChecksum);
    }
  }

  public void sync() throws IOException {
    flushInternal("sync");
  }

  public void hflush() throws IOException {
    flushInternal("hflush");
  }

  public void hsync() throws IOException {
    flushInternal("hsync");
  }
}
