/*
 * Collects the job manifests a builder produces, in the order they are added; the getter returns
 * the live internal list.
 */
package com.aliyun.jindodata.distjob.manifest;

import java.util.ArrayList;
import java.util.List;

public class RequestManifest {
  private List<JobManifest> jobManifestList = new ArrayList<>();

  public void addJobManifest(JobManifest jobManifest) {
    jobManifestList.add(jobManifest);
  }

  public List<JobManifest> getJobManifestList() {
    return jobManifestList;
  }
}
