/*
 * Mutable holder for the inputs of a symlink creation request, with one getter and setter per
 * field and no checks.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoCreateSymlinkRequest {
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

    /**
     * Starts false, so an unset flag reads the same as an explicit false.
     */
    public void setCreateParent(boolean createParent) {
        this.createParent = createParent;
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

    /**
     * path and link start null and are stored exactly as given; the setters do not compare or
     * check them.
     */
    private String path = null;
    private String link = null;
    private boolean createParent = false;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
