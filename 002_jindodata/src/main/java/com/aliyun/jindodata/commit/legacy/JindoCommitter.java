/*
 * Wraps a new-API Hadoop output committer behind the old mapred committer interface and picks
 * which one to wrap the first time any lifecycle call needs it. The choice is made once from the
 * job's output path. A qualified path whose filesystem passes JindoCommitUtils.supportJindoCommit
 * gets the inner factory's committer, unless the ban flag in the configuration is set. Every other
 * case, including a missing output path, gets the HDFS factory's committer. Each job and task
 * method then forwards to the cached committer, so the first call fixes the choice for the
 * instance's lifetime.
 */
package com.aliyun.jindodata.commit.legacy;

import com.aliyun.jindodata.commit.impl.JindoAbstractCommitterFactory;
import com.aliyun.jindodata.commit.impl.JindoHdfsCommitterFactory;
import com.aliyun.jindodata.commit.impl.JindoInnerCommitterFactory;
import com.aliyun.jindodata.commit.util.JindoCommitUtils;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapred.FileOutputCommitter;
import org.apache.hadoop.mapred.FileOutputFormat;
import org.apache.hadoop.mapred.JobContext;
import org.apache.hadoop.mapred.TaskAttemptContext;
import org.apache.hadoop.mapreduce.JobStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoCommitter extends FileOutputCommitter {
    private static final Logger LOG = LoggerFactory.getLogger(JindoCommitter.class);

    /**
     * Lazily created by ensureWrapped and never replaced afterwards, so both ensureWrapped
     * overloads return the same object once either has run.
     */
    private org.apache.hadoop.mapreduce.lib.output.FileOutputCommitter wrapped;

    /**
     * True whenever the HDFS-factory committer was chosen (no output path, unsupported filesystem
     * or ban flag set); setupJob copies it into the configuration.
     */
    private boolean noJindoCommit;

    public JindoCommitter() throws IOException {
        super();
    }

    /**
     * Reads the same key that setupJob writes, so a committer built later from a configuration
     * carrying a fallback decision also falls back.
     */
    public static boolean checkJindoBan(Configuration c) {
        return c.getBoolean("fs.oss.committer.ban.jindo", false);
    }

    /**
     * Job-context variant of the selection; the TaskAttemptContext overload below repeats the same
     * three outcomes for task-side calls.
     */
    private org.apache.hadoop.mapreduce.lib.output.FileOutputCommitter ensureWrapped(
            JobContext jobContext) throws IOException {
        if (wrapped != null) return wrapped;

        Configuration c = jobContext.getConfiguration();

        Path outputPath = FileOutputFormat.getOutputPath(jobContext.getJobConf());

        // A job with no output path still gets a committer, built by the HDFS factory with a null
        // path, rather than failing here.
        if (outputPath == null) {
            LOG.info("outputPath is null, falling back");
            JindoAbstractCommitterFactory factory = new JindoHdfsCommitterFactory();
            wrapped = factory.createFileOutputCommitter(outputPath, jobContext);
            noJindoCommit = true;
            return wrapped;
        }

        FileSystem fs = outputPath.getFileSystem(c);

        // Qualifying the path gives the support check a full scheme and authority, since the
        // configured path may be relative or lack them.
        Path path = fs.makeQualified(outputPath);

        // 1. on OSS and feature supported
        if (JindoCommitUtils.supportJindoCommit(fs, path) && !checkJindoBan(c)) {
            // Both conditions are required: a filesystem that supports the feature still falls
            // back when fs.oss.committer.ban.jindo is true.
            JindoAbstractCommitterFactory factory = new JindoInnerCommitterFactory();
            wrapped = factory.createFileOutputCommitter(outputPath, jobContext);
            noJindoCommit = false;
        } else {
            // 2. not on OSS
            // 3. on OSS, not enable feature
            // 4. jindo.commit baned
            // 5. unknown condition
            LOG.info("path " + path.toString() + " is on " +
                    fs.getClass().getCanonicalName() + ", not using mpu.");

            JindoAbstractCommitterFactory factory = new JindoHdfsCommitterFactory();
            wrapped = factory.createFileOutputCommitter(outputPath, jobContext);
            noJindoCommit = true;
        }

        return wrapped;
    }

    /**
     * Same decision as the JobContext overload, driven by the task attempt's configuration and
     * JobConf, so task and job sides apply the same rules.
     */
    private org.apache.hadoop.mapreduce.lib.output.FileOutputCommitter ensureWrapped(
            TaskAttemptContext context)
            throws IOException {
        if (wrapped != null) return wrapped;

        Configuration c = context.getConfiguration();

        Path outputPath = FileOutputFormat.getOutputPath(context.getJobConf());

        if (outputPath == null) {
            LOG.info("outputPath is null, falling back");
            JindoAbstractCommitterFactory factory = new JindoHdfsCommitterFactory();
            wrapped = factory.createFileOutputCommitter(outputPath, context);
            noJindoCommit = true;
            return wrapped;
        }

        FileSystem fs = outputPath.getFileSystem(c);

        Path path = fs.makeQualified(outputPath);

        // 1. on OSS and feature supported
        if (JindoCommitUtils.supportJindoCommit(fs, path) && !checkJindoBan(c)) {
            JindoAbstractCommitterFactory factory = new JindoInnerCommitterFactory();
            wrapped = factory.createFileOutputCommitter(outputPath, context);
            noJindoCommit = false;
        } else {
            // 2. not on OSS
            // 3. on OSS, not enable feature
            // 4. jindo.commit baned
            // 5. unknown condition
            LOG.info("path " + path.toString() + " is on " +
                    fs.getClass().getCanonicalName() + ", not using mpu.");

            JindoAbstractCommitterFactory factory = new JindoHdfsCommitterFactory();
            wrapped = factory.createFileOutputCommitter(outputPath, context);
            noJindoCommit = true;
        }

        return wrapped;
    }

    /**
     * Turns the old API's integer run state into the new API's enum by comparing each constant's
     * getValue; any integer that matches no constant is treated as FAILED.
     */
    private static JobStatus.State toJobState(int runState) {
        for (JobStatus.State s : JobStatus.State.values()) {
            if (s.getValue() == runState) {
                return s;
            }
        }
        return JobStatus.State.FAILED;
    }

    //-------------------------------------------------------
    // status change phase

    @Override
    public void setupJob(JobContext jobContext) throws IOException {
        org.apache.hadoop.mapreduce.lib.output.FileOutputCommitter w = ensureWrapped(jobContext);
        Configuration c = jobContext.getConfiguration();
        // Records the decision in the job configuration, so later reads of this configuration
        // through checkJindoBan see the ban whenever the fallback committer was picked.
        c.setBoolean("fs.oss.committer.ban.jindo", noJindoCommit);
        w.setupJob(jobContext);
    }

    @Override
    public void abortJob(JobContext jobContext, int state) throws IOException {
        // The integer state goes through toJobState because the wrapped committer takes the enum
        // form.
        ensureWrapped(jobContext).abortJob(jobContext, toJobState(state));
    }

    @Override
    public void cleanupJob(JobContext jobContext) throws IOException {
        ensureWrapped(jobContext).cleanupJob(jobContext);
    }

    @Override
    public void commitJob(JobContext jobContext) throws IOException {
        ensureWrapped(jobContext).commitJob(jobContext);
    }

    // --------------------------------------------------------------------
    // Task settings
    @Override
    public void setupTask(TaskAttemptContext taskAttemptContext) throws IOException {
        ensureWrapped(taskAttemptContext).setupTask(taskAttemptContext);
    }

    @Override
    public boolean needsTaskCommit(TaskAttemptContext taskAttemptContext) throws IOException {
        return ensureWrapped(taskAttemptContext).needsTaskCommit(taskAttemptContext);
    }

    @Override
    public void commitTask(TaskAttemptContext taskAttemptContext) throws IOException {
        ensureWrapped(taskAttemptContext).commitTask(taskAttemptContext);
    }

    @Override
    public void abortTask(TaskAttemptContext taskAttemptContext) throws IOException {
        ensureWrapped(taskAttemptContext).abortTask(taskAttemptContext);
    }

    @Override
    public void recoverTask(TaskAttemptContext taskContext) throws IOException {
        ensureWrapped(taskContext).recoverTask(taskContext);
    }

    //---------------------------------------------------
    @Override
    public boolean isRecoverySupported() {
        // Before any context has triggered selection this answers true; afterwards it reports
        // whatever the chosen committer says.
        return wrapped == null ? true : wrapped.isRecoverySupported();
    }

    @Override
    public boolean isRecoverySupported(JobContext jobContext) throws IOException {
        return ensureWrapped(jobContext).isRecoverySupported(jobContext);
    }

    public boolean isCommitJobRepeatable(JobContext jobContext) throws IOException {
        return ensureWrapped(jobContext).isCommitJobRepeatable(jobContext);
    }

    public Path getWorkPath(TaskAttemptContext context, Path outputPath) throws IOException {
        // The work path comes only from the wrapped committer; the outputPath argument plays no
        // part in the result.
        return ensureWrapped(context).getWorkPath();
    }

    /**
     * Returns null until one of the context-taking methods has run ensureWrapped.
     */
    public org.apache.hadoop.mapreduce.lib.output.FileOutputCommitter getRealCommitter() {
        return wrapped;
    }
}
