package com.aliyun.jindodata.distjob.job;

import com.aliyun.jindodata.distjob.infra.JindoJobCluster;
import com.aliyun.jindodata.distjob.manifest.JobManifest;
import com.aliyun.jindodata.distjob.plan.DistJobPlan;

import java.io.IOException;

/**
 * dist job definition, use this to build job. dist job has following options:
 * 1. {@link DistJobOptions}: defines parameters.
 * 2. {@link JobManifest}: defines work items in this job.
 * 3. {@link DistJobDescriptor}: defines job id.
 * 4. {@link DistJobPlan}: defines the plan to build job.
 * 5. {@link JindoJobCluster}: a cluster to run whole job.
 */
public abstract class JindoDistJob {

  /**
   * Protected so subclasses can assign these directly, bypassing the setters. Setters and getters
   * store and return the references as given.
   */
  protected DistJobOptions jobOptions;
  protected JobManifest jobManifest;
  protected DistJobDescriptor jobDescriptor;
  protected JindoJobCluster jobCluster;
  protected DistJobPlan jobPlan;
  /**
   * Stays null unless set, so any caller must allow for no callback.
   */
  protected DistJobCallback jobCallback;
  protected DistJobResult jobResult;

  public DistJobOptions getJobOptions() {
    return jobOptions;
  }

  public void setJobOptions(DistJobOptions jobOptions) {
    this.jobOptions = jobOptions;
  }

  public JobManifest getJobManifest() {
    return jobManifest;
  }

  public void setJobManifest(JobManifest jobManifest) {
    this.jobManifest = jobManifest;
  }

  public DistJobDescriptor getJobDescriptor() {
    return jobDescriptor;
  }

  public void setJobDescriptor(DistJobDescriptor jobDescriptor) {
    this.jobDescriptor = jobDescriptor;
  }

  public JindoJobCluster getJobCluster() {
    return jobCluster;
  }

  public void setJobCluster(JindoJobCluster jobCluster) {
    this.jobCluster = jobCluster;
  }

  public DistJobPlan getJobPlan() {
    return jobPlan;
  }

  public void setJobPlan(DistJobPlan jobPlan) {
    this.jobPlan = jobPlan;
  }

  public DistJobCallback getJobCallback() {
    return jobCallback;
  }

  public void setJobCallback(DistJobCallback jobCallback) {
    this.jobCallback = jobCallback;
  }

  public DistJobResult getJobResult() {
    return jobResult;
  }

  public void setJobResult(DistJobResult jobResult) {
    this.jobResult = jobResult;
  }

  /**
   * The build steps are left entirely to subclasses. This class fixes no order among them and
   * never calls them itself.
   */
  public abstract void buildJobCluster();

  public abstract void buildJobPlan() throws IOException;

  public abstract void buildJobResult();
}
