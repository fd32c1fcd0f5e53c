/*
 * Job options for echo jobs, which only pass the Hadoop configuration to the base options.
 */
package com.aliyun.jindodata.distapp.echo;

import com.aliyun.jindodata.distjob.job.DistJobOptions;

import org.apache.hadoop.conf.Configuration;

public class DistEchoJobOptions extends DistJobOptions {
    public DistEchoJobOptions(Configuration conf) {
        super(conf);
    }
}
