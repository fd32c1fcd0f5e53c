/*
 * Plain object form of a batch content-summary request: a task list and a trace ID, both null
 * until set through the accessors.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetContentSummaryBatchRequest {
  public JdoGetContentSummaryBatchTaskInfoList getTaskList() {
    return taskList;
  }

  public void setTaskList(JdoGetContentSummaryBatchTaskInfoList taskList) {
    this.taskList = taskList;
  }

  public String getTraceID() {
    return traceID;
  }

  public void setTraceID(String traceID) {
    this.traceID = traceID;
  }

  private JdoGetContentSummaryBatchTaskInfoList taskList = null;
  private String traceID = null;
}
