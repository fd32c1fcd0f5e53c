package com.aliyun.jindodata.distcp;

import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.mapreduce.OutputFormat;
import org.apache.hadoop.mapreduce.lib.output.TextOutputFormat;

/**
 * Configures the MapReduce jobs that compare source and destination. A diff writes nothing to the
 * destination, so it never uses the transactional output.
 */
public class DistDiffJobCluster extends DistCpJobCluster {
    @Override
    public String getJobName(String path) {
        return "DistDiff: " + path;
    }

    @Override
    public Class<? extends Mapper> getMapperClass() {
        return DistDiffMapper.class;
    }

    @Override
    public Class<? extends OutputFormat> getOutputFormatClass() {
        return TextOutputFormat.class;
    }
}
