/*
 * Holds the unpacked rules. When the table has no vector, unpacking yields an empty array rather
 * than null.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoProxyUserListProto.
 */
public class JdoProxyUserList {
    public JdoProxyUser[] getProxyUsers() {
        return proxyUsers;
    }

    public void setProxyUsers(JdoProxyUser[] proxyUsers) {
        this.proxyUsers = proxyUsers;
    }

    private JdoProxyUser[] proxyUsers = null;
}
