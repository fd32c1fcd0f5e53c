package com.aliyun.jindodata.commit.util;

import org.apache.hadoop.fs.PathIOException;

/**
 * A commit failure on a path, keeping the original exception as its cause.
 */
public class PathCommitException extends PathIOException {

  public PathCommitException(String path, String message, Throwable cause) {
    super(path, message, cause);
  }
}
