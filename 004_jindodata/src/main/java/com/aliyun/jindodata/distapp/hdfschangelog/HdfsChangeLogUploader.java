/*
 * Turns local audit log files into change logs on OSS at a fixed interval. The constructor checks
 * that matching audit files exist, recreates a local jindo-changelog-tmp scratch directory inside
 * the audit directory, and points the shared ErrorEventRecorder at this host's OSS directory. Each
 * round of the worker thread reads the last batch time from .lastBatchTime and sleeps until the
 * interval has passed since then. It then copies recently modified audit files into the scratch
 * directory, redoing the copy if rotation is detected, and runs a local-mode ChangeLogService job
 * that writes to changelog/<now>. A successful job whose LAST_TIMESTAMP counter is above zero
 * writes that value back to .lastBatchTime, which sets the timing and file selection of the next
 * round.
 */
package com.aliyun.jindodata.distapp.hdfschangelog;

import com.aliyun.jindodata.distjob.request.DistJobResponse;
import com.google.common.annotations.VisibleForTesting;
import org.apache.hadoop.net.NetUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.FileUtil;
import org.apache.hadoop.fs.Path;

public class HdfsChangeLogUploader {
    public static final Log LOG = LogFactory.getLog(HdfsChangeLogUploader.class);
    private Configuration conf;
    // Configuration
    private String ossPath;
    private String auditLogPath;
    private String auditLogName;
    private int intervalSecond;

    // job context info
    private Path ossBasePath;
    private Path changelogPath;
    private Path workTmpPath;
    private FileSystem fs;
    private Path lastBatchTimeFile;
    private Thread thread;

    private File auditDir;
    private Path jobPathForTask;
    /**
     * Test hook: while true, prepareJob pauses after each file until it is cleared.
     */
    private boolean prepareWait = false;
    /**
     * Counts the extra copy passes made by the latest prepareJob call.
     */
    private int rePrepareTimes = 0;
    private Path stagingPath = null;

    public HdfsChangeLogUploader(Configuration conf) throws Exception {
        this.conf = conf;
        ossPath = conf.get(HdfsChangeLogConfigKey.OSS_PATH_KEY);
        auditLogPath = conf.get(HdfsChangeLogConfigKey.AUDIT_PATH_KEY);
        auditLogName = conf.get(HdfsChangeLogConfigKey.AUDIT_NAME_KEY);

        // Defaults to 1800 s, that is 30 minutes between batches.
        intervalSecond = conf.getInt(HdfsChangeLogConfigKey.COLLECT_INTERVAL_SECOND_KEY,
                HdfsChangeLogConfigKey.COLLECT_INTERVAL_SECOND_DEFAULT);

        // init job context info
        String host = NetUtils.getLocalHostname();
        ossBasePath = new Path(ossPath, host);
        fs = ossBasePath.getFileSystem(conf);
        lastBatchTimeFile = new Path(ossBasePath, HdfsChangeLogConstancts.LAST_BATCH_TIME_FILE);
        changelogPath = new Path(ossBasePath, "changelog");
        workTmpPath = new Path(ossBasePath, "changelog_tmp");
        auditDir = new File(auditLogPath);
        // A prefix match, so it picks up the live <name>.log as well as every other file whose
        // name starts with the configured name.
        FilenameFilter filter = (dir, name) -> name.startsWith(auditLogName);
        String[] auditFiles = auditDir.list(filter);
        if (auditFiles == null || auditFiles.length == 0) {
            throw new IOException("Failed to find any audit log, please make sure auditLogPath and auditLogName is correct");
        }
        jobPathForTask = new Path("file:///" + auditDir + "/jindo-changelog-tmp");
        FileSystem localFs = jobPathForTask.getFileSystem(conf);
        // The scratch directory is emptied here and again at the start of every copy pass in
        // prepareJob.
        localFs.delete(jobPathForTask, true);
        localFs.mkdirs(jobPathForTask);

        LOG.info("Hdfs change log uploader initialized with audit log path " + auditLogPath
                + ", audit log name " + auditLogName + ", oss path " + ossPath + ", interval " + intervalSecond + "s");
        // When this is set, execute deletes that directory before every job.
        String stagingDir = conf.get("mapreduce.jobtracker.staging.root.dir");
        if (stagingDir != null) {
            stagingPath = new Path(stagingDir);
        }
        // From here on, getInstance returns this recorder, so error events are written as files
        // under the OSS directory instead of only being logged.
        ErrorEventRecorder.init(ossBasePath, fs);
    }

