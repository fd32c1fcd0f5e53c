/*
 * Holds a decoded object-tagging request: a path, a list of key-value tags and the extra options.
 * Any member may be left null.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsPutObjectTaggingRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JfsStringKeyValuePairList getTags() {
        return tags;
    }

    public void setTags(JfsStringKeyValuePairList tags) {
        this.tags = tags;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    private JfsStringKeyValuePairList tags = null;
    /**
     * All three members start as null, so a request with no setters called carries no path, no
     * tags and no options.
     */
    private JfsExtraOptionsList extraOptionsList = null;
}
