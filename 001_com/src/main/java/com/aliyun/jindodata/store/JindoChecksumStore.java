package com.aliyun.jindodata.store;

import java.io.IOException;

import org.apache.hadoop.fs.FileChecksum;
import org.apache.hadoop.fs.Path;

/**
 * Hadoop-compatible file checksum computed for a given block size. With calculate set, the
 * checksum is computed even where the store keeps none.
 */
public interface JindoChecksumStore {
  FileChecksum getFileChecksum(Path path, long blockSize) throws IOException;

  FileChecksum getFileChecksum(Path path, long blockSize, boolean calculate) throws IOException;
}
