/*
 * Plain holder for a get-xattr request: target path, namespace number, attribute name and optional
 * extra options.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsGetXattrRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getXAttrNs() {
        return xAttrNs;
    }

    public void setXAttrNs(int xAttrNs) {
        this.xAttrNs = xAttrNs;
    }

    public String getXAttrName() {
        return xAttrName;
    }

    public void setXAttrName(String xAttrName) {
        this.xAttrName = xAttrName;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    /**
     * Defaults to 0, the same value the encoded table reports when the namespace field is absent,
     * so an unset namespace survives a pack and unpack round trip.
     */
    private int xAttrNs = 0;
    private String xAttrName = null;
    private JfsExtraOptionsList extraOptionsList = null;
}
