/*
 * Base for views of a length-prefixed vector inside a ByteBuffer, tracking its start offset,
 * element count and element width.
 */
package com.aliyun.jindodata.fb;

import java.nio.ByteBuffer;

public class BaseVector {
  private int vector;
  private int length;
  private int element_size;
  protected ByteBuffer bb;

  protected int __vector() {
    return vector;
  }

  protected int __element(int j) {
    // Start 100, width 4 and j 3 give offset 112; j is not checked against length.
    return vector + j * element_size;
  }

  protected void __reset(int _vector, int _element_size, ByteBuffer _bb) {
    bb = _bb;
    if (bb != null) {
      vector = _vector;
      // The element count sits in the four bytes just before the vector start, so _vector must be
      // at least 4.
      length = bb.getInt(_vector - 4);
      element_size = _element_size;
    } else {
      vector = 0;
      length = 0;
      element_size = 0;
    }
  }

  public void reset() { __reset(0, 0, null); }

  public int length() { return length; }
}
