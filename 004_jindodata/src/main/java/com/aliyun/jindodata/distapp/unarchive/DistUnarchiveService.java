/*
 * Builds a DistUnarchiveJob for the job service and gives it the supplied options, which the job's
 * planner later reads as archive job options.
 */
package com.aliyun.jindodata.distapp.unarchive;

import com.aliyun.jindodata.distjob.infra.JindoDistJobService;
import com.aliyun.jindodata.distjob.job.DistJobOptions;
import com.aliyun.jindodata.distjob.job.JindoDistJob;

/**
 * The service to start and monitor dist unarchive job
 */
public class DistUnarchiveService extends JindoDistJobService {

    @Override
    public JindoDistJob buildJob(DistJobOptions jobOptions) {
        DistUnarchiveJob archiveJob = new DistUnarchiveJob();
        archiveJob.setJobOptions(jobOptions);
        return archiveJob;
    }
}
