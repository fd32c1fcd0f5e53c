package com.aliyun.jindodata.jfssdk;

import java.nio.ByteBuffer;

/**
 * The MD5 of the per-block MD5s of the chunk CRCs, as HDFS computes it. Its bytes are bytesPerCrc
 * (4 bytes), crcPerBlock (8 bytes) and the 16-byte MD5, all big-endian, and its name reads e.g.
 * "MD5-of-0MD5-of-512CRC32C".
 */
public class JfsMD5MD5CRC32FileChecksum extends JfsFileChecksum {
  public static final int LENGTH = 4 + 8 + MD5Hash.MD5_LEN;

  private final JfsFileCrcType crcType;
  private final int bytesPerCrc;
  private final long crcPerBlock;
  private final MD5Hash md5;

  public JfsMD5MD5CRC32FileChecksum(JfsFileCrcType crcType, int bytesPerCrc, long crcPerBlock, MD5Hash md5) {
    this.crcType = crcType;
    this.bytesPerCrc = bytesPerCrc;
    this.crcPerBlock = crcPerBlock;
    this.md5 = md5;
  }

  @Override
  public JfsFileChecksumMode getChecksumMode() {
    return JfsFileChecksumMode.MD5MD5_CRC32;
  }

  @Override
  public String getAlgorithmName() {
    return "MD5-of-" + crcPerBlock + "MD5-of-" + bytesPerCrc + crcType.name();
  }

  @Override
  public int getLength() {
    return LENGTH;
  }

  @Override
  public byte[] getBytes() {
    return ByteBuffer.allocate(4 + 8 + MD5Hash.MD5_LEN).putInt(bytesPerCrc).putLong(crcPerBlock)
        .put(md5.getDigest()).array();
  }

  public JfsFileCrcType getCrcType() {
    return crcType;
  }

  public int getBytesPerCrc() {
    return bytesPerCrc;
  }

  public long getCrcPerBlock() {
    return crcPerBlock;
  }

  public MD5Hash getMd5() {
    return md5;
  }

  @Override
  public String toString() {
    return getAlgorithmName() + ":" + md5;
  }

  /**
   * A 16-byte MD5 digest; toString gives it as lower-case hex.
   */
  public static class MD5Hash {
    public static final int MD5_LEN = 16;

    private final byte[] digest;

    public MD5Hash(byte[] digest) {
      if (digest.length != MD5_LEN) {
        throw new IllegalArgumentException("Wrong length: " + digest.length);
      }
      this.digest = digest;
    }

    public byte[] getDigest() {
      return digest;
    }

    @Override
    public String toString() {
      StringBuilder buf = new StringBuilder(MD5_LEN * 2);
      for (byte b : digest) {
        buf.append(String.format("%02x", b & 0xff));
      }
      return buf.toString();
    }
  }
}
