package com.aliyun.jindodata.distcp;

import java.io.IOException;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.OutputCommitter;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.output.TextOutputFormat;

/**
 * Text output whose committer is CopyCommitter, so in transaction mode the copied files become
 * visible only when the job commits.
 */
public class DistCpOutputFormat extends TextOutputFormat<Text, Text> {
    private CopyCommitter committer = null;

    @Override
    public synchronized OutputCommitter getOutputCommitter(TaskAttemptContext context)
            throws IOException {
        if (committer == null) {
            committer = new CopyCommitter(getOutputPath(context), context);
        }
        return committer;
    }
}
