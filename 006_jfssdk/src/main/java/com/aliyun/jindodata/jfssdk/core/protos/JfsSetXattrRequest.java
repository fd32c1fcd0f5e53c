/*
 * Plain holder for a set-xattr request that JfsSetXattrRequestProto fills on unpack and reads on
 * pack. Null strings and a null options list travel as absent fields.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsSetXattrRequest {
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
    public String getXAttrValue() {
        return xAttrValue;
    }
    public void setXAttrValue(String xAttrValue) {
        this.xAttrValue = xAttrValue;
    }
    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }
    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    /**
     * A value of 0 matches the wire default, so an untouched namespace is omitted when packed and
     * reads back as 0.
     */
    private int xAttrNs = 0;
    private String xAttrName = null;
    private String xAttrValue = null;
    private JfsExtraOptionsList extraOptionsList = null;
}
