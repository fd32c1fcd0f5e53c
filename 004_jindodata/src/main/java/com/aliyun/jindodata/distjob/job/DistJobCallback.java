package com.aliyun.jindodata.distjob.job;

/**
 * dist job callback class
 */
public interface DistJobCallback {

  /**
   * call back when job starts
   * @param distJob descriptor of the job
   */
  void onJobSubmit(DistJobDescriptor distJob);

  /**
   * call back when job progress
   * @param distJob descriptor of the job
   * @param progress progress rate of the job
   */
  void onJobProgress(DistJobDescriptor distJob, float progress);

  /**
   * call back when job finishes
   * @param jobResult result of the job
   */
  void onJobComplete(DistJobResult jobResult);
}
