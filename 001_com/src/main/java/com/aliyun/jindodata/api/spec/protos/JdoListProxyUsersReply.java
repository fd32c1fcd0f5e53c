package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoListProxyUsersReplyProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoListProxyUsersReply {
    public JdoProxyUserList getProxyUserList() {
        return proxyUserList;
    }

    public void setProxyUserList(JdoProxyUserList proxyUserList) {
        this.proxyUserList = proxyUserList;
    }

    public boolean getIsTruncated() {
        return isTruncated;
    }

    public void setIsTruncated(boolean isTruncated) {
        this.isTruncated = isTruncated;
    }

    public String getNextMarker() {
        return nextMarker;
    }

    public void setNextMarker(String nextMarker) {
        this.nextMarker = nextMarker;
    }

    private JdoProxyUserList proxyUserList = null;
    private boolean isTruncated = false;
    private String nextMarker = null;
}
