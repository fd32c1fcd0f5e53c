/*
 * Plain mutable holder for a set-storage-policy request: path, an int storage policy, nested extra
 * options and a trace ID, each with a getter and setter.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoSetStoragePolicyRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getStoragePolicy() {
        return storagePolicy;
    }

    public void setStoragePolicy(int storagePolicy) {
        this.storagePolicy = storagePolicy;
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
     * Fields start as null or 0, so an unset request has no path, policy 0 and no extra options.
     */
    private String path = null;
    private int storagePolicy = 0;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
