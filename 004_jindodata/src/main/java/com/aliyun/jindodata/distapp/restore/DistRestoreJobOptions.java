package com.aliyun.jindodata.distapp.restore;

import com.aliyun.jindodata.distjob.job.DistJobOptions;

import org.apache.hadoop.conf.Configuration;

/**
 * Job settings for one restore directory: the path and how many days (1 to 7) the restored copies
 * stay readable.
 */
public class DistRestoreJobOptions extends DistJobOptions {
    private String path;
    private int days = 1;

    public DistRestoreJobOptions(Configuration conf) {
        super(conf);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
