/*
 * Per-file write settings for JindoOutputStream: bufferSize sizes its pooled buffer, nativeWriter
 * receives data, and flushEnabled decides whether sync, hflush and hsync really flush.
 */
package com.aliyun.jindodata.context;

import com.aliyun.jindodata.jnative.JindoNativeWriter;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

public class WriteContext {
  public FileSystem.Statistics stats;
  public Configuration conf;
  public Path path;
  public int bufferSize;
  /**
   * JindoOutputStream.cleanUp closes this and sets it to null.
   */
  public JindoNativeWriter nativeWriter;

  public boolean isCrcCheckEnabled = false;
  public boolean flushEnabled = false;
}
