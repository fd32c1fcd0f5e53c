/*
 * Runs a background thread that polls YARN once per interval for a job's application progress and
 * hands each value to a callback. It keeps doing so until the thread is interrupted.
 */
package com.aliyun.jindodata.distjob.util;

import com.aliyun.jindodata.distjob.job.DistJobCallback;
import com.aliyun.jindodata.distjob.job.DistJobDescriptor;

import org.apache.hadoop.conf.Configuration;

public class DistJobProgressThread extends Thread {
    private Configuration conf;
    private DistJobCallback callback;
    private DistJobDescriptor descriptor;

    public DistJobProgressThread(Configuration conf, DistJobCallback callback,
                                 DistJobDescriptor descriptor) {
        this.conf = conf;
        this.callback = callback;
        this.descriptor = descriptor;
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            if (callback != null) {
                // The descriptor's job id is passed as the YARN application id, and a failed
                // lookup reports -1.0.
                callback.onJobProgress(descriptor, HadoopUtils.getApplicationProgress(conf, descriptor.getJobId()));
            }

            try {
                Thread.sleep(Constants.TRANSACTION_ON_PROGRESS_INTERVAL_MS);
            } catch (InterruptedException ex) {
                // Restoring the interrupt flag makes the while condition false, so an interrupt
                // during sleep ends the loop after the current pass.
                Thread.currentThread().interrupt();
            }
        }
    }
}
