/*
 * Matcher that answers true for every path; WorkDir and MultiWorkDirs use it as their default
 * include.
 */
package com.aliyun.jindodata.distjob.request;

import org.apache.hadoop.fs.Path;

public class WorkFileTrueMatcher extends WorkFileMatcher {

  public WorkFileTrueMatcher() {
    super();
  }

  @Override
  public boolean matches(Path fileName) {
    return true;
  }

}
