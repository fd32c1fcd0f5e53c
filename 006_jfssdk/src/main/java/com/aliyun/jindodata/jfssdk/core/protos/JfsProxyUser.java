/*
 * Holds one decoded proxy-user entry as four nullable strings, which JfsProxyUserProto fills from
 * and writes to a buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsProxyUser {
    public String getProxyUser() {
        return proxyUser;
    }

    public void setProxyUser(String proxyUser) {
        this.proxyUser = proxyUser;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getHosts() {
        return hosts;
    }

    public void setHosts(String hosts) {
        this.hosts = hosts;
    }

    /**
     * Each null field is omitted when packed and reads back as null.
     */
    private String proxyUser = null;
    private String users = null;
    private String groups = null;
    private String hosts = null;
}
