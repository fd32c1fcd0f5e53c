/*
 * Turns a Path into a String result and may throw IOException.
 */
package com.aliyun.jindodata.store;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

public interface JindoDumpFileStore {
  String dumpFile(Path path) throws IOException;
}
