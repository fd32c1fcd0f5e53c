/*
 * Creates a DistRestoreJob for each job options object it is given and attaches those options to
 * it before returning it.
 */
package com.aliyun.jindodata.distapp.restore;

import com.aliyun.jindodata.distjob.infra.JindoDistJobService;
import com.aliyun.jindodata.distjob.job.DistJobOptions;
import com.aliyun.jindodata.distjob.job.JindoDistJob;

public class DistRestoreService extends JindoDistJobService {
    @Override
    public JindoDistJob buildJob(DistJobOptions jobOptions) {
        JindoDistJob distJob = new DistRestoreJob();
        distJob.setJobOptions(jobOptions);
        return distJob;
    }
}
