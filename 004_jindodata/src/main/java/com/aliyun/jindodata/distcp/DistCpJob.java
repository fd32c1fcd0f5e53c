/*
 * Chooses between the diff and copy variants of the job cluster and the job plan, and attaches a
 * DistCpResult as the result holder. buildJobCluster and buildJobPlan take the diff branch only
 * when the job options are DistCpJobOptions in DIFF mode. Any other mode, or any other options
 * type, takes the copy branch, so the cluster and planner always agree.
 */
package com.aliyun.jindodata.distcp;

import com.aliyun.jindodata.distjob.job.JindoDistJob;
import com.aliyun.jindodata.distjob.plan.DistJobPlan;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DistCpJob extends JindoDistJob {
    private static final Logger LOG = LoggerFactory.getLogger(DistCpJob.class);

    @Override
    public void buildJobCluster() {
        if (getJobOptions() instanceof DistCpJobOptions
                && ((DistCpJobOptions) getJobOptions()).getMode() == DistCpMode.DIFF) {
            setJobCluster(new DistDiffJobCluster());
        } else {
            setJobCluster(new DistCpJobCluster());
        }
    }

    @Override
    public void buildJobPlan() throws IOException {
        if (getJobOptions() instanceof DistCpJobOptions
                && ((DistCpJobOptions) getJobOptions()).getMode() == DistCpMode.DIFF) {
            DistDiffPlanner planner = new DistDiffPlanner(this);
            DistJobPlan plan = null;
            // A planning failure is logged with its message and rethrown unchanged, so the caller
            // still sees the IOException and no plan is set.
            try {
                plan = planner.buildPlan();
            } catch (IOException e) {
                LOG.error("Failed to build diff plan, " + e.getMessage(), e);
                throw e;
            }
            setJobPlan(plan);
        } else {
            DistCpPlanner planner = new DistCpPlanner(this);
            DistJobPlan plan = null;
            try {
                plan = planner.buildPlan();
            } catch (IOException e) {
                LOG.error("Failed to build cp plan, " + e.getMessage(), e);
                throw e;
            }
            setJobPlan(plan);
        }
    }

    @Override
    public void buildJobResult() {
        setJobResult(new DistCpResult());
    }
}
