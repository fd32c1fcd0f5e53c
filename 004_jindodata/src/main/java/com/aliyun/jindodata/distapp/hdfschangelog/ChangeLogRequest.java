/*
 * Holds the change-log settings of a request and turns them into exactly one ChangeLogJobOptions.
 * buildJobOptions builds options on the request's configuration and copies in the audit log and
 * change log paths, both batch times and the request's work temp dir. It then calls
 * populateJobParams so the values reach the MapReduce configuration that ChangeLogMapper reads.
 */
package com.aliyun.jindodata.distapp.hdfschangelog;

import com.aliyun.jindodata.distjob.job.DistJobOptions;
import com.aliyun.jindodata.distjob.request.DistJobRequest;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChangeLogRequest extends DistJobRequest {
    private static final Logger LOG = LoggerFactory.getLogger(ChangeLogRequest.class);
    private String auditLogPath;
    private String changeLogPath;
    private long batchTime;
    /**
     * Epoch milliseconds; audit entries at or before this time are skipped by the mapper.
     */
    private long lastBatchTime;

    public String getAuditLogPath() {
        return auditLogPath;
    }

    public void setAuditLogPath(String auditLogPath) {
        this.auditLogPath = auditLogPath;
    }

    public String getChangeLogPath() {
        return changeLogPath;
    }

    public void setChangeLogPath(String changeLogPath) {
        this.changeLogPath = changeLogPath;
    }

    public long getBatchTime() {
        return batchTime;
    }

    public void setBatchTime(long batchTime) {
        this.batchTime = batchTime;
    }

    public long getLastBatchTime() {
        return lastBatchTime;
    }

    public void setLastBatchTime(long lastBatchTime) {
        this.lastBatchTime = lastBatchTime;
    }

    @Override
    public List<DistJobOptions> buildJobOptions() {
        List<DistJobOptions> distJobOptionsList = new ArrayList<>();
        ChangeLogJobOptions jobOptions = new ChangeLogJobOptions(getConf());
        jobOptions.setAuditLogPath(auditLogPath);
        jobOptions.setChangeLogPath(changeLogPath);
        jobOptions.setWorkTempDir(getWorkTempDir());
        jobOptions.setBatchTime(batchTime);
        jobOptions.setLastBatchTime(lastBatchTime);

        // Called after every setter, so the configuration receives the final values; fields set on
        // the options afterwards would not reach it.
        jobOptions.populateJobParams();

        // A single-element list, so one request always yields one job.
        distJobOptionsList.add(jobOptions);
        return distJobOptionsList;
    }
}
