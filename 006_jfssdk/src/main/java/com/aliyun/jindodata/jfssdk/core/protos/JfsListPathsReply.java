/*
 * Holder for one page of a path listing: the status list, a truncated flag and the marker to
 * continue from.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsListPathsReply {
    public JfsFileStatusList getStatusList() {
        return statusList;
    }

    public void setStatusList(JfsFileStatusList statusList) {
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

    private JfsFileStatusList statusList = null;
    /**
     * truncated defaults to false and nextMarker to null; this class does not check that a true
     * flag comes with a marker.
     */
    private boolean truncated = false;
    private String nextMarker = null;
}
