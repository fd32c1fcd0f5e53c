/*
 * Mutable holder for an add-proxy-users request: a proxy user list and an extra options list, each
 * null until set and packed by JdoAddProxyUsersRequestProto only when non-null.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoAddProxyUsersRequest {
    public JdoProxyUserList getProxyUserList() {
        return proxyUserList;
    }

    public void setProxyUserList(JdoProxyUserList proxyUserList) {
        this.proxyUserList = proxyUserList;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private JdoProxyUserList proxyUserList = null;
    private JdoExtraOptionsList extraOptionsList = null;
} /* JdoAddProxyUsersRequest */