    public void format() throws Exception {
        // Recursively removes the whole per-host directory, including .lastBatchTime. The reporter
        // will therefore wait for a new start command on the next run.
        fs.delete(ossBasePath, true);
        System.out.println("=====Successfully format oss dir " + ossBasePath + "=====");
    }

    public void start() throws Exception {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                LOG.info("Hdfs change log uploader starts to collect audit log");
                while (true) {
                    long lastBatchTime;
                    try {
                        AuditTimestampRecorder recorder = new AuditTimestampRecorder(fs, lastBatchTimeFile);
                        lastBatchTime = recorder.getLastBatchTime();
                    } catch (IOException e) {
                        LOG.warn("Failed to get last batch time from OSS: " + e.getMessage());
                        continue;
                    }
                    // For example, lastBatchTime 1,000,000, interval 1800 and now 1,600,000 give
                    // 1,000,000 + 1,800,000 − 1,600,000 = 1,200,000 ms of sleep. If the interval
                    // has already passed, the job runs at once.
                    long sleepMillis = lastBatchTime + intervalSecond*1000 - System.currentTimeMillis()/*现在距离上一批次结束时间低于等待时间, 等待之*/;
                    if (sleepMillis > 0) {
                        try {
                            Thread.sleep(sleepMillis);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                    try {
                        execute(lastBatchTime);
                    } catch (Exception e) {
                        // A failed job leaves .lastBatchTime unchanged, so the next round retries
                        // the same window, with no sleep, since the interval has already passed.
                        LOG.warn("Failed to execute change log job: " + e.getMessage());
                    }
                }
            }
        };
        thread = new Thread(r);
        thread.start();
    }

    public void waitFinish() throws InterruptedException {
        if (thread == null) {
            return;
        }
        thread.join();
    }

    @VisibleForTesting
    public void execute(long lastBatchTime) throws Exception {
        // A 5 s margin: with lastBatchTime 100,000, files with an mtime above 95,000 are copied,
        // so a file modified just before the last batch ended is read again.
        long lastMtime = lastBatchTime - 5000;
        prepareJob(lastMtime);
        // Delete .staging dir if jobtracker.staging.root.dir is set
        if (stagingPath != null) {
            FileSystem localFs = stagingPath.getFileSystem(conf);
            localFs.delete(stagingPath, true);
        }
        doJob(lastBatchTime);
    }

    @VisibleForTesting
    public void doJob(long lastBatchTime) throws Exception {
        // Forces the local MapReduce runner. The setting stays in the shared conf for every later
        // use of it.
        conf.set("mapreduce.framework.name", "local");
        ChangeLogRequest changeLogRequest = new ChangeLogRequest();
        changeLogRequest.setConf(conf);
        changeLogRequest.setAuditLogPath(jobPathForTask.toString());
        // The output directory and the batch time each read the clock separately, so they can
        // differ by a few milliseconds.
        changeLogRequest.setChangeLogPath(new Path(changelogPath, Long.toString(new Date().getTime())).toString());
        changeLogRequest.setBatchTime(new Date().getTime());
        changeLogRequest.setLastBatchTime(lastBatchTime);
        changeLogRequest.setWorkTempDir(workTmpPath.toString());
        ChangeLogService service = new ChangeLogService();
        service.buildAllJobs(changeLogRequest);
        service.runAllJobs();
        DistJobResponse response = service.collectAllJobResult();

        // A failed job is recorded as an error event and thrown before .lastBatchTime is touched.
        if (response.getErrorCode() != 0) {
            LOG.warn("Change log job failed: " + response.getErrorMsg());
            ErrorEventRecorder.getInstance().errorEvent(getClass().getName()+"["+ Thread.currentThread().getStackTrace()[1].getLineNumber()+"]: Change log job failed: "
                    + response.getErrorMsg());
            throw new IOException("Change log job failed: " + response.getErrorMsg());
        }
        // A LAST_TIMESTAMP of zero or less means no new entries. The file is then left alone, and
        // the next round reuses the same lastBatchTime.
        long lastTimestamp = response.getCount(HdfsChangeLogCounter.LAST_TIMESTAMP.getName());
        if (lastTimestamp > 0) {
            LOG.info("Change log job succeed with last batch time " + lastBatchTime
                    + ", current last timestamp " + lastTimestamp);
            AuditTimestampRecorder recorder = new AuditTimestampRecorder(fs, lastBatchTimeFile);
            recorder.write(lastTimestamp);
        } else {
            LOG.info("Change log job succeed without any new audit log");
        }
    }

