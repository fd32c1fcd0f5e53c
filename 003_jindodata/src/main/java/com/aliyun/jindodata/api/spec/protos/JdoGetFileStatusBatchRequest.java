/*
 * Mutable holder for a batch file-status request: a nested task list and a trace id, both null
 * until set. JdoGetFileStatusBatchRequestProto packs and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetFileStatusBatchRequest {

    public JdoGetFileStatusBatchTaskInfoList getTaskList() {
        return taskList;
    }

    public void setTaskList(JdoGetFileStatusBatchTaskInfoList taskList) {
        this.taskList = taskList;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    private JdoGetFileStatusBatchTaskInfoList taskList = null;
    private String traceID = null;
}
