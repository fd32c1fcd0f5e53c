/*
 * Builds a new DistArchiveJob carrying the given job options; this is the only archive-specific
 * step the service adds.
 */
package com.aliyun.jindodata.distapp.archive;

import com.aliyun.jindodata.distjob.infra.JindoDistJobService;
import com.aliyun.jindodata.distjob.job.DistJobOptions;
import com.aliyun.jindodata.distjob.job.JindoDistJob;

/**
 * The service to start and monitor dist archive job
 */
public class DistArchiveService extends JindoDistJobService {

    @Override
    public JindoDistJob buildJob(DistJobOptions jobOptions) {
        DistArchiveJob archiveJob = new DistArchiveJob();
        archiveJob.setJobOptions(jobOptions);
        return archiveJob;
    }
}
