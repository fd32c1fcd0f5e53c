package com.aliyun.jindodata.distjob.task;

import java.util.HashMap;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;

/**
 * task options.
 */
public class DistTaskOptions {
  // hadoop conf map.
  protected Map<String, String> hadoopConf;
  // When set to true, dist task will ignore errors that occur when task is running.
  protected boolean ignoreErrors;

  public DistTaskOptions() {
    this.hadoopConf = new HashMap<>();
    this.ignoreErrors = false;
  }

  /**
   * Copies the configuration's entries into a plain map at construction time. Later changes to
   * conf are not seen here. ignoreErrors keeps its field default of false.
   */
  public DistTaskOptions(Configuration conf) {
    this.hadoopConf = new HashMap<>();
    for (Map.Entry<String, String> kv : conf) {
      hadoopConf.put(kv.getKey(), kv.getValue());
    }
  }

  public Map<String, String> getHadoopConf() {
    return hadoopConf;
  }

  public void setHadoopConf(Map<String, String> hadoopConf) {
    this.hadoopConf = hadoopConf;
  }

  public boolean isIgnoreErrors() {
    return ignoreErrors;
  }

  public void setIgnoreErrors(boolean ignoreErrors) {
    this.ignoreErrors = ignoreErrors;
  }
}
