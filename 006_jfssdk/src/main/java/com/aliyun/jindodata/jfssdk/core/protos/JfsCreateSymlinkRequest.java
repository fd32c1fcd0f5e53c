/*
 * Carries the fields of a create-symlink request as callers set them: two strings, a
 * parent-creation switch and an optional list of extra options.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

/**
 * Plain holder for a create-symlink request: path is the link to create, link its target.
 */
public class JfsCreateSymlinkRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean getCreateParent() {
        return createParent;
    }

    public void setCreateParent(boolean createParent) {
        this.createParent = createParent;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    private String link = null;
    /**
     * Unlike the other fields it has no null state, so an unset value reads false.
     */
    private boolean createParent;
    /**
     * Starts null, meaning no extra options were given.
     */
    private JfsExtraOptionsList extraOptionsList = null;
}
