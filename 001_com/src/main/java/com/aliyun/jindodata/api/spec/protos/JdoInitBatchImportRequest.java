/*
 * Mutable holder for a batch-import initialization request, made of a type string, a version
 * string and an optional options list. JdoInitBatchImportRequestProto fills it and reads it, and
 * null fields are omitted when packed.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoInitBatchImportRequest {
    private String type = null;
    private String jfsVersion = null;
    private JdoExtraOptionsList extraOptionsList = null;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJfsVersion() {
        return jfsVersion;
    }

    public void setJfsVersion(String jfsVersion) {
        this.jfsVersion = jfsVersion;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }
}
