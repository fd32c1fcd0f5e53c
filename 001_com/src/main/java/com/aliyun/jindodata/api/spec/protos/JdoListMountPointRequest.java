/*
 * Plain holder for a list-mount-point request, filled by JdoListMountPointRequestProto.unpack and
 * read by its pack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoListMountPointRequest {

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

    /**
     * A null field is packed as an absent table field.
     */
    private String path = null;
    private JdoExtraOptionsList extraOptionsList = null;
}
