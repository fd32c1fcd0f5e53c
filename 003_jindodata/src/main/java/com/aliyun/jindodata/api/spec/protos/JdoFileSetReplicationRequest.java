/*
 * Plain mutable request holder for setting replication: a path, an int replication count, an
 * extra-options list and a trace ID.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileSetReplicationRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getReplication() {
        return replication;
    }

    public void setReplication(int replication) {
        this.replication = replication;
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
     * Every field starts as null or 0, and each getter returns whatever was last set, with no
     * checks on the values.
     */
    private String path = null;
    private int replication = 0;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
