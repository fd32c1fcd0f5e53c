/*
 * Mutable holder for a truncate-file request: a path, a long size and optional extra options.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsTruncateFileRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    /**
     * The size starts at 0, and the path and options at null; the setters accept any value,
     * including a negative size.
     */
    private String path = null;
    private long size = 0;
    private JfsExtraOptionsList extraOptionsList = null;
}
