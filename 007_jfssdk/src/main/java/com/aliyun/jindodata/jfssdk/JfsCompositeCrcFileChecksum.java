package com.aliyun.jindodata.jfssdk;

import java.nio.ByteBuffer;

/**
 * A composite CRC over the whole file, comparable across block sizes. Its bytes are the CRC value
 * as 4 big-endian bytes, and its name is "COMPOSITE-" plus the CRC type, e.g. "COMPOSITE-CRC32C".
 */
public class JfsCompositeCrcFileChecksum extends JfsFileChecksum {
  public static final int LENGTH = 4;

  private final int crc;
  private final JfsFileCrcType crcType;
  private final int bytesPerCrc;

  public JfsCompositeCrcFileChecksum(int crc, JfsFileCrcType crcType, int bytesPerCrc) {
    this.crc = crc;
    this.crcType = crcType;
    this.bytesPerCrc = bytesPerCrc;
  }

  @Override
  public JfsFileChecksumMode getChecksumMode() {
    return JfsFileChecksumMode.COMPOSITE_CRC;
  }

  @Override
  public String getAlgorithmName() {
    return "COMPOSITE-" + crcType.name();
  }

  @Override
  public int getLength() {
    return LENGTH;
  }

  @Override
  public byte[] getBytes() {
    return ByteBuffer.allocate(LENGTH).putInt(crc).array();
  }

  public JfsFileCrcType getCrcType() {
    return crcType;
  }

  public int getBytesPerCrc() {
    return bytesPerCrc;
  }

  @Override
  public String toString() {
    return getAlgorithmName() + ":" + String.format("0x%08x", crc);
  }
}
