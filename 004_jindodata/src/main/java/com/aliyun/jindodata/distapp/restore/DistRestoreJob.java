/*
 * Wires the restore job into the distributed job framework: it supplies a cluster that runs
 * DistRestoreMapper, a plan built by DistRestorePlanner, and a DistArchiveResult as the result
 * holder, so restore reuses the archive result type.
 */
package com.aliyun.jindodata.distapp.restore;

import com.aliyun.jindodata.distapp.archive.DistArchiveResult;
import com.aliyun.jindodata.distapp.unarchive.DistUnarchiveJob;
import com.aliyun.jindodata.distjob.job.JindoDistJob;
import com.aliyun.jindodata.distjob.plan.DistJobPlan;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DistRestoreJob extends JindoDistJob {

    private static final Logger LOG = LoggerFactory.getLogger(DistRestoreJob.class);

    static DistRestoreJob createJob(DistRestoreJobOptions jobOptions) {
        DistRestoreJob job = new DistRestoreJob();
        return job;
    }

    @Override
    public void buildJobCluster() {
        setJobCluster(new DistRestoreJobCluster());
    }

    @Override
    public void buildJobPlan() throws IOException {
        DistRestorePlanner planner = new DistRestorePlanner(this);

        DistJobPlan plan = null;
        // A planner failure is logged and rethrown, so setJobPlan is reached only with a
        // successfully built plan.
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
        setJobResult(new DistArchiveResult());
    }
}
