/*
 * Lists object versions by passing the path, page size, start-after key and version id marker
 * straight to the shared iterative list base, and overrides only the stats logging, which records
 * the call under a version-list name.
 */
package com.aliyun.jindodata.oss.call;

import com.aliyun.jindodata.call.JindoIterativeListCall;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;

import org.apache.hadoop.fs.Path;

public class JindoVersionIterativeListCall extends JindoIterativeListCall {
  public JindoVersionIterativeListCall(JindoCoreContext coreContext,
                                Path path, int numEntries, String startAfter, String versionIdMarker) {
    super(coreContext, path, numEntries, startAfter, versionIdMarker);
  }

  @Override
  protected void logStats() {
    FsStats.logStats("IterativeVersionList",
        path, null, 0L, null, stopWatch.now(), "4.6.1");
  }

}
