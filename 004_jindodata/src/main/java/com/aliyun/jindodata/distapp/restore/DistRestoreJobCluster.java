/*
 * Configures the MapReduce side of a restore run: jobs are named "DistRestore: " followed by the
 * path, each map call is handled by DistRestoreMapper, and no extra Job settings are applied.
 */
package com.aliyun.jindodata.distapp.restore;

import com.aliyun.jindodata.distjob.infra.JindoJobCluster;

import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.Mapper;

public class DistRestoreJobCluster extends JindoJobCluster {

    @Override
    public String getJobName(String path) {
        return "DistRestore: " + path;
    }

    @Override
    public Class<? extends Mapper> getMapperClass() {
        return DistRestoreMapper.class;
    }

    @Override
    protected void setupMrJob(Job job) {

    }

}
