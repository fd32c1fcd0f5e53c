/*
 * Holds a path, an ACL entry list, an extra options list and a trace ID as mutable fields, all
 * null until set. Each setter just stores the reference it is given, so later changes to a
 * passed-in list object are visible through the getter.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileSetAclRequest {
    private String path = null;
    private JdoFileAclEntryList aclEntryList = null;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;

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
}
