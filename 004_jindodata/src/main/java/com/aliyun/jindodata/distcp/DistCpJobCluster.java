/*
 * Supplies the MapReduce pieces for a copy job: the job name, DistCpMapper as the mapper, an
 * output format chosen by transaction mode, and job configuration built from the options. The
 * options come from the inherited options field. Both option-dependent methods fall back to
 * defaults when that field is not a DistCpJobOptions.
 */
package com.aliyun.jindodata.distcp;

import com.aliyun.jindodata.distjob.infra.JindoJobCluster;

import java.util.HashMap;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.mapreduce.OutputFormat;
import org.apache.hadoop.mapreduce.lib.output.TextOutputFormat;

public class DistCpJobCluster extends JindoJobCluster {
    @Override
    public String getJobName(String path) {
        return "DistCp: " + path;
    }

    @Override
    public Class<? extends Mapper> getMapperClass() {
        return DistCpMapper.class;
    }

    @Override
    public Class<? extends OutputFormat> getOutputFormatClass() {
        if (options instanceof DistCpJobOptions) {
            DistCpJobOptions cpJobOptions = (DistCpJobOptions) options;
            if (cpJobOptions.isEnableTransaction()) {
                return DistCpOutputFormat.class;
            }
        }
        return TextOutputFormat.class;
    }

    @Override
    protected void setupMrJob(Job job) {
        if (options instanceof DistCpJobOptions) {
            DistCpJobOptions cpJobOptions = (DistCpJobOptions) options;
            Path destPath = new Path(cpJobOptions.getDestDir());
            job.getConfiguration().set("jindodistcp.copyfiles.destDir", destPath.toString());

            // The --hadoopConf entries are set after the destination key, so an entry with the key
            // "jindodistcp.copyfiles.destDir" replaces the value set just above.
            HashMap<String, String> hadoopConf = options.getHadoopConfMap();
            if (hadoopConf != null && hadoopConf.size() > 0) {
                for (String key : hadoopConf.keySet()) {
                    job.getConfiguration().set(key, hadoopConf.get(key));
                }
            }
        }
    }
}
