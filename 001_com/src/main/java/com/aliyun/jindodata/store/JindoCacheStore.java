/*
 * Declares cache operations on Hadoop Paths, reached through JindoStores.getCacheStore. cache and
 * atomicCache share the recursive, async, overwrite, verify, thread and force flags. Only cache
 * adds an int ttlMs and skipCheck. checkCacheProgress takes an async flag as well. reportSummary
 * returns the same reply type as JindoReportStore.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoBasicMetricsReply;
import com.aliyun.jindodata.api.spec.protos.JdoCheckCacheProgressReply;
import com.aliyun.jindodata.api.spec.protos.JdoReportSummaryReply;

import java.io.IOException;
import java.util.List;

import org.apache.hadoop.fs.Path;

public interface JindoCacheStore {
  boolean cache(Path path,
      boolean recursive, boolean async, boolean overwrite, boolean verify,
      int thread, int ttlMs, boolean skipCheck, boolean force) throws IOException;

  boolean uncache(Path path) throws IOException;

  boolean atomicCache(Path path,
      boolean recursive, boolean async, boolean overwrite, boolean verify,
      int thread, boolean force) throws IOException;

  void destroyCache() throws IOException;

  JdoReportSummaryReply reportSummary() throws IOException;

  JdoCheckCacheProgressReply checkCacheProgress(Path path, boolean async)
    throws IOException;

  void decommission(List<String> ipOrHost) throws IOException;

  JdoBasicMetricsReply reportMetrics() throws IOException;
}
