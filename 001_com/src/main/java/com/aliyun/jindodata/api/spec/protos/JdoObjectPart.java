package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjectPartProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoObjectPart {
    public int getPartNum() {
        return partNum;
    }

    public void setPartNum(int partNum) {
        this.partNum = partNum;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    private int partNum = 0;
    private long size = 0L;
    private String eTag = null;
}
