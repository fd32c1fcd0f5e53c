/*
 * Holds a CRC32 checksum as a string for Hadoop's `FileChecksum` API, deriving length and bytes
 * from that string and refusing `Writable` serialization.
 */
package com.aliyun.jindodata.store;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.fs.FileChecksum;

public class Crc32FileChecksum extends FileChecksum {
  private String Crc32;

  public Crc32FileChecksum(String value) throws IOException {
    Crc32 = value;
  }

  @Override
  public String getAlgorithmName() { return "CRC32"; }

  @Override
  public int getLength() {
      // Counts string characters, not encoded bytes.
      return Crc32.length();
  }

  @Override
  public byte[] getBytes() {
      // Encodes with the platform default charset.
      return Crc32.getBytes();
  }
  
  @Override
  public void readFields(DataInput dataInput) throws IOException {
      // Both `readFields` and `write` throw, so this checksum cannot be shipped through `Writable`
      // serialization.
      throw new UnsupportedOperationException(this.getClass().getSimpleName()
                                              + " doesn't support readFields");
  }

  @Override
  public void write(DataOutput dataOutput) throws IOException {
      throw new UnsupportedOperationException(this.getClass().getSimpleName()
                                              + " doesn't support write");
  }

  @Override
  public String toString() {
    return Crc32;
  }
}
