/*
 * Unpacked form of JdoAtomicCacheRequestProto, filled by its unpackTo and read by its pack. A null
 * path or extraOptionsList is left out of the packed buffer. recursive starts false, which the
 * reader cannot tell apart from an absent field.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoAtomicCacheRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getRecursive() {
        return recursive;
    }

    public void setRecursive(boolean recursive) {
        this.recursive = recursive;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    private boolean recursive = false;
    private JdoExtraOptionsList extraOptionsList = null;
}
