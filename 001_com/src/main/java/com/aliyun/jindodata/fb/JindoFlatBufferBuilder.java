/*
 * FlatBufferBuilder whose buffers come from JindoBufferFactory, starting at 128 bytes, and whose
 * createString copies a ByteBuffer straight into the builder.
 */
package com.aliyun.jindodata.fb;

import java.nio.ByteBuffer;

public class JindoFlatBufferBuilder extends FlatBufferBuilder {
  public JindoFlatBufferBuilder() {
    super();
    int initial_size = 128;

    this.space = initial_size;
    this.bb_factory = new JindoBufferFactory.FlatBufferFactory();
    this.bb = bb_factory.newByteBuffer(initial_size);
  }

  @Override
  public int createString(ByteBuffer s) {
    int length = s.remaining();
    // Add 1 more for '\0'
    addByte((byte)0);
    // start vector and add value
    startVector(1, length, 1);

    space -= length;
    bb.position(space);
    bb.put(s);
    // The source buffer is handed back to the pool after copying, so the caller must not use s
    // again.
    bb_factory.releaseByteBuffer(s);
    return endVector();
  }
}
