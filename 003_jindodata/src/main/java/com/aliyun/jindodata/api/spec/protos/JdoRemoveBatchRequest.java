/*
 * Mutable holder for a batch-remove request in unpacked form, with a task list and a trace ID that
 * are both null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRemoveBatchRequest {
  public JdoRemoveBatchTaskInfoList getTaskList() {
    return taskList;
  }

  public void setTaskList(JdoRemoveBatchTaskInfoList taskList) {
    this.taskList = taskList;
  }

  public String getTraceID() {
    return traceID;
  }

  public void setTraceID(String traceID) {
    this.traceID = traceID;
  }

  private JdoRemoveBatchTaskInfoList taskList = null;
  private String traceID = null;
}
