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
 * Output stream for magic-commit files. On close it finalizes the native file and records the
 * written length and commit data in the in-memory magic tracker instead of treating the object as
 * committed.
 */
public class JindoMagicObjectOutputStream extends JindoOutputStream {
  static final Logger LOG = LoggerFactory.getLogger(JindoMagicObjectOutputStream.class);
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
    // Repeated close calls return immediately after the first.
    if (closed) {
      return;
    }
    try {
      // A former write failure may have released the write buffer; only clean up in that case
      if (null == writeBuffer) {
        LOG.warn("Write buffer has been released because of former write failure, just do some clean up");
        // Returning here still runs the finally block, so the stream is marked closed,
        // deregistered and cleaned up.
        return;
      }
      writeOutBuffer();
      StopWatch sw = new StopWatch().start();
      // The tracker step depends on this reply, so it must come after finalizeFile.
      reply = context.nativeWriter.finalizeFile(false);
      saveToInMemTracker();
      writeElapsedNanos += sw.stop().now();
    } catch (IOException e) {
      LOG.error("Close " + context.path + " error " + e.getMessage(), e);
      // The FileNotFoundException type is kept so callers can still tell a missing file apart from
      // other errors.
      if (e instanceof FileNotFoundException) {
        throw new FileNotFoundException("Close stream " + context.path + " error: " + e.getMessage());
      }
      throw new IOException("Close stream " + context.path + " error: " + e.getMessage(), e);
    } finally {
      // This runs on every path, including failures, so a failed close is not retried.
      closed = true;
      JindoCoreContext coreContextRef = context.coreContextRef;
      JindoHadoopSystem fsRef = coreContextRef.fsRef;
      fsRef.removeFileBeingWritten(this);
      FsStats.logStats("upload", context.path, null,
          byteWriten, "uuid:" + context.uuid, writeElapsedNanos, "6.10.9-nextarch", getTraceId());
      cleanUp();
    }
  }

  /**
   * Save the length and commit data of the magic file in memory.
   *
   * @throws IOException Exceptions in loading commit data from the finalize reply
   */
  private void saveToInMemTracker() throws IOException {
    // put records the latest length for a path; a later close of the same path overwrites it.
    JindoInMemoryMagicTracker.getMagicFileLengthMap().put(context.path, byteWriten);

    ObjectCommitData commitData = ObjectCommitData.loadFromFinalizeReply(reply);
    // update length with the number of bytes written to the magic file
    commitData.setLength(byteWriten);
    if (LOG.isDebugEnabled()) {
      LOG.debug(commitData.toString());
    }

    // write to inmem map, keyed by the unique magic id of the path
    String uniqueKey = MagicCommitPaths.extractUniqueMagicId(context.path);
    // Several magic files can share one unique magic id, so their commit data accumulates in one
    // list.
    JindoInMemoryMagicTracker.getTaskAttemptIdToCommitDataMap().compute(uniqueKey, (k, v) -> {
      if (v == null) {
        v = new ArrayList<>();
      }
      v.add(commitData);
      return v;
    });
  }
}
