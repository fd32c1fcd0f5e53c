/*
 * Mutable holder for a set-ACL request: a path, the ACL entries to apply, extra options and a
 * trace ID. Every field starts null until its setter assigns it.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsFileSetAclRequest {
    private String path = null;
    /**
     * Entries carried by the request; this stays null, not an empty list, until setAclEntryList is
     * called.
     */
    private JfsFileAclEntryList aclEntryList = null;
    private JfsExtraOptionsList extraOptionsList = null;
    private String traceID = null;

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
}
