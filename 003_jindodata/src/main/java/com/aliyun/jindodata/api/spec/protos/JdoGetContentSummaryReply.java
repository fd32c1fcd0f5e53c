/*
 * Mutable holder for a content summary: a path plus six 64-bit counters for length, file count,
 * directory count, quota, space consumed and space quota. JdoGetContentSummaryReplyProto fills it
 * through unpackTo and reads it back in pack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetContentSummaryReply {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getFileCount() {
        return fileCount;
    }

    public void setFileCount(long fileCount) {
        this.fileCount = fileCount;
    }

    public long getDirCount() {
        return dirCount;
    }

    public void setDirCount(long dirCount) {
        this.dirCount = dirCount;
    }

    public long getQuota() {
        return quota;
    }

    public void setQuota(long quota) {
        this.quota = quota;
    }

    public long getSpaceConsumed() {
        return spaceConsumed;
    }

    public void setSpaceConsumed(long spaceConsumed) {
        this.spaceConsumed = spaceConsumed;
    }

    public long getSpaceQuota() {
        return spaceQuota;
    }

    public void setSpaceQuota(long spaceQuota) {
        this.spaceQuota = spaceQuota;
    }

    /**
     * Every counter starts at 0, the same value the binary reader returns for an absent field. A
     * fresh holder and one unpacked from an empty table therefore hold the same numbers.
     */
    private String path = null;
    private long length = 0L;
    private long fileCount = 0L;
    private long dirCount = 0L;
    private long quota = 0L;
    private long spaceConsumed = 0L;
    private long spaceQuota = 0L;
}
