/*
 * Mutable paging request for user-groups mappings, with a maxKeys count, a marker string and extra
 * options. The proto fills it on unpack and reads it on pack. A maxKeys of 0 and null fields are
 * omitted when packed.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsListUserGroupsMappingsRequest {
    public long getMaxKeys() {
        return maxKeys;
    }

    public void setMaxKeys(long maxKeys) {
        this.maxKeys = maxKeys;
    }

    public String getMarker() {
        return marker;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private long maxKeys = 0;
    private String marker = null;
    private JfsExtraOptionsList extraOptionsList = null;
}
