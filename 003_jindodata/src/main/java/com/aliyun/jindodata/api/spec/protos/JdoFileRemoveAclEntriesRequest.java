/*
 * Mutable holder for a path, an ACL entry list, an extra-options list and a trace ID, each
 * starting as null; the setters accept any value, null included, with no checks.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileRemoveAclEntriesRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JdoFileAclEntryList getAclEntryList() {
        return aclEntryList;
    }

    public void setAclEntryList(JdoFileAclEntryList aclEntryList) {
        this.aclEntryList = aclEntryList;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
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
     * The whole entry list is held by reference; the setter stores the given object itself, so
     * later changes to it show here.
     */
    private JdoFileAclEntryList aclEntryList = null;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
