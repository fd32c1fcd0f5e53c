/*
 * Mutable holder for a commit request: a path and an upload ID, an object part list, extra options
 * and a trace ID.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoMpuCommitRequestProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoMpuCommitRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public JdoObjectPartList getObjectPartList() {
        return objectPartList;
    }

    /**
     * Keeps the given part list by reference, so changes made to that list after this call are
     * seen here.
     */
    public void setObjectPartList(JdoObjectPartList objectPartList) {
        this.objectPartList = objectPartList;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    /**
     * The options object is held by reference in the same way as the part list; nothing is copied
     * or validated.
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
    private String uploadId = null;
    private JdoObjectPartList objectPartList = null;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
