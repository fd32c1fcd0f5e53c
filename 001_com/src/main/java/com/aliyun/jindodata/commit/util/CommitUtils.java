package com.aliyun.jindodata.commit.util;

import java.io.Closeable;

import org.apache.hadoop.fs.RemoteIterator;
import org.apache.hadoop.io.IOUtils;
import org.slf4j.Logger;

/**
 * Static helpers of the committers that need no MapReduce types.
 */
public final class CommitUtils {

  private CommitUtils() {
  }

  /**
   * Closes a listing iterator that holds resources. A failure to close is logged, not thrown.
   */
  public static void cleanupRemoteIterator(Logger log, RemoteIterator<?> iterator) {
    if (iterator instanceof Closeable) {
      IOUtils.cleanupWithLogger(log, (Closeable) iterator);
    }
  }
}
