/*
 * Plain mutable holder for a batch rename request: a task list and a trace ID, both null until
 * they are set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRenameBatchRequest {
    public JdoRenameBatchTaskInfoList getTaskList() {
        return taskList;
    }

    public void setTaskList(JdoRenameBatchTaskInfoList taskList) {
        this.taskList = taskList;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    private JdoRenameBatchTaskInfoList taskList = null;
    private String traceID = null;
}
