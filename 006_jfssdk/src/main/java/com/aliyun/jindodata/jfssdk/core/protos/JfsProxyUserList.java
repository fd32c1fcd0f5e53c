/*
 * Wraps the array of proxy-user entries that JfsProxyUserListProto packs and unpacks.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsProxyUserList {
    public JfsProxyUser[] getProxyUsers() {
        return proxyUsers;
    }

    public void setProxyUsers(JfsProxyUser[] proxyUsers) {
        this.proxyUsers = proxyUsers;
    }

    /**
     * After unpacking, this is never null, even when the buffer had no vector.
     */
    private JfsProxyUser[] proxyUsers = null;
}
