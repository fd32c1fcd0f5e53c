/*
 * A plain holder for an add-proxy-users request: a list of proxy users and an extra options list,
 * both null until set; a null field is omitted by JfsAddProxyUsersRequestProto.pack.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsAddProxyUsersRequest {
    public JfsProxyUserList getProxyUserList() {
        return proxyUserList;
    }

    public void setProxyUserList(JfsProxyUserList proxyUserList) {
        this.proxyUserList = proxyUserList;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private JfsProxyUserList proxyUserList = null;
    private JfsExtraOptionsList extraOptionsList = null;
} /* JfsAddProxyUsersRequest */
