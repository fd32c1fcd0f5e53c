/*
 * Holds the unpacked form of a request with an int cap defaulting to 0, a path string and an
 * extra-options list, both null until set; JfsHasCapOfRequestProto copies these in and out.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsHasCapOfRequest {
    public int getCap() {
        return cap;
    }

    public void setCap(int cap) {
        this.cap = cap;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private int cap = 0;
    private String path = null;
    private JfsExtraOptionsList extraOptionsList = null;
}
