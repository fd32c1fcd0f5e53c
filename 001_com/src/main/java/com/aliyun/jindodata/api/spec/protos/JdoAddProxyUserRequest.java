/*
 * Mutable holder for an add-proxy-user request: one proxy user and an extra options list, each
 * null until set, which JdoAddProxyUserRequestProto.pack reads and unpack fills.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoAddProxyUserRequest {
    public JdoProxyUser getProxyUser() {
        return proxyUser;
    }

    public void setProxyUser(JdoProxyUser proxyUser) {
        this.proxyUser = proxyUser;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private JdoProxyUser proxyUser = null;
    private JdoExtraOptionsList extraOptionsList = null;
} /* JdoAddProxyUserRequest */
