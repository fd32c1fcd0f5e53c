/*
 * Mutable holder for a delete-proxy-user request, made of a proxy user name and an extra options
 * list, both null by default. JfsDeleteProxyUserRequestProto packs it and unpacks into it.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsDeleteProxyUserRequest {
    public String getProxyUser() {
        return proxyUser;
    }

    public void setProxyUser(String proxyUser) {
        this.proxyUser = proxyUser;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String proxyUser = null;
    private JfsExtraOptionsList extraOptionsList = null;
}
