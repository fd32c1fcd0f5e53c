/*
 * Declares a separate native handle for object-store operations: copy, delete, metadata, listing,
 * streaming create and open, and multipart upload. Every operation passes a request ByteBuffer to
 * native code and returns a JdoNativeResult, and close calls the native destroy at most once under
 * the instance lock.
 */
package com.aliyun.jindodata.jnative;

import com.aliyun.jindodata.api.spec.JdoNativeResult;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JindoObjectSystem extends NativeClass implements JniPackageHolder {
  /**
   * Guarded by synchronized(this) in close. It is the only Java-side state, so no multipart upload
   * state is kept here between initMultipartUpload, uploadPart and the completion calls.
   */
  private boolean closed = false;

  public native JdoNativeResult initObjectSystem(ByteBuffer req) throws IOException;

  public native JdoNativeResult copyObject(ByteBuffer req) throws IOException;
  public native JdoNativeResult deleteObject(ByteBuffer req) throws IOException;
  public native JdoNativeResult deleteObjects(ByteBuffer req) throws IOException;
  public native JdoNativeResult deleteLargeObjects(ByteBuffer req) throws IOException;
  public native JdoNativeResult getObjectMeta(ByteBuffer req) throws IOException;
  public native JdoNativeResult getSimplifiedMeta(ByteBuffer req) throws IOException;
  public native JdoNativeResult listObjects(ByteBuffer req) throws IOException;

  /**
   * createObject and openObject take a writer or reader object supplied by the caller, and
   * uploadPart takes a second, input buffer.
   */
  public native JdoNativeResult createObject(ByteBuffer req, JindoNativeWriter outWriter) throws IOException;
  public native JdoNativeResult openObject(ByteBuffer req, JindoNativeReader outReader) throws IOException;

  public native JdoNativeResult abortMultipartUpload(ByteBuffer req) throws IOException;
  public native JdoNativeResult completeMultipartUpload(ByteBuffer req) throws IOException;
  public native JdoNativeResult initMultipartUpload(ByteBuffer req) throws IOException;
  public native JdoNativeResult listMultipartUpload(ByteBuffer req) throws IOException;
  public native JdoNativeResult uploadPart(ByteBuffer req, ByteBuffer inBuf) throws IOException;
  public native JdoNativeResult uploadPartCopy(ByteBuffer req) throws IOException;

  @Override
  protected native void destroy();

  public void close() {
    synchronized (this) {
      if (closed) {
        return;
      }
      destroy();
      closed = true;
    }
  }
}
