/*
 * Holds the fields of a file-open request as plain Java values, mirroring JdoOpenFileRequestProto,
 * which fills it in unpack and reads it in pack. The field defaults below match what that class
 * reports for fields absent from a buffer: true for dataVerify, 0 for the numbers and null for the
 * references.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoOpenFileRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getDataVerify() {
        return dataVerify;
    }

    public void setDataVerify(boolean dataVerify) {
        this.dataVerify = dataVerify;
    }

    public String getInodeId() {
        return inodeId;
    }

    public void setInodeId(String inodeId) {
        this.inodeId = inodeId;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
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

    private String path = null;
    /**
     * Starts as true, matching the table's default for slot 1, so a request that never sets it
     * keeps verification on after a round trip.
     */
    private boolean dataVerify = true;
    private String inodeId = null;
    private long size = 0;
    private int bufferSize = 0;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
