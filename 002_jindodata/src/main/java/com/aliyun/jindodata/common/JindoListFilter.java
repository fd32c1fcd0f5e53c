/*
 * An abstract accept test for listed entries. Its nested subclass passes each entry's path to a
 * Hadoop PathFilter.
 */
package com.aliyun.jindodata.common;

import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.PathFilter;

public abstract class JindoListFilter {
  protected PathFilter pathFilter;

  protected JindoListFilter() {
    this(null);
  }

  protected JindoListFilter(PathFilter pathFilter) {
    this.pathFilter = pathFilter;
  }

  public abstract boolean accept(FileStatus status);

  public static class HADOOP_PATH_FILTER extends JindoListFilter {
    public HADOOP_PATH_FILTER(PathFilter pathFilter) {
      super(pathFilter);
    }

    @Override
    public boolean accept(FileStatus status) {
      // A null filter rejects every entry rather than accepting all of them.
      return pathFilter != null && pathFilter.accept(status.getPath());
    }
  }
}
