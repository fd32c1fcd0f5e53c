/*
 * A plain holder for an add-proxy-user request: a proxy user and an extra options list, each null
 * until set; JfsAddProxyUserRequestProto.pack leaves null fields out and unpackTo sets absent ones
 * to null.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsAddProxyUserRequest {
    public JfsProxyUser getProxyUser() {
        return proxyUser;
    }

    public void setProxyUser(JfsProxyUser proxyUser) {
        this.proxyUser = proxyUser;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private JfsProxyUser proxyUser = null;
    private JfsExtraOptionsList extraOptionsList = null;
} /* JfsAddProxyUserRequest */
