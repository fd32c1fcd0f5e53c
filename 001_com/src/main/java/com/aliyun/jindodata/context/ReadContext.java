/*
 * Per-file read state for an input stream: path, file size, buffer sizes, the timer switch and the
 * native reader that serves the bytes.
 */
package com.aliyun.jindodata.context;

import com.aliyun.jindodata.jnative.JindoNativeReader;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

public class ReadContext {
  public FileSystem.Statistics stats;
  public Configuration conf;
  public Path path;
  public long fileSize;
  public int bufferSize;
  public int maxPositionBufferSize = 1048576; //1MB
  public long totalBuffers;
  /**
   * When false, read timings are not measured.
   */
  public boolean enableLogTimer = true;

  public JindoNativeReader nativeReader;
}
