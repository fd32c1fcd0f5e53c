/*
 * Mutable holder for an array of batch listing tasks; the array stays null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoListDirBatchTaskInfoList {
    public JdoListDirBatchTaskInfo[] getTasks() {
        return tasks;
    }

    public void setTasks(JdoListDirBatchTaskInfo[] tasks) {
        this.tasks = tasks;
    }

    private JdoListDirBatchTaskInfo[] tasks = null;
}
