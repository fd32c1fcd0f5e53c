/*
 * Builds a request manifest from one work directory by passing its path and matchers to the base
 * builder's walk; the result holds every job manifest that walk writes.
 */
package com.aliyun.jindodata.distjob.manifest;

import com.aliyun.jindodata.distjob.request.WorkDir;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;

public class SimpleRequestManifestBuilder extends RequestManifestBuilder {
  protected final WorkDir workDir;

  public SimpleRequestManifestBuilder(WorkDir workDir) {
    this.workDir = workDir;
  }

  public WorkDir getWorkDir() {
    return workDir;
  }

  @Override
  public RequestManifest build(Configuration conf) throws IOException {
    // A fresh RequestManifest is made on each call, but jobIndex stays on the builder, so a second
    // build continues the numbering.
    RequestManifest requestManifest = new RequestManifest();
    Path workPath = new Path(workDir.getDirPath());
    buildWithWorkDir(conf, requestManifest, workPath, workDir.getIncludeMatcher(),
        workDir.getExcludeMatcher());
    return requestManifest;
  }
}
