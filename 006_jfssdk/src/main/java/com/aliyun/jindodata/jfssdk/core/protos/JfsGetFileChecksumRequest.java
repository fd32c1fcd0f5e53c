/*
 * Plain holder for path, a one-byte checksumAlgorithm code, blockSize and optional extra options,
 * packed and unpacked by JfsGetFileChecksumRequestProto through these accessors.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsGetFileChecksumRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public byte getChecksumAlgorithm() {
        return checksumAlgorithm;
    }

    public void setChecksumAlgorithm(byte checksumAlgorithm) {
        this.checksumAlgorithm = checksumAlgorithm;
    }

    public long getBlockSize() {
        return blockSize;
    }

    public void setBlockSize(long blockSize) {
        this.blockSize = blockSize;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    /**
     * Zero matches the wire default for both checksumAlgorithm and blockSize, so unset values are
     * not stored and read back as 0.
     */
    private byte checksumAlgorithm = 0;
    private long blockSize = 0;
    private JfsExtraOptionsList extraOptionsList = null;
}
