package com.aliyun.jindodata.distjob.request;

/**
 * When a job is submitted and the status of the job
 * changes, this interface can respond to the status of the job.
 */
public interface DistJobRequestCallback {

  /**
   * Lifecycle hooks: start with the request, progress updates, then completion with the response.
   */
  void onRequestStart(DistJobRequest request);

  void onRequestProgress(float percent);

  /**
   * Called when the request has completed.
   */
  void onRequestComplete(DistJobResponse response);
}
