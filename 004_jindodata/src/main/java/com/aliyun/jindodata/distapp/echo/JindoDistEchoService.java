/*
 * Service entry point for echo jobs. Each buildJob call creates a new DistEchoJob and attaches the
 * given options to it.
 */
package com.aliyun.jindodata.distapp.echo;

import com.aliyun.jindodata.distjob.infra.JindoDistJobService;
import com.aliyun.jindodata.distjob.job.DistJobOptions;
import com.aliyun.jindodata.distjob.job.JindoDistJob;

public class JindoDistEchoService extends JindoDistJobService {
    @Override
    public JindoDistJob buildJob(DistJobOptions jobOptions) {
        JindoDistJob distJob = new DistEchoJob();
        distJob.setJobOptions(jobOptions);
        return distJob;
    }
}
