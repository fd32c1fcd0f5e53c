/*
 * Plain holder for an allow-snapshot request: a path, reserved extra options and a trace id, each
 * null until set. JdoAllowSnapshotRequestProto.pack serialises it into a FlatBuffer, and unpack
 * builds a new one from such a buffer.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * 请求配置
 */
public class JdoAllowSnapshotRequest {
    /**
     * 做Snapshot的路径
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
