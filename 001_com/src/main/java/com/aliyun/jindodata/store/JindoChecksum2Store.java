package com.aliyun.jindodata.store;

import java.io.IOException;

import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileChecksum;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.util.Progressable;

/**
 * Files created with a storage option and the checksum of their source (checksum2), which
 * getFileChecksum2 reads back for comparison with that source.
 */
public interface JindoChecksum2Store {
  FSDataOutputStream create(Path f, String storageOption, String checksum2) throws IOException;

  FSDataOutputStream create(Path f, int buffSize, short replica, long blockSize,
      Progressable callback, String storageOption, String checksum2) throws IOException;

  FileChecksum getFileChecksum2(Path f) throws IOException;
}
