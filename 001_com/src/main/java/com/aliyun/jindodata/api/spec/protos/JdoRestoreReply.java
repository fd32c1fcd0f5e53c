package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoRestoreReplyProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoRestoreReply {
    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String[] getRestoreItems() {
        return restoreItems;
    }

    public void setRestoreItems(String[] restoreItems) {
        this.restoreItems = restoreItems;
    }

    public JdoErrorPathList getSkipList() {
        return skipList;
    }

    public void setSkipList(JdoErrorPathList skipList) {
        this.skipList = skipList;
    }

    private String requestId = null;
    private String[] restoreItems = null;
    private JdoErrorPathList skipList = null;
}
