package com.aliyun.jindodata.jfssdk.core.protos;

/**
 * Plain holder for a set-replication request. replication starts at -1, the proto default, which
 * means not set.
 */
public class JfsFileSetReplicationRequest {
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

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    private int replication = -1;
    private JfsExtraOptionsList extraOptionsList = null;
}
