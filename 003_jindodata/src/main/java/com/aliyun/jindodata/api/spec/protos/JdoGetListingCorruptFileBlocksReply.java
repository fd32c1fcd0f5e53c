/*
 * Mutable reply for one page of a corrupt-file-blocks listing: a status list, a truncated flag and
 * a next marker. The defaults are null, false and null, so an unset reply reads as not truncated
 * with no next marker.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetListingCorruptFileBlocksReply {
    public JdoFileStatusWithCorruptCheckList getStatusWithCorruptCheckList() {
        return statusWithCorruptCheckList;
    }

    public void setStatusWithCorruptCheckList(JdoFileStatusWithCorruptCheckList statusWithCorruptCheckList) {
        this.statusWithCorruptCheckList = statusWithCorruptCheckList;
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

    private JdoFileStatusWithCorruptCheckList statusWithCorruptCheckList = null;
    private boolean truncated = false;
    private String nextMarker = null;
}
