/*
 * Tells the MapReduce layer how to run checksum work: each job is named after its path,
 * CheckSumMapper runs every task, and setupMrJob adds no extra job settings.
 */
package com.aliyun.jindodata.distapp.checksum;

import com.aliyun.jindodata.distjob.infra.JindoJobCluster;

import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.Mapper;

public class CheckSumJobCluster extends JindoJobCluster {
    @Override
    public String getJobName(String path) {
        return "CheckSum: " + path;
    }

    @Override
    public Class<? extends Mapper> getMapperClass() {
        return CheckSumMapper.class;
    }

    @Override
    protected void setupMrJob(Job job) {
    }
}
