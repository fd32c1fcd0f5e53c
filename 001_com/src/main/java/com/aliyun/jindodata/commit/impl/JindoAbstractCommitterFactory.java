package com.aliyun.jindodata.commit.impl;

import java.io.IOException;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.output.FileOutputCommitter;

/**
 * Creates the committer a job's output goes through, on the job side or for a task attempt.
 */
public abstract class JindoAbstractCommitterFactory {

  public abstract FileOutputCommitter createFileOutputCommitter(Path outputPath,
      JobContext context) throws IOException;

  public abstract FileOutputCommitter createFileOutputCommitter(Path outputPath,
      TaskAttemptContext context) throws IOException;
}
