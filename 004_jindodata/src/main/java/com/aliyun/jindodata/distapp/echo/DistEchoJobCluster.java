/*
 * Sets up the MapReduce side of an echo job. It prefixes the job name with "DistEcho: " and uses
 * DistEchoMapper as the mapper.
 */
package com.aliyun.jindodata.distapp.echo;

import com.aliyun.jindodata.distjob.infra.JindoJobCluster;

import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.Mapper;

public class DistEchoJobCluster extends JindoJobCluster {

    public DistEchoJobCluster() {
    }

    @Override
    public String getJobName(String jobName) {
        return "DistEcho: " + jobName;
    }

    @Override
    public Class<? extends Mapper> getMapperClass() {
        return DistEchoMapper.class;
    }

    /**
     * Adds no settings of its own to the MapReduce job.
     */
    @Override
    protected void setupMrJob(Job job) {
    }

}
