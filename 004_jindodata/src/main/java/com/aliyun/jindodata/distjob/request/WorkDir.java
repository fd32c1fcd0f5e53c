/*
 * Pairs a single directory path with the include and exclude matchers that apply to it. The
 * constructor fills in defaults so neither matcher is null: include matches every path, exclude
 * matches none.
 */
package com.aliyun.jindodata.distjob.request;

/**
 * Distribute the specified directories and files to workers for distribution.
 */
public class WorkDir {
  /**
   * Null until setDirPath is called.
   */
  private String dirPath;
  private WorkFileMatcher includeMatcher;
  private WorkFileMatcher excludeMatcher;

  public WorkDir() {
    includeMatcher = new WorkFileTrueMatcher();
    excludeMatcher = new WorkFileFalseMatcher();
  }

  public String getDirPath() {
    return dirPath;
  }

  public void setDirPath(String dirPath) {
    this.dirPath = dirPath;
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
