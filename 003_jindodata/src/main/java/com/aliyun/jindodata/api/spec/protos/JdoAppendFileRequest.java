/*
 * Plain holder for an append-file request: a path, reserved extra options and a trace id, each
 * null until set. JdoAppendFileRequestProto.pack serialises it, and unpack rebuilds one from a
 * FlatBuffer.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoAppendFileRequest {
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
    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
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


    private String path = null;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
