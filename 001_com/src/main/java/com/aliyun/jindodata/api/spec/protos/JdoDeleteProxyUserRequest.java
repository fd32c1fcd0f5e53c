/*
 * Plain mutable holder for a proxy-user deletion request, a user name and an extra-options list,
 * both null until set; JdoDeleteProxyUserRequestProto fills it and reads it.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoDeleteProxyUserRequest {
    public String getProxyUser() {
        return proxyUser;
    }

    public void setProxyUser(String proxyUser) {
        this.proxyUser = proxyUser;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String proxyUser = null;
    private JdoExtraOptionsList extraOptionsList = null;
}
