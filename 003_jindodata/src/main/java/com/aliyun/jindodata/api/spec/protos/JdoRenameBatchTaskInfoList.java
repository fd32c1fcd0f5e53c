/*
 * Holds the unpacked array of rename tasks; it starts null and the setter keeps the given
 * reference.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRenameBatchTaskInfoList {
    public JdoRenameBatchTaskInfo[] getTasks() {
        return tasks;
    }

    public void setTasks(JdoRenameBatchTaskInfo[] tasks) {
        this.tasks = tasks;
    }

    private JdoRenameBatchTaskInfo[] tasks = null;
}
