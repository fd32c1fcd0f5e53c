/*
 * Lists the two CRC variants, each tied to a fixed numeric id returned by getTypeId.
 */
package com.aliyun.jindodata.jfssdk;

public enum JfsFileCrcType {
  CRC32C(1),
  CRC32(2);

  private final int typeId;

  JfsFileCrcType(int typeId) {
    this.typeId = typeId;
  }

  public int getTypeId() {
    return this.typeId;
  }
}
