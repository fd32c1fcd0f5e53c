package com.aliyun.jindodata.fb;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.util.CleanerUtil;

/**
 * Frees the memory of a direct buffer at once instead of waiting for the GC. The buffer must
 * not be used afterwards. Heap buffers, and JVMs where unmapping is not supported, are left to
 * the GC.
 */
public final class BufferCleanUtil {

  private BufferCleanUtil() {
  }

  public static void cleanDirectBuffer(ByteBuffer buffer) {
    if (buffer == null || !buffer.isDirect() || !CleanerUtil.UNMAP_SUPPORTED) {
      return;
    }
    try {
      CleanerUtil.getCleaner().freeBuffer(buffer);
    } catch (IOException e) {
      // left to the GC
    }
  }
}
