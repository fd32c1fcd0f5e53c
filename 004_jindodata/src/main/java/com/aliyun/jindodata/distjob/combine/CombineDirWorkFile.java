package com.aliyun.jindodata.distjob.combine;

import com.aliyun.jindodata.distjob.request.WorkFile;

/**
 * A work file that names the directory whose files are to be combined. No planner builds these
 * yet.
 */
public class CombineDirWorkFile extends WorkFile {
  private String path;

  public CombineDirWorkFile() {
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }
}
