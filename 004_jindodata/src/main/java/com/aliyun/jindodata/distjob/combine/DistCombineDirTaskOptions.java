/*
 * Task options for the combine-dir task that hold a storage class, "Standard" unless set, and a
 * path; the Configuration constructor hands conf to DistTaskOptions.
 */
package com.aliyun.jindodata.distjob.combine;

import com.aliyun.jindodata.distjob.task.DistTaskOptions;

import org.apache.hadoop.conf.Configuration;

public class DistCombineDirTaskOptions extends DistTaskOptions {
  public DistCombineDirTaskOptions() {
  }

  String storageClass = "Standard";
  String path;

  public DistCombineDirTaskOptions(Configuration conf) {
    super(conf);
  }

  public String getStorageClass() {
    return storageClass;
  }

  public void setStorageClass(String storageClass) {
    this.storageClass = storageClass;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }
}
