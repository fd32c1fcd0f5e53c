/*
 * Mutable holder for one page of an iterative directory listing: a status list, a truncated flag
 * and two continuation markers. Its accessors only get and set fields, and nothing here checks
 * that the markers are present when truncated is true.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdolistDirectoryIterativeReplyProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdolistDirectoryIterativeReply {
    public JdoFileStatusList getStatusList() {
        return statusList;
    }

    public void setStatusList(JdoFileStatusList statusList) {
        this.statusList = statusList;
    }

    public boolean getTruncated() {
        return truncated;
    }

    public void setTruncated(boolean truncated) {
        this.truncated = truncated;
    }

    public String getNextMarker() {
        return nextMarker;
    }

    public void setNextMarker(String nextMarker) {
        this.nextMarker = nextMarker;
    }

    public String getNextVersionIdMarker() {
        return nextVersionIdMarker;
    }

    public void setNextVersionIdMarker(String nextVersionIdMarker) {
        this.nextVersionIdMarker = nextVersionIdMarker;
    }

    private JdoFileStatusList statusList = null;
    /**
     * Primitive, so unlike the other fields it has no unset state and reads false until set.
     */
    private boolean truncated = false;
    private String nextMarker = null;
    private String nextVersionIdMarker = null;
}
