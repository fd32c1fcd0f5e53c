/*
 * Holds a file-checksum request as plain mutable fields. JdoGetFileChecksumRequestProto.unpack
 * fills it and JdoGetFileChecksumRequestProto.pack reads it.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetFileChecksumRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getChecksumAlgorithm() {
        return checksumAlgorithm;
    }

    public void setChecksumAlgorithm(int checksumAlgorithm) {
        this.checksumAlgorithm = checksumAlgorithm;
    }

    public long getBlockSize() {
        return blockSize;
    }

    public void setBlockSize(long blockSize) {
        this.blockSize = blockSize;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    private String path = null;
    /**
     * The starting values 0 and -1 match the table defaults for checksumAlgorithm and blockSize.
     * Packing an untouched object therefore writes neither field, and unpacking returns the same 0
     * and -1.
     */
    private int checksumAlgorithm = 0;
    private long blockSize = -1;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
