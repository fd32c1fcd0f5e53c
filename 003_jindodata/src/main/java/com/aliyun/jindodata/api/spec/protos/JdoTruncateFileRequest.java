/*
 * Holds the inputs of a truncate call: path, target size, extra options and trace ID; setters
 * store them as given.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoTruncateFileRequestProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoTruncateFileRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsList extraOptionsList) {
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
     * Starts at 0 and is not checked, so any long value, negative included, passes through this
     * holder unchanged.
     */
    private long size = 0L;
    private com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
