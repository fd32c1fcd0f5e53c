/*
 * Stand-in for the product's closed native library: the reader and writer behind JindoNativeReader
 * and JindoNativeWriter handles. Buffers are read and filled in [position, limit) and their
 * position is left as it was, as the Java streams expect.
 */
package stubs.nativelib;

import com.aliyun.jindodata.api.spec.protos.JdoFinalizeFileReply;
import com.aliyun.jindodata.api.spec.protos.JdoFinalizeFileReplyProto;
import com.aliyun.jindodata.api.spec.protos.JdoObjectPart;
import com.aliyun.jindodata.api.spec.protos.JdoObjectPartList;
import com.aliyun.jindodata.jfssdk.core.api.CRC64;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicLong;

final class Streams {
  /** What the readers read, for reportMetrics. */
  static final AtomicLong READ_BYTES = new AtomicLong();
  static final AtomicLong READ_OPS = new AtomicLong();
  static final AtomicLong READ_NANOS = new AtomicLong();

  private Streams() {
  }

  static final class Reader {
    private final FileChannel channel;
    private long cursor;
    private int requests;

    Reader(Path file) throws IOException {
      channel = FileChannel.open(file, StandardOpenOption.READ);
    }

    /** Fills [position, limit) from the cursor and moves the cursor past it. */
    public synchronized void readFully(ByteBuffer bb) throws IOException {
      int n = pread(bb, cursor);
      if (n < bb.remaining()) {
        throw new EOFException("read past the end of the file at " + (cursor + n));
      }
      cursor += n;
    }

    /** Fills up to remaining() bytes from pos; returns the count (0 at the end of the file). */
    public int pread(ByteBuffer bb, long pos) throws IOException {
      requests++;
      long start = System.nanoTime();
      ByteBuffer dup = bb.duplicate();
      int total = 0;
      while (dup.hasRemaining()) {
        int n = channel.read(dup, pos + total);
        if (n < 0) {
          break;
        }
        total += n;
      }
      READ_OPS.incrementAndGet();
      READ_BYTES.addAndGet(total);
      READ_NANOS.addAndGet(System.nanoTime() - start);
      return total;
    }

    public int preadv(ByteBuffer[] bufs, long[] offsets) throws IOException {
      int total = 0;
      for (int i = 0; i < bufs.length; i++) {
        total += pread(bufs[i], offsets[i]);
      }
      return total;
    }

    public synchronized void seek(long pos) {
      cursor = pos;
    }

    public long getFileLength() throws IOException {
      return channel.size();
    }

    public int getBackendRequestCount() {
      return requests;
    }

    public void destroy() throws IOException {
      channel.close();
    }
  }

  /**
   * Writes a file in place, or, when the create asked not to complete the file (the magic
   * committer), the single part of a multipart upload that finalizeFileWithReply reports.
   */
  static final class Writer {
    private final LocalStore store;
    private final Path file;
    private final FileChannel channel;
    private final String uploadId;
    private final CRC64 crc = new CRC64();
    private final MessageDigest md5 = FsOps.md5();
    private boolean open = true;

    Writer(LocalStore store, Path file, Path target, boolean append, String uploadId) throws IOException {
      this.store = store;
      this.file = file;
      this.uploadId = uploadId;
      this.channel = append
          ? FileChannel.open(target, StandardOpenOption.WRITE, StandardOpenOption.APPEND)
          : FileChannel.open(target, StandardOpenOption.WRITE, StandardOpenOption.CREATE,
              StandardOpenOption.TRUNCATE_EXISTING);
      if (uploadId == null) {
        store.writers.put(file, this);
      }
    }

    public synchronized void write(ByteBuffer bb) throws IOException {
      if (!open) {
        throw new IOException("The file " + file + " was closed: its lease was recovered");
      }
      ByteBuffer dup = bb.duplicate();
      md5.update(bb.duplicate());
      crc.update(bb.duplicate());
      while (dup.hasRemaining()) {
        channel.write(dup);
      }
    }

    /** Random write (the jfssdk writer): the next write goes to pos. */
    public synchronized void seek(long pos) throws IOException {
      channel.position(pos);
    }

    /** hflush: what was written is visible to readers at once; force it to the disk as well. */
    public synchronized void flush() throws IOException {
      channel.force(false);
    }

    public synchronized void finalizeFile() throws IOException {
      if (open) {
        open = false;
        channel.close();
        store.writers.remove(file, this);
      }
    }

    public synchronized ByteBuffer finalizeFileWithReply(boolean immediatelyComplete) throws IOException {
      long size = channel.size();
      finalizeFile();
      JdoFinalizeFileReply reply = new JdoFinalizeFileReply();
      String crc64 = Long.toUnsignedString(crc.getValue());
      reply.setClientCrc64(crc64);
      reply.setCrc64(crc64);
      if (uploadId != null) {
        JdoObjectPart part = new JdoObjectPart();
        part.setPartNum(1);
        part.setSize(size);
        part.setETag(FsOps.hex(md5.digest()));
        StoreOps.partDone(store, uploadId, 1, size, part.getETag());
        JdoObjectPartList parts = new JdoObjectPartList();
        parts.setParts(new JdoObjectPart[] {part});
        reply.setUploadId(uploadId);
        reply.setObjectPartList(parts);
      }
      return FsOps.reply(JdoFinalizeFileReplyProto::pack, reply);
    }

    /** Lease recovery: the file is closed as written so far. */
    void recover() throws IOException {
      finalizeFile();
    }

    public void destroy() throws IOException {
      finalizeFile();
    }
  }
}
