/*
 * Configures the MapReduce job of an archive run: its name, for example "DistArchive: /data" for
 * path /data, and DistArchiveMapper as the mapper class.
 */
package com.aliyun.jindodata.distapp.archive;

import com.aliyun.jindodata.distjob.infra.JindoJobCluster;

import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.Mapper;

/**
 * The job cluster to generate mr job
 */
public class DistArchiveJobCluster extends JindoJobCluster {

    @Override
    public String getJobName(String path) {
        return "DistArchive: " + path;
    }

    @Override
    public Class<? extends Mapper> getMapperClass() {
        return DistArchiveMapper.class;
    }

    /**
     * Adds no job settings of its own.
     */
    @Override
    protected void setupMrJob(Job job) {
    }
}
