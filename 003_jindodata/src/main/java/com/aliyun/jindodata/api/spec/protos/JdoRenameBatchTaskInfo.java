package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoRenameBatchTaskInfoProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoRenameBatchTaskInfo {
    public String getOldPath() {
        return oldPath;
    }

    public void setOldPath(String oldPath) {
        this.oldPath = oldPath;
    }

    public String getNewPath() {
        return newPath;
    }

    public void setNewPath(String newPath) {
        this.newPath = newPath;
    }

    private String oldPath = null;
    private String newPath = null;
}
