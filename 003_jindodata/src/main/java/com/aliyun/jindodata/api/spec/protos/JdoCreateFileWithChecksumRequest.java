/*
 * Mutable holder for a path, a checksum string, an extra option list and a trace ID, each null
 * until set and returned exactly as stored.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoCreateFileWithChecksumRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    /**
     * Keeps the caller's list by reference; no copy is made.
     */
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
    private String checksum = null;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
