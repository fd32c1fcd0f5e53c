/*
 * Mutable holder for a set-times request: a path, two long time values named atime and mtime, and
 * optional extra options.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsSetTimesRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getAtime() {
        return atime;
    }

    public void setAtime(long atime) {
        this.atime = atime;
    }

    public long getMtime() {
        return mtime;
    }

    public void setMtime(long mtime) {
        this.mtime = mtime;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    /**
     * Both times start at 0, and the path and options start at null; the holder does no checks of
     * its own.
     */
    private String path = null;
    private long atime = 0;
    private long mtime = 0;
    private JfsExtraOptionsList extraOptionsList = null;
}
