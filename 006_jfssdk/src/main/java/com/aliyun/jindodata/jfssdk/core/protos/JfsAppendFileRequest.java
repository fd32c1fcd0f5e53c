package com.aliyun.jindodata.jfssdk.core.protos;

/**
 * Plain holder for an append request. JfsAppendFileRequestProto converts it to and from the wire
 * form.
 */
public class JfsAppendFileRequest {
    /**
     * 要追加的文件路径
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
    /**
     * 预留字段
     */
    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }
    /**
     * trace id
     */
    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }


    /**
     * Every field defaults to null, and pack omits null fields entirely.
     */
    private String path = null;
    private JfsExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
