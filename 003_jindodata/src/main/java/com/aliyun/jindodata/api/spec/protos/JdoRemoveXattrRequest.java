/*
 * Plain mutable holder for a remove-extended-attribute request, filled by
 * JdoRemoveXattrRequestProto.unpackTo and read by its pack method to build the wire form.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRemoveXattrRequest {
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

    public boolean getRecursive() {
        return recursive;
    }

    public void setRecursive(boolean recursive) {
        this.recursive = recursive;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    /**
     * Unset fields keep these values. pack writes a null string or options list as an absent
     * field, and unpacking an absent field gives the same defaults, so they survive a round trip.
     */
    private String path = null;
    private int xAttrNs = 0;
    private String xAttrName = null;
    private boolean recursive = false;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
