/*
 * Plain holder for the batch's task entries, carried as a nested buffer in the request's task list
 * field.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetContentSummaryBatchTaskInfoList {
    public JdoGetContentSummaryBatchTaskInfo[] getTasks() { return tasks; }
    public void setTasks(JdoGetContentSummaryBatchTaskInfo[] tasks) { this.tasks = tasks; }
    private JdoGetContentSummaryBatchTaskInfo[] tasks;
}
