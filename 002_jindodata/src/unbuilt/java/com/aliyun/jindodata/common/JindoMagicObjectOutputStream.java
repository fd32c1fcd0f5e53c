/*
 * Closes a magic-committer output stream. It writes out what remains in the buffer, finalizes the
 * file natively and records the result in the in-memory magic tracker. The file's written length
 * is stored under its path. The commit data is appended to a list under the unique magic id taken
 * from the path. Whatever the outcome, the stream is marked closed, removed from the filesystem's
 * set of files being written, logged and cleaned up.
 */
package com.aliyun.jindodata.common;

import com.aliyun.jindodata.api.StopWatch;
import com.aliyun.jindodata.api.spec.protos.JdoFinalizeFileReply;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.context.WriteContext;
import com.aliyun.jindodata.shade.google_guava.annotations.VisibleForTesting;
import com.aliyun.jindodata.thirdparty.util.MagicCommitPaths;
import com.aliyun.jindodata.types.ObjectCommitData;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Non-append OutputStream used by magic committer.
 */
public class JindoMagicObjectOutputStream extends JindoOutputStream {
  static final Logger LOG = LoggerFactory.getLogger(JindoMagicObjectOutputStream.class);
  /**
   * Stays null until close finalizes the file.
   */
  private JdoFinalizeFileReply reply = null;

  @VisibleForTesting
  public JdoFinalizeFileReply getFinalizeReply() {
    return reply;
  }

  public JindoMagicObjectOutputStream(WriteContext context) throws IOException {
    super(context);
  }

  @Override
  public synchronized void close() throws IOException {
    // A repeated close returns without doing any work.
    if (closed) {
      return;
    }

    try {
      // A null buffer means an earlier write failed. Returning here still runs the finally block,
      // so the stream is still unregistered and cleaned up.
      if (writeBuffer == null) {
        LOG.warn("Write buffer has been released because of former write failure, just do some clean up");
        return;
      }

      writeOutBuffer();

      StopWatch sw = new StopWatch().start();
      // Runs after writeOutBuffer, so buffered bytes are written before the file is finalized.
      reply = context.nativeWriter.finalizeFile(false);
      saveToInMemTracker();
      writeElapsedNanos += sw.stop().now();
    } catch (IOException e) {
      LOG.error("Close " + context.path + " error " + e.getMessage(), e);
      // Keeps the FileNotFoundException type, without a cause attached. Every other IOException is
      // wrapped with the original as its cause.
      if (e instanceof FileNotFoundException) {
        // ensure filenotfound exception to be propagated
        throw new FileNotFoundException("Close stream " + context.path + " error: " + e.getMessage());
      }
      throw new IOException("Close stream " + context.path + " error: " + e.getMessage(), e);
    } finally {
      // Runs on success, on the early return and on exceptions alike.
      closed = true;
      JindoCoreContext coreContextRef = context.coreContextRef;
      JindoHadoopSystem fsRef = coreContextRef.fsRef;
      fsRef.removeFileBeingWritten(this);
      String outReceipt = "uuid:" + context.uuid;
      FsStats.logStats("upload", context.path, null, byteWriten, outReceipt, writeElapsedNanos, "6.10.7-nextarch");
      cleanUp();
    }
  }

  /**
   * put records the latest length for a path. Commit data from every close is
   * appended under the path's unique magic id.
   */
  private void saveToInMemTracker() throws IOException {
    // Save file's origin length
    JindoInMemoryMagicTracker.getMagicFileLengthMap().put(context.path, byteWriten);
    // Save to ConcurrentHashMap
    ObjectCommitData commitData = ObjectCommitData.loadFromFinalizeReply(reply);
    // The length in the commit data is replaced with the count of bytes this stream wrote.
    commitData.setLength(byteWriten);
    if (LOG.isDebugEnabled()) {
      LOG.debug(commitData.toString());
    }
    String uniqueKey = MagicCommitPaths.extractUniqueMagicId(context.path);
    // compute creates and appends to the list for one key as a single step. Two closes that share
    // a magic id therefore leave a list of two entries.
    JindoInMemoryMagicTracker.getTaskAttemptIdToCommitDataMap().compute(uniqueKey, (k, v) -> {
      if (v == null) {
        v = new ArrayList<>();
      }
      v.add(commitData);
      return v;
    });
  }
}
