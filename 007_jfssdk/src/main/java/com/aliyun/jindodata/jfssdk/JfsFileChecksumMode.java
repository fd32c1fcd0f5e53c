/*
 * Names the two checksum modes a JfsFileChecksum reports through getChecksumMode.
 */
package com.aliyun.jindodata.jfssdk;

public enum JfsFileChecksumMode {
    COMPOSITE_CRC,
    MD5MD5_CRC32,
}
