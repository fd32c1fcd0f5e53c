/*
 * Service entry point that wraps the given options in a new CheckSumJob, storing them as given
 * with no check that they are CheckSumJobOptions.
 */
package com.aliyun.jindodata.distapp.checksum;

import com.aliyun.jindodata.distjob.infra.JindoDistJobService;
import com.aliyun.jindodata.distjob.job.DistJobOptions;
import com.aliyun.jindodata.distjob.job.JindoDistJob;

public class CheckSumService extends JindoDistJobService {
    @Override
    public JindoDistJob buildJob(DistJobOptions jobOptions) {
        JindoDistJob distJob = new CheckSumJob();
        distJob.setJobOptions(jobOptions);
        return distJob;
    }
}
