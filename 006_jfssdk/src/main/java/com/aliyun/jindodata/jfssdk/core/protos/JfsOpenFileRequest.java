/*
 * Holds the decoded open-file request that JfsOpenFileRequestProto packs and unpacks.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsOpenFileRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    /**
     * 0 is also the table default, so a zero buffer size is left out of the buffer and still reads
     * back as 0.
     */
    private int bufferSize = 0;
    /**
     * When it is non-null, it is serialized as its own finished buffer and embedded as bytes.
     */
    private JfsExtraOptionsList extraOptionsList = null;
}
