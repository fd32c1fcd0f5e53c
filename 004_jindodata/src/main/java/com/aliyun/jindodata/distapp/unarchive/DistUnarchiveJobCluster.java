/*
 * Supplies the MapReduce settings for unarchive jobs: a job name formed by prefixing the given
 * path with "DistUnArchive: ", and DistUnarchiveMapper as the mapper class.
 */
package com.aliyun.jindodata.distapp.unarchive;

import com.aliyun.jindodata.distjob.infra.JindoJobCluster;

import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.Mapper;

/**
 * The job cluster to generate mr job
 */
public class DistUnarchiveJobCluster extends JindoJobCluster {


    @Override
    public String getJobName(String path) {
        return "DistUnArchive: " + path;
    }

    @Override
    public Class<? extends Mapper> getMapperClass() {
        return DistUnarchiveMapper.class;
    }

    /**
     * Leaves the MapReduce job unchanged, adding no unarchive-specific settings.
     */
    @Override
    protected void setupMrJob(Job job) {
    }
}
