/*
 * Task options for echo tasks that add nothing to DistTaskOptions. One constructor takes a Hadoop
 * configuration, and one takes none.
 */
package com.aliyun.jindodata.distapp.echo;

import com.aliyun.jindodata.distjob.task.DistTaskOptions;

import org.apache.hadoop.conf.Configuration;

public class DistEchoTaskOptions extends DistTaskOptions {

    public DistEchoTaskOptions(){}

    public DistEchoTaskOptions(Configuration conf){
        super(conf);
    }
}
