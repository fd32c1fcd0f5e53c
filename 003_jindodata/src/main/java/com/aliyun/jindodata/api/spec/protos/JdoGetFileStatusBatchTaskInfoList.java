/*
 * Holds the task entries of a batch file-status request in memory; tasks stays null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

// 批量 getFileStatus的任务
public class JdoGetFileStatusBatchTaskInfoList {
    public JdoGetFileStatusBatchTaskInfo[] getTasks() {
        return tasks;
    }

    public void setTasks(JdoGetFileStatusBatchTaskInfo[] tasks) {
        this.tasks = tasks;
    }

    private JdoGetFileStatusBatchTaskInfo[] tasks = null;
}
