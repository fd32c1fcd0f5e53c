/*
 * Chooses the builder for new FlatBuffers: JindoFlatBufferBuilder backed by JindoBufferFactory by
 * default, or a plain FlatBufferBuilder after setUseDirect(false).
 */
package com.aliyun.jindodata.fb;

public final class FlatBufferBuilderFactory {
  private static volatile boolean useDirect = true;

  public static synchronized void setUseDirect(boolean direct) {
    useDirect = direct;
  }

  public static FlatBufferBuilder getBuilder() {
    if (useDirect) {
      return new JindoFlatBufferBuilder();
    } else {
      return new FlatBufferBuilder();
    }
  }
}
