/*
 * Holds a decoded directory-statistics reply as eight mutable long fields, filled by
 * JfsGetDirectoryStatsReplyProto.unpackTo and read back by its pack. Every field starts at 0, the
 * same value the binary form leaves unwritten.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsGetDirectoryStatsReply {
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDirectoryCount() {
        return directoryCount;
    }

    public void setDirectoryCount(long directoryCount) {
        this.directoryCount = directoryCount;
    }

    public long getFileCount() {
        return fileCount;
    }

    public void setFileCount(long fileCount) {
        this.fileCount = fileCount;
    }

    public long getStdSize() {
        return stdSize;
    }

    public void setStdSize(long stdSize) {
        this.stdSize = stdSize;
    }

    public long getIaSize() {
        return iaSize;
    }

    public void setIaSize(long iaSize) {
        this.iaSize = iaSize;
    }

    public long getArSize() {
        return arSize;
    }

    public void setArSize(long arSize) {
        this.arSize = arSize;
    }

    public long getColdarSize() {
        return coldarSize;
    }

    public void setColdarSize(long coldarSize) {
        this.coldarSize = coldarSize;
    }

    public long getDeepColdarSize() {
        return deepColdarSize;
    }

    public void setDeepColdarSize(long deepColdarSize) {
        this.deepColdarSize = deepColdarSize;
    }

    /**
     * The binary form omits zero values, so a field that stays 0 here is not stored on pack and
     * comes back as 0 on unpack. Zero and never-set therefore cannot be told apart.
     */
    private long size = 0;
    private long directoryCount = 0;
    private long fileCount = 0;
    private long stdSize = 0;
    private long iaSize = 0;
    private long arSize = 0;
    private long coldarSize = 0;
    private long deepColdarSize = 0;
}
