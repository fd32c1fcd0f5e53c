package com.aliyun.jindodata.types;

import java.util.List;

/**
 * One page of an iterative listing: its entries, the marker to ask for the next page, and
 * whether more pages remain.
 */
public class JindoIterativeFileStatuses {
  private final List<JindoHadoopFileStatus> fileStatuses;
  private final String nextMarker;
  private final boolean truncated;

  public JindoIterativeFileStatuses(List<JindoHadoopFileStatus> fileStatuses, String nextMarker,
                                    boolean truncated) {
    this.fileStatuses = fileStatuses;
    this.nextMarker = nextMarker;
    this.truncated = truncated;
  }

  public List<JindoHadoopFileStatus> getFileStatuses() {
    return fileStatuses;
  }

  public String getNextMarker() {
    return nextMarker;
  }

  public boolean isTruncated() {
    return truncated;
  }
}
