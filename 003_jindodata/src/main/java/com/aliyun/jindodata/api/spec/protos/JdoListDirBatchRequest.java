/*
 * Holds an unpacked batch listing request, a task list and a trace id, both null until set;
 * JdoListDirBatchRequestProto fills and reads it.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoListDirBatchRequest {

    public JdoListDirBatchTaskInfoList getTaskList() {
        return taskList;
    }

    public void setTaskList(JdoListDirBatchTaskInfoList taskList) {
        this.taskList = taskList;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    private JdoListDirBatchTaskInfoList taskList = null;
    private String traceID = null;
}
