/*
 * Holds the unpacked file checksum that JfsFileChecksumResultProto fills in unpackTo and reads in
 * pack. The numeric properties start at 0 and md5 starts null. pack leaves a null md5 out of the
 * buffer, and unpackTo sets md5 back to null when the field is absent.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsFileChecksumResult {
    public int getCheckSumMode() {
        return checkSumMode;
    }

    public void setCheckSumMode(int checkSumMode) {
        this.checkSumMode = checkSumMode;
    }

    public int getCrcType() {
        return crcType;
    }

    public void setCrcType(int crcType) {
        this.crcType = crcType;
    }

    public int getBytesPerCrc() {
        return bytesPerCrc;
    }

    public void setBytesPerCrc(int bytesPerCrc) {
        this.bytesPerCrc = bytesPerCrc;
    }

    /**
     * crcPerBlock is the only long property, and it maps to the table's one 64-bit field.
     */
    public long getCrcPerBlock() {
        return crcPerBlock;
    }

    public void setCrcPerBlock(long crcPerBlock) {
        this.crcPerBlock = crcPerBlock;
    }

    public int getCrc() {
        return crc;
    }

    public void setCrc(int crc) {
        this.crc = crc;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    private int checkSumMode;
    private int crcType;
    private int bytesPerCrc;
    private long crcPerBlock;
    private int crc;
    private String md5 = null;
}
