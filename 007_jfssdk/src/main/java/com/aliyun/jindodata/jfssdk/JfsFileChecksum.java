/*
 * Abstract checksum whose subclasses supply the mode, algorithm name, length and bytes. Equality
 * and hashing use only the algorithm name and the byte content, ignoring mode and length, so
 * checksums from different subclasses are equal when both of those match.
 */
package com.aliyun.jindodata.jfssdk;

import java.util.Arrays;

public abstract class JfsFileChecksum {
  public abstract JfsFileChecksumMode getChecksumMode();

  public abstract String getAlgorithmName();

  public abstract int getLength();

  public abstract byte[] getBytes();

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (other instanceof JfsFileChecksum) {
      JfsFileChecksum rhs = (JfsFileChecksum) other;
      return this.getAlgorithmName().equals(rhs.getAlgorithmName()) &&
          Arrays.equals(this.getBytes(), rhs.getBytes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return this.getAlgorithmName().hashCode() ^ Arrays.hashCode(this.getBytes());
  }
}
