/*
 * Lists only files under a path by reusing JindoListLocatedStatusCall with a filter that accepts
 * entries whose status is a file, passing recursive through to the listing requests.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.common.JindoListFilter;
import com.aliyun.jindodata.context.JindoCoreContext;

import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.Path;

public class JindoListFilesCall extends JindoListLocatedStatusCall {

  static class LIST_FILE_FILTER extends JindoListFilter {

    @Override
    public boolean accept(FileStatus status) {
      return status.isFile();
    }
  }

  public JindoListFilesCall(JindoCoreContext coreContext, Path path,
                            boolean recursive) {
    super(coreContext, path, new LIST_FILE_FILTER(), recursive);
  }

  @Override
  protected void logStats() {
    // The stats line also carries the recursive flag, so recursive and flat listings can be told
    // apart.
    FsStats.logStats("listFiles", path, null, 0, String.format("recursive %s", recursive),
        stopWatch.now(), "6.10.9-nextarch", traceID);
  }
}
