package com.aliyun.jindodata.distcp;

import com.aliyun.jindodata.distjob.infra.JindoDistJobService;
import com.aliyun.jindodata.distjob.job.DistJobOptions;
import com.aliyun.jindodata.distjob.job.DistJobResult;
import com.aliyun.jindodata.distjob.job.JindoDistJob;
import com.aliyun.jindodata.distjob.manifest.JobManifest;

import java.io.IOException;

/**
 * Runs the copy or diff jobs of a request. With preserveMeta, each copy job is followed by a
 * directory-meta job over the same manifest: copying files changes their parent directories'
 * times, so directory metadata is set once the files are in place. The copy job keeps its temp
 * dir for this, and the directory-meta job removes it.
 */
public class DistCpService extends JindoDistJobService {

    @Override
    public JindoDistJob buildJob(DistJobOptions jobOptions) {
        JindoDistJob distJob = new DistCpJob();
        distJob.setJobOptions(jobOptions);
        return distJob;
    }

    @Override
    public void runJob(JindoDistJob job) throws IOException {
        super.runJob(job);
        if (!(job.getJobOptions() instanceof DistCpJobOptions) || cancel.get()) {
            return;
        }
        DistCpJobOptions options = (DistCpJobOptions) job.getJobOptions();
        if (!options.isEnablePreserveStatus() || options.isPreserveDirMetaStatus()
                || options.getMode() == DistCpMode.DIFF) {
            return;
        }
        JobManifest manifest = new JobManifest();
        manifest.setJobSubdir(job.getJobManifest().getJobSubdir());
        manifest.setManifestFile(job.getJobManifest().getManifestFile());
        JindoDistJob dirMetaJob = buildJob(options);
        dirMetaJob.setJobManifest(manifest);
        // The options are shared by the request's jobs, which run one at a time, so the flag is
        // set for this job only.
        options.setPreserveDirMetaStatus(true);
        try {
            super.runJob(dirMetaJob);
        } finally {
            options.setPreserveDirMetaStatus(false);
        }
        // The copy job's result stands for both: counters add up, and a failure is kept.
        DistJobResult result = job.getJobResult();
        DistJobResult dirMetaResult = dirMetaJob.getJobResult();
        dirMetaResult.getCounters().forEach((name, value) -> result.getCounters().merge(name, value, Long::sum));
        if (dirMetaResult.getErrorCode() != 0) {
            result.setErrorCode(dirMetaResult.getErrorCode());
            result.setErrorMsg(dirMetaResult.getErrorMsg());
        }
    }
}
