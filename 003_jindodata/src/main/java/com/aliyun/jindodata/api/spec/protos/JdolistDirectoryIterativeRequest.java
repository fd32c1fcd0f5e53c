/*
 * Plain mutable holder for eleven listing-request values. Each starts at null, false or 0 and is
 * set on its own, with no checks between them.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdolistDirectoryIterativeRequest {

    private String path = null;
    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }

    private boolean recursive = false;
    public boolean getRecursive() {
        return recursive;
    }
    public void setRecursive(boolean recursive) {
        this.recursive = recursive;
    }

    private boolean isSummary = false;
    public boolean getIsSummary() {
        return isSummary;
    }
    public void setIsSummary(boolean isSummary) {
        this.isSummary = isSummary;
    }

    /**
     * Stored as given with no range check, so 0 or a negative count stays as set; 0 is also the
     * starting value.
     */
    private int maxKeys = 0;
    public int getMaxKeys() {
        return maxKeys;
    }
    public void setMaxKeys(int maxKeys) {
        this.maxKeys = maxKeys;
    }

    private boolean iterative = false;
    public boolean getIterative() {
        return iterative;
    }
    public void setIterative(boolean iterative) {
        this.iterative = iterative;
    }

    /**
     * marker, versionIdMarker and continuationToken are independent strings. Setting one does not
     * clear the others, so a caller that reuses this object must reset each one itself.
     */
    private String marker = null;
    public String getMarker() {
        return marker;
    }
    public void setMarker(String marker) {
        this.marker = marker;
    }

    private boolean versions = false;
    public boolean getVersions() {
        return versions;
    }
    public void setVersions(boolean versions) {
        this.versions = versions;
    }

    private String versionIdMarker = null;
    public String getVersionIdMarker() {
        return versionIdMarker;
    }
    public void setVersionIdMarker(String versionIdMarker) {
        this.versionIdMarker = versionIdMarker;
    }

    private String continuationToken = null;
    public String getContinuationToken() {
        return continuationToken;
    }
    public void setContinuationToken(String continuationToken) {
        this.continuationToken = continuationToken;
    }

    /**
     * Kept by reference, so later changes to the list passed in are visible through
     * getExtraOptionsList.
     */
    private JdoExtraOptionsList extraOptionsList = null;
    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }
    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String traceID = null;
    public String getTraceID() {
        return traceID;
    }
    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }
}
