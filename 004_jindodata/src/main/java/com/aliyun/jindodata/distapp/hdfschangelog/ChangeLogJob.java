/*
 * Supplies the change-log parts for the generic distributed-job hooks. These are a
 * ChangeLogJobCluster that runs the MapReduce job, a ChangeLogJobPlan linked back to this job so
 * the cluster can reach its options and result, and an empty DistJobResult that the cluster fills.
 */
package com.aliyun.jindodata.distapp.hdfschangelog;

import com.aliyun.jindodata.distjob.job.DistJobOptions;
import com.aliyun.jindodata.distjob.job.DistJobResult;
import com.aliyun.jindodata.distjob.job.JindoDistJob;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChangeLogJob extends JindoDistJob {
  /**
   * The options argument is not stored, so setJobOptions must still be called before submission,
   * because the cluster reads the options back through the plan.
   */
  static ChangeLogJob createJob(ChangeLogJobOptions jobOptions) {
    return new ChangeLogJob();
  }

  private static final Logger LOG = LoggerFactory.getLogger(ChangeLogJob.class);
  @Override
  public void buildJobCluster() {
    setJobCluster(new ChangeLogJobCluster());
  }

  @Override
  public void buildJobPlan() throws IOException {
    ChangeLogJobPlan plan = new ChangeLogJobPlan();
    plan.setTheJob(this);
    setJobPlan(plan);
  }

  @Override
  public void buildJobResult() {
    setJobResult(new DistJobResult());
  }

  @Override
  public void setJobOptions(DistJobOptions options) {
    this.jobOptions = options;
  }

}
