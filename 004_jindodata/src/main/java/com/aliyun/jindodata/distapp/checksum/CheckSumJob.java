/*
 * Checksum job that plugs checksum-specific pieces into the shared distributed-job base: a cluster
 * that runs CheckSumMapper, a plan from CheckSumPlanner, and an empty result.
 */
package com.aliyun.jindodata.distapp.checksum;

import com.aliyun.jindodata.distjob.job.JindoDistJob;
import com.aliyun.jindodata.distjob.plan.DistJobPlan;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CheckSumJob extends JindoDistJob {

    static CheckSumJob createJob(CheckSumJobOptions jobOptions) {
        return new CheckSumJob();
    }

    private static final Logger LOG = LoggerFactory.getLogger(CheckSumJob.class);

    @Override
    public void buildJobCluster() {
        setJobCluster(new CheckSumJobCluster());
    }

    @Override
    public void buildJobPlan() throws IOException {
        CheckSumPlanner planner = new CheckSumPlanner(this);
        DistJobPlan plan = null;
        // A planning failure is logged with its stack trace and rethrown unchanged, so setJobPlan
        // is never reached with a null plan.
        try {
            plan = planner.buildPlan();
        } catch (IOException e) {
            LOG.error("Failed to build plan " + e.getMessage(), e);
            throw e;
        }
        setJobPlan(plan);
    }

    @Override
    public void buildJobResult() {
        setJobResult(new CheckSumResult());
    }
}
