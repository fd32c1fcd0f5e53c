/*
 * Java handle for reading through native code, with a close that releases the native side at most
 * once.
 */
package com.aliyun.jindodata.jnative;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JindoNativeReader extends NativeClass implements JniPackageHolder {
  private boolean closed = false;

  public void close() {
    synchronized (this) {
      if (closed) {
        return;
      }
      destroy();
      closed = true;
    }
  }

  public native void readFully(ByteBuffer bb) throws IOException;

  /**
   * pread takes an absolute position and returns an int, unlike readFully, which returns nothing.
   */
  public native int pread(ByteBuffer bb, long pos) throws IOException;

  public native void seek(long pos) throws IOException;

  public native long getFileLength() throws IOException;

  @Override
  protected native void destroy();

}
