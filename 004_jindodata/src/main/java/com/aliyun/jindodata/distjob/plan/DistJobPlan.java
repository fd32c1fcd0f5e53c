/*
 * Holds a planning result: the job and the DistTasks built for it, filled by
 * DistJobPlanner.buildPlan through the setters.
 */
package com.aliyun.jindodata.distjob.plan;

import com.aliyun.jindodata.distjob.job.JindoDistJob;
import com.aliyun.jindodata.distjob.task.DistTask;

import java.util.ArrayList;
import java.util.List;

public class DistJobPlan {
  private JindoDistJob theJob;
  /**
   * Starts empty, so getDistTasks returns a list even before setDistTasks is called.
   */
  private List<DistTask> distTasks = new ArrayList<>();

  public JindoDistJob getTheJob() {
    return theJob;
  }

  public void setTheJob(JindoDistJob theJob) {
    this.theJob = theJob;
  }

  public List<DistTask> getDistTasks() {
    return distTasks;
  }

  public void setDistTasks(List<DistTask> distTasks) {
    this.distTasks = distTasks;
  }
}
