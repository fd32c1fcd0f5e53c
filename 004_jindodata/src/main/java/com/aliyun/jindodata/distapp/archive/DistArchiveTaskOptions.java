package com.aliyun.jindodata.distapp.archive;

import com.aliyun.jindodata.distjob.task.DistTaskOptions;

import org.apache.hadoop.conf.Configuration;

/**
 * Task options of the archive and unarchive jobs. The path and storage class travel on each
 * ArchiveWorkFile instead.
 */
public class DistArchiveTaskOptions extends DistTaskOptions {
    public DistArchiveTaskOptions() {
    }

    public DistArchiveTaskOptions(Configuration conf) {
        super(conf);
    }
}
