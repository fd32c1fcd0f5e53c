/*
 * Assembles an echo job from three parts: a cluster that runs DistEchoMapper, a plan built by
 * DistEchoPlanner from this job, and an empty result type. Planning failures are logged and
 * rethrown, so no plan is set when planning fails.
 */
package com.aliyun.jindodata.distapp.echo;

import com.aliyun.jindodata.distjob.job.JindoDistJob;
import com.aliyun.jindodata.distjob.plan.DistJobPlan;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DistEchoJob extends JindoDistJob {
    private static final Logger LOG = LoggerFactory.getLogger(DistEchoJob.class);

    @Override
    public void buildJobCluster() {
        setJobCluster(new DistEchoJobCluster());
    }

    @Override
    public void buildJobPlan() throws IOException {
        DistEchoPlanner planner = new DistEchoPlanner(this);
        DistJobPlan plan = null;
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
        setJobResult(new DistEchoResult());
    }
}
