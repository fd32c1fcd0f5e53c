/*
 * Builds one request manifest for several work directories. It runs the base builder's directory
 * walk on each listed directory in turn, using the same include and exclude matchers for all of
 * them. Every walk appends its job manifests to the same result, and the job index keeps growing
 * across directories.
 */
package com.aliyun.jindodata.distjob.manifest;

import com.aliyun.jindodata.distjob.request.MultiWorkDirs;
import com.aliyun.jindodata.distjob.request.WorkFile;

import java.io.IOException;
import java.util.PriorityQueue;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;

public class ComplexRequestManifestBuilder extends RequestManifestBuilder {
  protected final MultiWorkDirs workDirs;

  public ComplexRequestManifestBuilder(MultiWorkDirs workDirs) {
    this.workDirs = workDirs;
  }

  public MultiWorkDirs getWorkDirs() {
    return workDirs;
  }

  @Override
  public RequestManifest build(Configuration conf) throws IOException {
    RequestManifest requestManifest = new RequestManifest();
    PriorityQueue<WorkFile> pendingWorkFileList = new PriorityQueue<>();
    // Directories are walked in list order, and a failure in any one of them ends the build with
    // nothing returned.
    for (String workDir : workDirs.getDirPathList()) {
      Path workPath = new Path(workDir);
      buildWithWorkDir(conf, requestManifest, workPath, workDirs.getIncludeMatcher(),
          workDirs.getExcludeMatcher());
    }
    if (!pendingWorkFileList.isEmpty()) {
      splitJobManifest(conf, requestManifest, pendingWorkFileList);
    }
    return requestManifest;
  }
}
