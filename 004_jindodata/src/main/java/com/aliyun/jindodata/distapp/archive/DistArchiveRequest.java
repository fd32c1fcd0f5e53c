package com.aliyun.jindodata.distapp.archive;

import com.aliyun.jindodata.distjob.job.DistJobOptions;
import com.aliyun.jindodata.distjob.request.DistJobRequest;
import com.aliyun.jindodata.distjob.request.WorkDir;

import java.util.ArrayList;
import java.util.List;

/**
 * Request of the archive and unarchive commands: one path, whose files all go to the given
 * storage class.
 */
public class DistArchiveRequest extends DistJobRequest {
    private String path;
    private String storageClass = "Standard";

    public void setPath(String path) {
        this.path = path;
    }

    public void setStorageClass(String storageClass) {
        this.storageClass = storageClass;
    }

    /**
     * Gives exactly one job option, with the path as both the scanned work dir and the job's root
     * path.
     */
    @Override
    public List<DistJobOptions> buildJobOptions() {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("-path option is required");
        }
        WorkDir workDir = new WorkDir();
        workDir.setDirPath(path);
        DistArchiveJobOptions jobOptions = new DistArchiveJobOptions(getConf());
        jobOptions.setWorkDir(workDir);
        jobOptions.setWorkTempDir(getWorkTempDir());
        jobOptions.setNumWorkers(getNumWorkers());
        jobOptions.setBatchPerTask(getBatchPerTask());
        jobOptions.setIgnoreFailures(isIgnoreFailures());
        jobOptions.setPath(path);
        jobOptions.setStorageClass(storageClass);
        List<DistJobOptions> distJobOptionsList = new ArrayList<>();
        distJobOptionsList.add(jobOptions);
        return distJobOptionsList;
    }
}
