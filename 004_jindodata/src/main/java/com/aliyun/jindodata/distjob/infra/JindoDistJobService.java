/*
 * Turns one DistJobRequest into a list of jobs, runs them one after another and collects each
 * job's result. buildAllJobs must come first: it expands the request into job options, builds a
 * request manifest for each options entry and creates one job per job manifest through buildJob,
 * which a subclass supplies. runAllJobs then drives each job through cluster setup, planning,
 * result setup and submission. cancelAllJobs, possibly called from another thread, shares the
 * cancel flag and the currentJob reference so it can stop the loop and kill the running
 * application.
 */
package com.aliyun.jindodata.distjob.infra;

import com.aliyun.jindodata.distjob.job.DistJobOptions;
import com.aliyun.jindodata.distjob.job.DistJobResult;
import com.aliyun.jindodata.distjob.job.JindoDistJob;
import com.aliyun.jindodata.distjob.manifest.JobManifest;
import com.aliyun.jindodata.distjob.manifest.RequestManifest;
import com.aliyun.jindodata.distjob.manifest.RequestManifestBuilder;
import com.aliyun.jindodata.distjob.manifest.SimpleRequestManifestBuilder;
import com.aliyun.jindodata.distjob.request.DistJobRequest;
import com.aliyun.jindodata.distjob.request.DistJobResponse;
import com.aliyun.jindodata.distjob.util.HadoopUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoDistJobService {
    static final Logger LOG = LoggerFactory.getLogger(JindoDistJobService.class);

    protected DistJobResponse response = new DistJobResponse();

    protected List<DistJobOptions> allRequestJobs = new ArrayList<>();
    protected List<JindoDistJob> allJobs = new ArrayList<>();
    protected List<DistJobResult> allJobResults = new ArrayList<>();

    protected AtomicReference<JindoDistJob> currentJob = new AtomicReference<>(null);
    protected AtomicBoolean cancel = new AtomicBoolean(false);

    // builds the job line from a request
    public void buildAllJobs(DistJobRequest jobRequest) throws IOException {
        // allRequestJobs may have more than one jobs
        List<DistJobOptions> jobOptionsList = jobRequest.buildJobOptions();
        allRequestJobs.addAll(jobOptionsList);

        // allJobs: MR job count. it may have more than 1 jobs for a request.
        for (DistJobOptions options : jobOptionsList) {
            RequestManifestBuilder requestManifestBuilder = new SimpleRequestManifestBuilder(options.getWorkDir());
            // The index is the number of jobs built so far, so numbering continues across options
            // entries: if the first entry produced three job manifests, the second entry's builder
            // starts at 3.
            requestManifestBuilder.setJobIndex(allJobs.size());
            requestManifestBuilder.setBatchPerJob(jobRequest.getBatchPerJob());
            requestManifestBuilder.setWorkTempDir(jobRequest.getWorkTempDir());
            RequestManifest requestManifest = requestManifestBuilder.build(HadoopUtils.getHadoopConf(options.getJobConf()));

            // one job per job manifest
            for (JobManifest jobManifest : requestManifest.getJobManifestList()) {
                // buildJob returns null in this class, so without an override setJobManifest
                // throws NullPointerException.
                JindoDistJob job = buildJob(options);
                job.setJobManifest(jobManifest);
                allJobs.add(job);
            }
        }
    }

    public List<DistJobOptions> getAllRequestJobs() {
        return allRequestJobs;
    }

    public List<JindoDistJob> getAllJobs() {
        return allJobs;
    }

    public List<DistJobResult> getAllJobResults() {
        return allJobResults;
    }

    public JindoDistJob buildJob(DistJobOptions jobOptions) {
        // derived by command
        return null;
    }

    //run
    public void runJob(JindoDistJob job) throws IOException {
        // step1 setup jobCluster
        currentJob.set(job);
        // currentJob is published before the cluster is built, so cancelAllJobs can reach this job
        // while it is being prepared or is running.
        job.buildJobCluster();
        // step2 build job plan
        job.buildJobPlan();
        // step3 build job result
        job.buildJobResult();

        // step4 submit job
        if (!cancel.get()) {
            // Reached only if no cancel arrived during the preparation steps above, which have all
            // run regardless.
            JindoJobCluster cluster = job.getJobCluster();
            cluster.submitJob(job.getJobPlan());
        }

        currentJob.set(null);
    }

    public void runAllJobs() throws IOException {
        // run all jobs one by one
        response.setStartTime(System.currentTimeMillis());

        for (JindoDistJob job : allJobs) {
            if (cancel.get()) {
                // Returning here skips the remaining jobs and leaves the end time unset; results
                // of jobs that already ran stay in allJobResults.
                return;
            }
            runJob(job);
            DistJobResult result = collectResult(job);
            allJobResults.add(result);
        }

        response.setEndTime(System.currentTimeMillis());
    }

    public boolean cancelAllJobs() throws InterruptedException {
        // The flag is set before currentJob is read, so even when nothing is running at this
        // moment, runAllJobs stops before starting its next job.
        cancel.set(true);
        JindoDistJob current = currentJob.get();
        return cancelJob(current);
    }

    public boolean cancelJob(JindoDistJob job) throws InterruptedException {
        if (job == null) {
            LOG.info("Job is empty so no need to cancel.");
            return false;
        }
        JindoJobCluster cluster = job.getJobCluster();
        if (cluster == null) {
            LOG.info("Job is not well prepared so no need to cancel.");
            return false;
        }

        String appId = null;
        // Polls up to ten times, one second apart, for the application ID, which the cluster sets
        // only after submission; one last read follows, so the wait lasts about ten seconds at
        // most.
        for (int i = 0; i < 10; i++) {
            appId = cluster.getAppId();
            if (appId != null) {
                break;
            }
            LOG.info("Wait for application ID");
            Thread.sleep(1000);
        }
        if (appId == null) {
            appId = cluster.getAppId();
        }
        if (appId == null) {
            LOG.info("Application ID is empty.");
            return false;
        }
        LOG.info("start to killApplication appId: {}", appId);
        return HadoopUtils.killApplication(job.getJobOptions().getJobConf(), appId);
    }

    public DistJobResult collectResult(JindoDistJob job) {
        return job.getJobResult();
    }

    public DistJobResponse collectAllJobResult() {
        // Builds a fresh response, so the start and end times set by runAllJobs are not copied
        // into it. When several results failed, the code and message of the last failing one
        // remain, and the counters of every result, failed or not, are passed to addCounter.
        DistJobResponse response = new DistJobResponse();

        for (DistJobResult result : allJobResults) {
            if (result.getErrorCode() != 0) {
                response.setErrorCode(result.getErrorCode());
                response.setErrorMsg(result.getErrorMsg());
            }
            for (Map.Entry<String,Long> entry : result.getCounters().entrySet()) {
                response.addCounter(entry.getKey(), entry.getValue());
            }
        }
        return response;
    }

    public String makeCompleteOutputManifest() {
        return null;
    }

    private void completeCallback(JindoDistJob job) {

    }

    private void setupJobMonitor() {

    }
}
