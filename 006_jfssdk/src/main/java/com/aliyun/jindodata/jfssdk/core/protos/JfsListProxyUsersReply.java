/*
 * Holder for a proxy-user listing reply, carrying only a JfsProxyUserList that
 * JfsListProxyUsersReplyProto packs and unpacks.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsListProxyUsersReply {
    public JfsProxyUserList getProxyUserList() {
        return proxyUserList;
    }

    public void setProxyUserList(JfsProxyUserList proxyUserList) {
        this.proxyUserList = proxyUserList;
    }

    private JfsProxyUserList proxyUserList = null;
}
