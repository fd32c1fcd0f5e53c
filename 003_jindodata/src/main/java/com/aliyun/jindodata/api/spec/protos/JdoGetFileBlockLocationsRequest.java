/*
 * Mutable holder for a block-locations request: a path, a byte range given by start and len, a
 * logicBlockSize, optional extra options and a traceID.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetFileBlockLocationsRequest {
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

    public long getLogicBlockSize() {
        return logicBlockSize;
    }

    public void setLogicBlockSize(long logicBlockSize) {
        this.logicBlockSize = logicBlockSize;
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

    /**
     * Reference fields default to null and numeric fields to 0. An untouched holder therefore
     * carries no path, no options and no trace ID, and zero for start, len and logicBlockSize.
     */
    private String path = null;
    private long start = 0L;
    private long len = 0L;
    private long logicBlockSize = 0L;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
