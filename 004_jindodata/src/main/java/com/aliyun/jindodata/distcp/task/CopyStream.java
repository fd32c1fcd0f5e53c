package com.aliyun.jindodata.distcp.task;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the two ends of one file copy: the source to read and the destination to write.
 */
public interface CopyStream {
  InputStream createInputStream() throws IOException;

  OutputStream createOutputStream() throws IOException;
}
