/*
 * Holds the extra options, path and field names of a dump-inventory request.
 * JfsDumpInventoryRequestProto.unpackTo always sets fields to an array, which is empty when the
 * message had none, so after unpacking fields is never null.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

/**
 * Plain holder for a dump-inventory request; each field stays null until set.
 */
public class JfsDumpInventoryRequest {
    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String[] getFields() {
        return fields;
    }

    public void setFields(String[] fields) {
        this.fields = fields;
    }

    private JfsExtraOptionsList extraOptionsList = null;
    private String path = null;
    private String[] fields = null;
}
