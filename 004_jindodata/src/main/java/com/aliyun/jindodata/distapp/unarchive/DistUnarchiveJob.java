/*
 * Sets up a distributed unarchive job on top of JindoDistJob. It installs the unarchive cluster,
 * which names the MapReduce mapper, and asks the unarchive planner to split the listed files into
 * serialized tasks. It then attaches an archive result object.
 */
package com.aliyun.jindodata.distapp.unarchive;

import com.aliyun.jindodata.distapp.archive.DistArchiveJobOptions;
import com.aliyun.jindodata.distapp.archive.DistArchiveResult;
import com.aliyun.jindodata.distjob.job.JindoDistJob;
import com.aliyun.jindodata.distjob.plan.DistJobPlan;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DistUnarchiveJob extends JindoDistJob {
    private static final Logger LOG = LoggerFactory.getLogger(DistUnarchiveJob.class);

    /**
     * The options argument is ignored, so the returned job has no options until setJobOptions is
     * called, as the service does after building its own instance.
     */
    static DistUnarchiveJob createJob(DistArchiveJobOptions jobOptions) {
        DistUnarchiveJob archiveJob = new DistUnarchiveJob();
        return archiveJob;
    }

    @Override
    public void buildJobCluster() {
        setJobCluster(new DistUnarchiveJobCluster());
    }

    @Override
    public void buildJobPlan() throws IOException {
        // build plan
        DistUnarchivePlanner archivePlanner = new DistUnarchivePlanner(this);
        DistJobPlan plan = null;
        // Planning failures are logged and rethrown, so setJobPlan is only reached with a plan
        // that was built.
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
