package com.aliyun.jindodata.distapp.archive;

import com.aliyun.jindodata.distjob.job.DistJobOptions;

import org.apache.hadoop.conf.Configuration;

/**
 * Job settings of the archive and unarchive jobs: the root path and the target storage class
 * (Standard, IA, Archive or ColdArchive).
 */
public class DistArchiveJobOptions extends DistJobOptions {
    private String path;
    private String storageClass;

    public DistArchiveJobOptions(Configuration conf) {
        super(conf);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getStorageClass() {
        return storageClass;
    }

    public void setStorageClass(String storageClass) {
        this.storageClass = storageClass;
    }
}
