package com.aliyun.jindodata.distcp.task;

import com.aliyun.jindodata.distcp.util.CompressorStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IOUtils;

/**
 * Copies one file: opens both ends through DefaultCopyStream, decompresses and compresses by the
 * file name suffixes unless the codec is "keep", and holds the rate to the bandwidth limit.
 */
public class CopyStreamBuilder {
  private final Path srcPath;
  private final Path destPath;
  private final Configuration conf;
  private final CpTaskOptions options;
  /**
   * Bytes per second; zero or less means no limit.
   */
  private long bandwidthLimit = -1;
  private String codec = "keep";

  private CopyStreamBuilder(Path srcPath, Path destPath, Configuration conf, CpTaskOptions options) {
    this.srcPath = srcPath;
    this.destPath = destPath;
    this.conf = conf;
    this.options = options;
  }

  public static CopyStreamBuilder builder(Path srcPath, Path destPath, Configuration conf,
      CpTaskOptions options) {
    return new CopyStreamBuilder(srcPath, destPath, conf, options);
  }

  public CopyStreamBuilder setBandwidthLimit(long bandwidthLimit) {
    this.bandwidthLimit = bandwidthLimit;
    return this;
  }

  public CopyStreamBuilder setCodec(String codec) {
    this.codec = codec;
    return this;
  }

  /**
   * Returns the number of bytes read from the source. An empty storage class keeps the default
   * writer; any other class is passed on to the destination.
   */
  public long copy() throws IOException {
    String storageClass = options.getStorageClass();
    CopyStream copyStream = storageClass == null || storageClass.isEmpty()
        ? new DefaultCopyStream(srcPath, destPath, conf)
        : new DefaultCopyStream(srcPath, destPath, conf, storageClass);
    InputStream in = null;
    OutputStream out = null;
    try {
      in = CompressorStream.decorateInputStream(conf, codec, copyStream.createInputStream(), srcPath);
      out = CompressorStream.decorateOutputStream(conf, codec, copyStream.createOutputStream(), destPath);
      byte[] buffer = new byte[conf.getInt("io.file.buffer.size", 4096)];
      long start = System.currentTimeMillis();
      long bytesCopied = 0;
      int n;
      while ((n = in.read(buffer)) > 0) {
        out.write(buffer, 0, n);
        bytesCopied += n;
        throttle(bytesCopied, start);
      }
      // Closing the destination completes the write, so a close failure fails the copy.
      out.close();
      out = null;
      return bytesCopied;
    } finally {
      IOUtils.closeStream(out);
      IOUtils.closeStream(in);
    }
  }

  /**
   * Sleeps until the average rate since start is back under the limit.
   */
  private void throttle(long bytesCopied, long start) throws IOException {
    if (bandwidthLimit <= 0) {
      return;
    }
    long due = start + bytesCopied * 1000L / bandwidthLimit - System.currentTimeMillis();
    if (due > 0) {
      try {
        Thread.sleep(due);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        throw new InterruptedIOException("Interrupted while throttling the copy of " + srcPath);
      }
    }
  }
}
