/*
 * Mutable holder for a request to modify ACL entries on a path: the path, the entries to apply,
 * optional extra options and a trace ID, each null until set. JfsFileModifyAclEntriesRequestProto
 * packs and unpacks all four.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsFileModifyAclEntriesRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JfsFileAclEntryList getAclEntryList() {
        return aclEntryList;
    }

    public void setAclEntryList(JfsFileAclEntryList aclEntryList) {
        this.aclEntryList = aclEntryList;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    private String path = null;
    /**
     * A null list is packed as an absent field and unpacks back to null.
     */
    private JfsFileAclEntryList aclEntryList = null;
    private JfsExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
