/*
 * Holds the unpacked form of a request with a type string, a jfsVersion string and an
 * extra-options list, each null until set; JfsInitBatchImportRequestProto copies these in and out.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsInitBatchImportRequest {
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

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String type = null;
    private String jfsVersion = null;
    private JfsExtraOptionsList extraOptionsList = null;
}
