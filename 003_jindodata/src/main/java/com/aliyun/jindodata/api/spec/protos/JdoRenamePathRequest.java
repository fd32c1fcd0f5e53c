/*
 * Holds the inputs of a rename call: source and destination paths, extra options and trace ID.
 * Setters store references as given, with no check that the paths differ or are non-null, and
 * getters return the same references.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoRenamePathRequestProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoRenamePathRequest {
    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public String getDstPath() {
        return dstPath;
    }

    public void setDstPath(String dstPath) {
        this.dstPath = dstPath;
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

    private String srcPath = null;
    private String dstPath = null;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
