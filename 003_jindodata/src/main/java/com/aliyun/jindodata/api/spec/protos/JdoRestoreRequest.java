/*
 * Plain holder for a restore request: a path, a day count, extra options and a trace ID, with
 * getters and setters that do not check their values.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRestoreRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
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
     * days is a primitive int, so unlike the other fields it has no null state, and an unset count
     * reads as 0.
     */
    private int days = 0;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
