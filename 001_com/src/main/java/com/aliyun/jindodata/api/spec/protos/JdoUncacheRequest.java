/*
 * Mutable holder for an uncache request's path and extra options, both starting null.
 * JdoUncacheRequestProto.pack writes a non-null options list as a nested buffer and omits null
 * fields.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoUncacheRequestProto.
 */
public class JdoUncacheRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    private JdoExtraOptionsList extraOptionsList = null;
}
