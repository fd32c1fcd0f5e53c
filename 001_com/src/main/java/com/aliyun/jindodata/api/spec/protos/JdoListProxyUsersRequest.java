package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoListProxyUsersRequestProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoListProxyUsersRequest {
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

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private long maxKeys = 0L;
    private String marker = null;
    private JdoExtraOptionsList extraOptionsList = null;
}
