/*
 * Holds a list of directory paths together with the include and exclude matchers that go with
 * them. Both matchers start non-null: the include matcher matches every path and the exclude
 * matcher matches none, until a setter replaces either one.
 */
package com.aliyun.jindodata.distjob.request;

import java.util.List;

/**
 * Distribute the specified directories and files to workers for distribution.
 */
public class MultiWorkDirs {
  /**
   * Stays null until setDirPathList is called; the list reference is stored as given, so later
   * changes by the caller show through.
   */
  private List<String> dirPathList;
  private WorkFileMatcher includeMatcher;
  private WorkFileMatcher excludeMatcher;

  public MultiWorkDirs() {
    includeMatcher = new WorkFileTrueMatcher();
    excludeMatcher = new WorkFileFalseMatcher();
  }

  public List<String> getDirPathList() {
    return dirPathList;
  }

  public void setDirPathList(List<String> dirPathList) {
    this.dirPathList = dirPathList;
  }

  public WorkFileMatcher getIncludeMatcher() {
    return includeMatcher;
  }

  public void setIncludeMatcher(WorkFileMatcher includeMatcher) {
    this.includeMatcher = includeMatcher;
  }

  public WorkFileMatcher getExcludeMatcher() {
    return excludeMatcher;
  }

  public void setExcludeMatcher(WorkFileMatcher excludeMatcher) {
    this.excludeMatcher = excludeMatcher;
  }
}
