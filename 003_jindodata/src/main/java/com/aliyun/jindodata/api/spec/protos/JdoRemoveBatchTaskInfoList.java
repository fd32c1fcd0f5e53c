/*
 * Holds the removal tasks of one batch as a plain array, which is null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRemoveBatchTaskInfoList {
    public JdoRemoveBatchTaskInfo[] getTasks() {
        return tasks;
    }

    public void setTasks(JdoRemoveBatchTaskInfo[] tasks) {
        this.tasks = tasks;
    }

    private JdoRemoveBatchTaskInfo[] tasks = null;
}
