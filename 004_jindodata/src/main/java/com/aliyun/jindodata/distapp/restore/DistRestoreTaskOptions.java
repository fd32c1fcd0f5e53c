package com.aliyun.jindodata.distapp.restore;

import com.aliyun.jindodata.distjob.task.DistTaskOptions;

import org.apache.hadoop.conf.Configuration;

/**
 * The job's restore path and days, shared by every task. Each RestoreWorkFile carries the same
 * values, and DistRestoreTask reads them from there.
 */
public class DistRestoreTaskOptions extends DistTaskOptions {
    private String path;
    private int days = 1;

    public DistRestoreTaskOptions() {
    }

    public DistRestoreTaskOptions(Configuration conf) {
        super(conf);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
