/*
 * Provides static helpers around Hadoop and YARN: reading a job's counters and application id,
 * killing or polling an application, deleting paths with or without retries, and building a
 * Configuration tagged with a user-agent module. Each YARN helper creates, starts and stops its
 * own YarnClient, so calls share no state. Several helpers log an error and return a fallback
 * value instead of throwing. deleteRecursive instead rethrows as a RuntimeException.
 */
package com.aliyun.jindodata.distjob.util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.Counter;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.yarn.api.records.ApplicationId;
import org.apache.hadoop.yarn.api.records.ApplicationReport;
import org.apache.hadoop.yarn.client.api.YarnClient;
import org.apache.hadoop.yarn.exceptions.YarnException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HadoopUtils {
    private static final Logger LOG = LoggerFactory.getLogger(HadoopUtils.class);

    /**
     * Copies every counter in the counter group into a map from name to value. A null job, null
     * counters or a missing group yields an empty map. Any exception is logged, and whatever was
     * collected so far is returned.
     */
    public static Map<String, Long> getJobCounters(Job job) {
        Map<String, Long> jobCounters = new HashMap<>();
        try {
            if (job == null ||
                    job.getCounters() == null ||
                    job.getCounters().getGroup(Constants.COUNTER_GROUP_NAME) == null) {
                return jobCounters;
            }
            Iterator<Counter> it = job.getCounters().getGroup(Constants.COUNTER_GROUP_NAME).iterator();
            while (it.hasNext()) {
                Counter counter= it.next();
                jobCounters.put(counter.getName(), counter.getValue());
            }
        } catch (Exception e) {
            LOG.error("Failed to getJobCounters " + e.getMessage(), e);
        }
        return jobCounters;
    }

    public static String getJobApplicationId(Job job)
    {
        String applicationId = null;
        try {
            if (job == null || job.getJobID() == null) {
                return applicationId;
            }
            // JobID.appendTo adds an underscore, the identifier, another underscore and the number
            // padded to at least four digits, so job_123_0005 becomes application_123_0005. A null
            // job or id returns null.
            applicationId = job.getJobID().appendTo(new StringBuilder("application")).toString();
        } catch (Exception e) {
            LOG.error("Failed to getJobApplicationId " + e.getMessage(), e);
        }

        return applicationId;
    }

    public static boolean killApplication(Configuration conf, String appId) {
        YarnClient yc = YarnClient.createYarnClient();
        yc.init(conf);
        yc.start();
        // The id is parsed before the try block, so only errors from the kill call itself are
        // logged and turned into false.
        ApplicationId applicationId = ApplicationId.fromString(appId);
        try {
            yc.killApplication(applicationId);
            return true;
        } catch (IOException | YarnException e) {
            LOG.error("Failed to killApplication appId " + appId + " " + e.getMessage(), e);
        } finally {
            yc.stop();
        }

        return false;
    }

    public static float getApplicationProgress(Configuration conf, String appId) {
        float progress = -1.0f;
        YarnClient yc = YarnClient.createYarnClient();
        yc.init(conf);
        yc.start();
        ApplicationId applicationId = ApplicationId.fromString(appId);
        try {
            ApplicationReport report = yc.getApplicationReport(applicationId);
            // The report's progress is returned directly, and -1.0 signals that the report could
            // not be fetched.
            return report.getProgress();
        } catch (IOException | YarnException e) {
            LOG.error("Failed to getApplicationProgress appId " + appId + " " + e.getMessage(), e);
        } finally {
            yc.stop();
        }

        return progress;
    }

    public static void deleteRecursiveNoThrow(Configuration conf, Path path) {
        LOG.info("Try to recursively delete " + path.toString());
        try {
            // The result of delete is ignored and failures are logged only at info level, so a
            // missing path or a failed delete does not reach the caller.
            FileSystem.get(path.toUri(), conf).delete(path, true);
        } catch (IOException e) {
            LOG.info("Failed to recursively delete " + path + " " + e.getMessage(), e);
        }
    }

    public static void deleteRecursive(Configuration conf, Path outputPath)  {
        try {
            FileSystem fs = FileSystem.get(outputPath.toUri(), conf);
            fs.delete(outputPath, true);
        } catch (IOException e) {
            // Unlike deleteRecursiveNoThrow, an I/O failure here reaches the caller as an
            // unchecked exception.
            throw new RuntimeException("Unable to delete directory " + outputPath + " " + e.getMessage(), e);
        }
    }

    public static void deleteWithRetriesNoThrow(Configuration conf, Path filePath, int retry) {
        try {
            deleteWithRetries(conf, filePath, retry);
        } catch (IOException e) {
            LOG.error("Failed to delete file " + filePath + " " + e.getMessage(), e);
        }
    }

    /**
     * Deletes non-recursively and retries only on IOException; a false return from delete is
     * returned rather than retried. With retry 3, the third failure brings remaining to 0 and the
     * exception is rethrown, so there are three attempts. With retry 0 or 1 there is a single
     * attempt.
     */
    private static boolean deleteWithRetries(Configuration conf, Path file, int retry)
            throws IOException {
        int remaining = retry;
        while (true) {
            try {
                FileSystem outputFs = file.getFileSystem(conf);
                return outputFs.delete(file, false);
            } catch (IOException e) {
                remaining--;
                LOG.warn("Exception raised while attempting to delete " + file +
                        ", remaining " + remaining + " times", e);
                if (remaining <= 0) {
                    throw e;
                }
            }
        }
    }

    // Returns configuration with user agent
    public static Configuration getHadoopConf() {
        // Builds a fresh Configuration from the default resources and sets
        // fs.oss.user.agent.module on it.
        Configuration conf = new Configuration();
        String userAgent = "JindoDistCP/6.10.9-nextarch";
        conf.set("fs.oss.user.agent.module", userAgent);
        return conf;
    }

    public static Configuration getHadoopConf(Configuration conf) {
        // Copies the given configuration, so the caller's object keeps its own user-agent setting.
        Configuration newConf = new Configuration(conf);
        String userAgent = "JindoDistCP/6.10.9-nextarch";
        newConf.set("fs.oss.user.agent.module", userAgent);
        return newConf;
    }
}
