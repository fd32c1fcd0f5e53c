/*
 * Plain mutable holder for a path and an extra-options list, both null until set, which
 * JfsUnsetStoragePolicyRequestProto fills when unpacking and reads when packing; a null field is
 * left out of the packed table.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsUnsetStoragePolicyRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String value) {
        this.path = value;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList value) {
        this.extraOptionsList = value;
    }

    private String path;
    private JfsExtraOptionsList extraOptionsList;

    public JfsUnsetStoragePolicyRequest() {
        path = null;
        extraOptionsList = null;
    }

}
