/*
 * Random-access reader of primitive values, strings and raw bytes at caller-given positions.
 */
package com.aliyun.jindodata.fb;

public interface ReadBuf {
  boolean getBoolean(int cur);

  byte get(int position);
  short getShort(int position);

  int getInt(int position);

  long getLong(int position);

  float getFloat(int position);

  double getDouble(int position);

  String getString(int offset, int len);

  byte[] data();

  int limit();
}
