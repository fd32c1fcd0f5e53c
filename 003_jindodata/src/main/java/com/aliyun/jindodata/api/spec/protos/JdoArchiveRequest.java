/*
 * Plain holder for an archive request: path, target storage class, reserved extra options and
 * trace id. JdoArchiveRequestProto.pack serialises it, and unpack builds one from a buffer.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * 请求配置
 */
public class JdoArchiveRequest {
    /**
     * 需要转成归档或冷归档存储的路径
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
    /**
     * 目标存储类型
     */
    public int getStorageClass() {
        return storageClass;
    }

    public void setStorageClass(int storageClass) {
        this.storageClass = storageClass;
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
    /**
     * Defaults to 0. pack passes it to addInt, whose default is also 0, so a 0 is left out of the
     * buffer and still reads back as 0.
     */
    private int storageClass = 0;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
