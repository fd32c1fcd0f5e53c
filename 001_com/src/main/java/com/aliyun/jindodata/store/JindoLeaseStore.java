package com.aliyun.jindodata.store;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

/**
 * File leases as in HDFS: recoverLease returns true once the file is closed.
 */
public interface JindoLeaseStore {
  boolean recoverLease(Path f) throws IOException;

  boolean isFileClosed(Path src) throws IOException;
}
