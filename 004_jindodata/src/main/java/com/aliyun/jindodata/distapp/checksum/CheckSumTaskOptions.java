package com.aliyun.jindodata.distapp.checksum;

import com.aliyun.jindodata.distjob.task.DistTaskOptions;

import org.apache.hadoop.conf.Configuration;

/**
 * The job's checksum settings, shared by every task of the job. Each work file also carries its
 * own block size and directories, which CheckSumTask reads.
 */
public class CheckSumTaskOptions extends DistTaskOptions {
    private long blockSize;
    private boolean calculate = false;
    private String srcDir;
    private String destDir;

    public CheckSumTaskOptions() {
    }

    public CheckSumTaskOptions(Configuration conf) {
        super(conf);
    }

    public void setBlockSize(long blockSize) {
        this.blockSize = blockSize;
    }

    public void setCalculate(boolean calculate) {
        this.calculate = calculate;
    }

    public void setSrcDir(String srcDir) {
        this.srcDir = srcDir;
    }

    public void setDestDir(String destDir) {
        this.destDir = destDir;
    }
}
