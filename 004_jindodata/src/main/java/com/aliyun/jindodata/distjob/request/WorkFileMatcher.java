package com.aliyun.jindodata.distjob.request;

import org.apache.hadoop.fs.Path;

/**
 * Decides whether a work file path is matched.
 */
public abstract class WorkFileMatcher {

  /**
   * initialize() is a no-op here; matchers that read include or exclude files override it.
   */
  public WorkFileMatcher() {
  }

  /**
   * load include/exclude file.
   */
  public void initialize() {
  }
  /**
   * Check if fileName must be processed
   */
  public abstract boolean matches(Path fileName);

}