    // Copy audits log which modify times after last batch time to task working path
    @VisibleForTesting
    public void prepareJob(long lastMtime) throws Exception {
        // Repeats the whole copy until the set of rotated files looks the same after the copy as
        // it did before it.
        FileSystem localFs = jobPathForTask.getFileSystem(conf);
        rePrepareTimes = 0;
        while (true) {
            // Each pass starts from an empty directory, so files from a pass that saw rotation are
            // not left behind or copied twice.
            localFs.delete(jobPathForTask, true);
            localFs.mkdirs(jobPathForTask);

            Map<String, Long> auditlogInfos = new HashMap<>();
            File auditDir = new File(auditLogPath);
            File[] srcFiles = auditDir.listFiles((dir, name) -> {
                return name.startsWith(auditLogName);
            });
            for (File srcFile : srcFiles) {
                long mtime = srcFile.lastModified();
                String fullPath = srcFile.getPath();
                // The live <name>.log is copied when new enough, but it is left out of the
                // snapshot because it changes all the time; only the other matching files are
                // compared.
                if (!srcFile.getName().equals(auditLogName + ".log")) {
                    auditlogInfos.put(fullPath, mtime);
                    LOG.debug("Pre-check: audit log " + fullPath + ", mtime " + mtime);
                }
                if (mtime > lastMtime) {
                    LOG.info("Copy " + fullPath + " to task path");
                    FileUtil.copy(localFs, new Path(fullPath), localFs, jobPathForTask,
                            false, conf);
                }
                if (prepareWait) {
                    while (prepareWait)
                        Thread.sleep(1000);
                }
            }
            // A mismatch means files rotated during the copy, so the pass is redone.
            if (!isLogChanged(auditlogInfos)) {
                LOG.info("Finish preparing job under " + jobPathForTask);
                break;
            }
            rePrepareTimes++;
        }
    }

    /**
     * Returns true when the count of non-live matching files differs from the snapshot, or when
     * any of them has a path or mtime not in it. For example, with two files recorded and a third
     * now present, 3 ≠ 2 gives true.
     */
    private boolean isLogChanged(Map<String, Long> auditlogInfos) {
        File auditDir = new File(auditLogPath);
        File[] srcFiles = auditDir.listFiles((dir, name) -> {
            return name.startsWith(auditLogName) && !name.equals(auditLogName + ".log");
        });
        // Check log number changed
        if (srcFiles.length != auditlogInfos.size()) {
            LOG.info("Current audit log number does not equal to initial, log may be rotated, try prepare job again");
            return true;
        }
        for (File srcFile : srcFiles) {
            Long mtime = auditlogInfos.get(srcFile.getPath());
            LOG.debug("Post-check: audits log " + srcFile.getPath() + ", mtime " + srcFile.lastModified());
            if (mtime == null || mtime != srcFile.lastModified()) {
                LOG.info("Current audit log not match to initial, log may be rotated, try prepare job again");
                return true;
            }
        }
        return false;
    }

    // Notice: only for mock
    @VisibleForTesting
    public void setPrepareWait(boolean prepareWait) {
        this.prepareWait = prepareWait;
    }

    @VisibleForTesting
    public int getRePrepareTimes() {
        return rePrepareTimes;
    }
}
