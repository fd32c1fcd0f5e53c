/*
 * Mutable holder for a path, an ACL entry list, an extra-options list and a trace ID, all null
 * until set; JdoFileModifyAclEntriesRequestProto.pack turns each null field into an omitted slot.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileModifyAclEntriesRequest {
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
     * Holds the whole entry list; unpack sets it to null when the serialized slot is missing.
     */
    private JdoFileAclEntryList aclEntryList = null;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
