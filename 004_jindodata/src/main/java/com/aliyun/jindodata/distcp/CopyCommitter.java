/*
 * Commits DistCp output through a magic committer on the destination directory when that file
 * system supports it, and otherwise through the FileOutputCommitter behaviour it extends. The
 * choice is made once, in the constructor, from the jindodistcp.copyfiles.destDir setting, and is
 * kept in magicCommitter. Every lifecycle method then checks that field and forwards either to the
 * magic committer or to the superclass. Because the field never changes after construction, job
 * setup, commit, abort, cleanup and every task step of one committer instance all go the same way.
 */
package com.aliyun.jindodata.distcp;

import com.aliyun.jindodata.commit.JindoMagicCommitter;
import com.aliyun.jindodata.commit.util.JindoCommitUtils;

import java.io.IOException;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.JobStatus;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.output.FileOutputCommitter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DistCp CopyCommitter => try to use magic committer, fallback to file output committer
 */
public class CopyCommitter extends FileOutputCommitter {
    private static final Logger LOG = LoggerFactory.getLogger(CopyCommitter.class);
    /**
     * Null means fallback to FileOutputCommitter; the field is only assigned in the constructor.
     */
    JindoMagicCommitter magicCommitter;

    public CopyCommitter(Path outputPath, TaskAttemptContext context) throws IOException {
        super(outputPath, context);
        // The destination comes from the configuration, not from outputPath. If the key is unset,
        // new Path throws IllegalArgumentException on the null string.
        Path destDir = new Path(
                context.getConfiguration().get("jindodistcp.copyfiles.destDir"));
        if (JindoCommitUtils.supportMagicCommit(destDir.getFileSystem(context.getConfiguration()), destDir)) {
            // The magic committer works on destDir, while the superclass was still set up with
            // outputPath, so the two modes can target different directories.
            magicCommitter = new JindoMagicCommitter(destDir, context);
        } else {
            LOG.warn("OutputPath " + outputPath + " not support enableTransaction, fallback to non-transaction mode");
            magicCommitter = null;
        }
    }

    @Override
    public void setupJob(JobContext context) throws IOException {
        if (magicCommitter != null) {
            magicCommitter.setupJob(context);
        } else {
            super.setupJob(context);
        }
    }

    @Override
    public void abortJob(JobContext context, JobStatus.State state) throws IOException {
        if (magicCommitter != null) {
            magicCommitter.abortJob(context, state);
        } else {
            super.abortJob(context, state);
        }
    }

    @Override
    public void cleanupJob(JobContext context) throws IOException {
        if (magicCommitter != null) {
            magicCommitter.cleanupJob(context);
        } else {
            super.cleanupJob(context);
        }
    }

    @Override
    public void commitJob(JobContext context) throws IOException {
        if (magicCommitter != null) {
            magicCommitter.commitJob(context);
        } else {
            super.commitJob(context);
        }
    }

    @Override
    public void setupTask(TaskAttemptContext context) throws IOException {
        if (magicCommitter != null) {
            magicCommitter.setupTask(context);
        } else {
            super.setupTask(context);
        }
    }

    @Override
    public void commitTask(TaskAttemptContext context) throws IOException {
        // Forwards with a null attempt path so both overloads share one dispatch.
        commitTask(context, null);
    }

    @Override
    public void commitTask(TaskAttemptContext context, Path taskAttemptPath) throws IOException {
        if (magicCommitter != null) {
            magicCommitter.commitTask(context, taskAttemptPath);
        } else {
            super.commitTask(context, taskAttemptPath);
        }
    }

    @Override
    public boolean needsTaskCommit(TaskAttemptContext context) throws IOException {
        if (magicCommitter != null) {
            // In magic mode every task attempt reports that it needs a commit. Otherwise the
            // superclass decides, here with a null attempt path.
            return true;
        } else {
            return super.needsTaskCommit(context, null);
        }
    }

    @Override
    public boolean needsTaskCommit(TaskAttemptContext context, Path taskAttemptPath) throws IOException {
        // Same rule as the one-argument form, but the caller's attempt path is passed through in
        // fallback mode.
        if (magicCommitter != null) {
            return true;
        } else {
            return super.needsTaskCommit(context, taskAttemptPath);
        }
    }

    @Override
    public void abortTask(TaskAttemptContext context) throws IOException {
        if (magicCommitter != null) {
            magicCommitter.abortTask(context);
        } else {
            super.abortTask(context);
        }
    }

    @Override
    public void recoverTask(TaskAttemptContext context) throws IOException {
        if (magicCommitter != null) {
            magicCommitter.recoverTask(context);
        } else {
            super.recoverTask(context);
        }
    }
}
