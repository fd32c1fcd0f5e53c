/*
 * Holds ten server default settings with plain getters and setters and no checks;
 * JfsGetServerDefaultInfoReplyProto copies them in and out one by one.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsGetServerDefaultInfoReply {
    public long getBlockSize() {
        return blockSize;
    }

    public void setBlockSize(long blockSize) {
        this.blockSize = blockSize;
    }

    public int getBytesPerChecksum() {
        return bytesPerChecksum;
    }

    public void setBytesPerChecksum(int bytesPerChecksum) {
        this.bytesPerChecksum = bytesPerChecksum;
    }

    public int getWritePacketSize() {
        return writePacketSize;
    }

    public void setWritePacketSize(int writePacketSize) {
        this.writePacketSize = writePacketSize;
    }

    public short getReplication() {
        return replication;
    }

    public void setReplication(short replication) {
        this.replication = replication;
    }

    public int getFileBufferSize() {
        return fileBufferSize;
    }

    public void setFileBufferSize(int fileBufferSize) {
        this.fileBufferSize = fileBufferSize;
    }

    public boolean getEncryptDataTransfer() {
        return encryptDataTransfer;
    }

    public void setEncryptDataTransfer(boolean encryptDataTransfer) {
        this.encryptDataTransfer = encryptDataTransfer;
    }

    public long getTrashInterval() {
        return trashInterval;
    }

    public void setTrashInterval(long trashInterval) {
        this.trashInterval = trashInterval;
    }

    public int getChecksumType() {
        return checksumType;
    }

    public void setChecksumType(int checksumType) {
        this.checksumType = checksumType;
    }

    public String getKeyProviderUri() {
        return keyProviderUri;
    }

    public void setKeyProviderUri(String keyProviderUri) {
        this.keyProviderUri = keyProviderUri;
    }

    public byte getStoragePolicyId() {
        return storagePolicyId;
    }

    public void setStoragePolicyId(byte storagePolicyId) {
        this.storagePolicyId = storagePolicyId;
    }

    /**
     * Every default here (0, false or null) matches what the table accessors return for an absent
     * field, so unpacking a table with missing fields leaves those fields at their fresh-object
     * values.
     */
    private long blockSize = 0;
    private int bytesPerChecksum = 0;
    private int writePacketSize = 0;
    /**
     * Stored as a short, like the table's 2-byte field, so setReplication needs an explicit cast
     * from an int literal, e.g. (short) 3.
     */
    private short replication = 0;
    private int fileBufferSize = 0;
    private boolean encryptDataTransfer = false;
    private long trashInterval = 0;
    private int checksumType = 0;
    /**
     * Null means no URI; pack then writes no string for it, and it unpacks back to null.
     */
    private String keyProviderUri = null;
    /**
     * Held as a signed byte, matching the 1-byte table field; 200 cast to byte is stored and read
     * back as -56.
     */
    private byte storagePolicyId = 0;
}
