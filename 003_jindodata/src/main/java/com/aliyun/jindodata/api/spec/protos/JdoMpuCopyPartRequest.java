/*
 * Holds the inputs of a multipart copy-part call as plain mutable fields: source and destination
 * paths, upload ID, part number, a start and end value, extra options and a trace ID. Each setter
 * stores what it is given with no check or copy, so later changes to a shared JdoExtraOptionsList
 * show through here.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoMpuCopyPartRequestProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoMpuCopyPartRequest {
    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public String getDestPath() {
        return destPath;
    }

    public void setDestPath(String destPath) {
        this.destPath = destPath;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public long getPartNum() {
        return partNum;
    }

    public void setPartNum(long partNum) {
        this.partNum = partNum;
    }

    public long getStartValue() {
        return startValue;
    }

    public void setStartValue(long startValue) {
        this.startValue = startValue;
    }

    public long getEndValue() {
        return endValue;
    }

    public void setEndValue(long endValue) {
        this.endValue = endValue;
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

    private String srcPath = null;
    private String destPath = null;
    private String uploadId = null;
    /**
     * The three long fields start at 0 and are stored as given; nothing here relates the start and
     * end values to each other or limits the part number, which is a long here but an int in the
     * upload-part request.
     */
    private long partNum = 0L;
    private long startValue = 0L;
    private long endValue = 0L;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
