/*
 * Holds the per-job checksum settings that CheckSumRequest fills in and CheckSumPlanner copies
 * into task options and work files.
 */
package com.aliyun.jindodata.distapp.checksum;

import com.aliyun.jindodata.distjob.job.DistJobOptions;

import java.util.HashMap;

import org.apache.hadoop.conf.Configuration;

public class CheckSumJobOptions extends DistJobOptions {

    /**
     * Block size given to every work file; CheckSumTask passes it to the Jindo checksum store,
     * while other file systems do not use it.
     */
    long blockSize;

    private boolean calculate = false;

    private String srcDir;

    private String destDir;

    /**
     * Starts as an empty map, not null; setHadoopConfMap replaces it with whatever map it is
     * given, including null.
     */
    private HashMap<String, String> hadoopConfMap = new HashMap<>();

    public CheckSumJobOptions(Configuration conf) {
        super(conf);
    }

    public long getBlockSize() {
        return blockSize;
    }

    public void setBlockSize(long blockSize) {
        this.blockSize = blockSize;
    }

    public boolean isCalculate() {
        return calculate;
    }

    public void setCalculate(boolean calculate) {
        this.calculate = calculate;
    }

    public String getSrcDir() {
        return srcDir;
    }

    public void setSrcDir(String srcDir) {
        this.srcDir = srcDir;
    }

    public String getDestDir() {
        return destDir;
    }

    public void setDestDir(String destDir) {
        this.destDir = destDir;
    }

    @Override
    public HashMap<String, String> getHadoopConfMap() {
        return hadoopConfMap;
    }

    @Override
    public void setHadoopConfMap(HashMap<String, String> hadoopConfMap) {
        this.hadoopConfMap = hadoopConfMap;
    }
}
