/*
 * Matcher that answers false for every path; WorkDir and MultiWorkDirs use it as their default
 * exclude.
 */
package com.aliyun.jindodata.distjob.request;

import org.apache.hadoop.fs.Path;

public class WorkFileFalseMatcher extends WorkFileMatcher {

  public WorkFileFalseMatcher() {
    super();
  }

  @Override
  public boolean matches(Path fileName) {
    return false;
  }

}
