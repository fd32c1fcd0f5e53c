/*
 * Holds the inputs of a set-times call: path, access time, modification time, extra options and
 * trace ID, each stored as given with no check.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoSetTimesRequestProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoSetTimesRequest {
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
     * Both times start at 0 and are not range-checked; an unset time and an explicit 0 look the
     * same.
     */
    private long atime = 0L;
    private long mtime = 0L;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
