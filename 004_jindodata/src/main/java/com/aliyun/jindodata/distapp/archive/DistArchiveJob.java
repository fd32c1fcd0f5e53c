/*
 * Supplies the three parts of an archive job: a job cluster that runs DistArchiveMapper, a plan
 * built by DistArchivePlanner, and a DistArchiveResult for the outcome.
 */
package com.aliyun.jindodata.distapp.archive;

import com.aliyun.jindodata.distjob.job.JindoDistJob;
import com.aliyun.jindodata.distjob.plan.DistJobPlan;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Archive job: moves every file under the job path to the requested storage class.
 */
public class DistArchiveJob extends JindoDistJob {
    private static final Logger LOG = LoggerFactory.getLogger(DistArchiveJob.class);

    @Override
    public void buildJobCluster() {
        setJobCluster(new DistArchiveJobCluster());
    }

    @Override
    public void buildJobPlan() throws IOException {
        DistArchivePlanner archivePlanner = new DistArchivePlanner(this);
        DistJobPlan plan = null;
        // A planning failure is logged with its message and rethrown unchanged, so setJobPlan is
        // never reached and no partial plan is set on the job.
        try {
            plan = archivePlanner.buildPlan();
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
