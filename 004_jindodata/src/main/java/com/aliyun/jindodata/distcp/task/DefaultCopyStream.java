/*
 * Supplies the input and output streams for copying one file between two Hadoop paths, resolving
 * each file system from the shared configuration. The input side simply opens the source. The
 * output side chooses how the destination is created. If the checksum2 comparison applies, it
 * creates through the destination's checksum2 store with the source checksum. Otherwise, if the
 * storage class is not "standard", it creates through the archive store. In all remaining cases it
 * falls back to a plain `create`.
 */
package com.aliyun.jindodata.distcp.task;

import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.distcp.util.ChecksumHelper;
import com.aliyun.jindodata.store.JindoArchiveStore;
import com.aliyun.jindodata.store.JindoChecksum2Store;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

public class DefaultCopyStream implements CopyStream {

  private final Path inputFilePath;
  private final Path outputFilePath;
  private final Configuration conf;

  /**
   * "standard" routes output to a plain `create`. Any other class sends it to the archive store
   * when one exists.
   */
  private String storageClass = "standard";

  public DefaultCopyStream(Path inputFilePath, Path outputFilePath, Configuration conf) {
    this.inputFilePath = inputFilePath;
    this.outputFilePath = outputFilePath;
    this.conf = conf;
  }


  public DefaultCopyStream(Path inputFilePath, Path outputFilePath, Configuration conf, String storageClass) {
    this.inputFilePath = inputFilePath;
    this.outputFilePath = outputFilePath;
    this.conf = conf;
    this.storageClass = storageClass;
  }

  public Path getInputFilePath() {
    return inputFilePath;
  }

  public Path getOutputFilePath() {
    return outputFilePath;
  }

  public Configuration getConf() {
    return conf;
  }

  @Override
  public InputStream createInputStream() throws IOException {
    FileSystem inputFs = inputFilePath.getFileSystem(this.conf);
    return inputFs.open(this.inputFilePath);
  }

  @Override
  public OutputStream createOutputStream() throws IOException {
    FileSystem inputFs = inputFilePath.getFileSystem(this.conf);
    FileSystem outputFs = outputFilePath.getFileSystem(this.conf);

    // The source checksum is read only on this branch. It is handed to the checksum2 store so the
    // destination is created with it.
    if (ChecksumHelper.shouldCompareChecksum2(conf, inputFilePath, outputFilePath, false)) {
      String inputChecksum = inputFs.getFileChecksum(inputFilePath).toString();
      if (outputFs instanceof JindoHadoopSystem) {
        JindoChecksum2Store checksum2Store = ((JindoHadoopSystem) outputFs).getChecksum2Store(outputFilePath);
        if (checksum2Store != null) {
          FSDataOutputStream stream = checksum2Store.create(outputFilePath, storageClass, inputChecksum);
          return stream;
        } else {
          return outputFs.create(outputFilePath);
        }
      } else {
        return outputFs.create(outputFilePath);
      }
    } else if (outputFs instanceof JindoHadoopSystem) {
      JindoArchiveStore archiveStore = ((JindoHadoopSystem) outputFs).getArchiveStore(outputFilePath);
      // The archive store is used only for a non-standard storage class. It receives the buffer
      // size from io.file.buffer.size (4096 if unset), a short 1, 134217728 (128 MiB) and the
      // class name.
      if (archiveStore != null && !storageClass.equals("standard")) {
        FSDataOutputStream stream = archiveStore.create(outputFilePath,
            conf.getInt("io.file.buffer.size", 4096), (short) 1, 134217728L, null, storageClass);
        return stream;
      } else {
        return outputFs.create(outputFilePath);
      }
    } else {
      return outputFs.create(outputFilePath);
    }
  }
}
