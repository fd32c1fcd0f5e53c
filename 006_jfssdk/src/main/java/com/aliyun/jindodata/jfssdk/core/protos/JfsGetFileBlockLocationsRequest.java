/*
 * Plain mutable holder for path, start, len and an optional JfsExtraOptionsList, read by
 * JfsGetFileBlockLocationsRequestProto.pack and filled by its unpackTo.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsGetFileBlockLocationsRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getLen() {
        return len;
    }

    public void setLen(long len) {
        this.len = len;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    /**
     * Zero is also the wire default, so an unset start or len is not stored and reads back as 0.
     */
    private long start = 0;
    private long len = 0;
    private JfsExtraOptionsList extraOptionsList = null;
}
