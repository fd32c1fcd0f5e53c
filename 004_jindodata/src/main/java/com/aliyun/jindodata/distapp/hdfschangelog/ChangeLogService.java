/*
 * Turns a change-log request into runnable jobs. buildAllJobs asks the request for its options and
 * appends them to the service's pending list. It then builds a ChangeLogJob for every entry in
 * that list.
 */
package com.aliyun.jindodata.distapp.hdfschangelog;

import com.aliyun.jindodata.distjob.infra.JindoDistJobService;
import com.aliyun.jindodata.distjob.job.DistJobOptions;
import com.aliyun.jindodata.distjob.job.JindoDistJob;
import com.aliyun.jindodata.distjob.request.DistJobRequest;

import java.io.IOException;
import java.util.List;

public class ChangeLogService extends JindoDistJobService {

    @Override
    public JindoDistJob buildJob(DistJobOptions jobOptions) {
        // Creates the job and attaches the options; the cluster, plan and result come from the
        // job's own build methods.
        ChangeLogJob distJob = new ChangeLogJob();
        distJob.setJobOptions(jobOptions);
        return distJob;
    }

    @Override
    public void buildAllJobs(DistJobRequest jobRequest) throws IOException {
        List<DistJobOptions> jobOptions = jobRequest.buildJobOptions();
        allRequestJobs.addAll(jobOptions);

        for (DistJobOptions options : allRequestJobs) {
            JindoDistJob job = buildJob(options);
            allJobs.add(job);
        }
    }
}
