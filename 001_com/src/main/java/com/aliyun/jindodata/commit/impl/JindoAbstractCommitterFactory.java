package com.aliyun.jindodata.commit.impl;

import java.io.IOException;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.output.FileOutputCommitter;
import org.apache.hadoop.mapreduce.lib.output.PathOutputCommitter;
import org.apache.hadoop.mapreduce.lib.output.PathOutputCommitterFactory;

/**
 * Creates the committer a job's output goes through, on the job side or for a task attempt. A
 * MapReduce job selects a factory for its output path's scheme with
 * mapreduce.outputcommitter.factory.scheme.SCHEME, which Hadoop's FileOutputFormat reads.
 */
public abstract class JindoAbstractCommitterFactory extends PathOutputCommitterFactory {

  /**
   * The job's committer, or the task attempt's when the context is a TaskAttemptContext.
   */
  public abstract FileOutputCommitter createFileOutputCommitter(Path outputPath,
      JobContext context) throws IOException;

  @Override
  public PathOutputCommitter createOutputCommitter(Path outputPath, TaskAttemptContext context)
      throws IOException {
    return createFileOutputCommitter(outputPath, (JobContext) context);
  }

  /**
   * Hadoop's FileOutputCommitter, with the task attempt's work path for a TaskAttemptContext.
   */
  protected static FileOutputCommitter newFileOutputCommitter(Path outputPath, JobContext context)
      throws IOException {
    return context instanceof TaskAttemptContext
        ? new FileOutputCommitter(outputPath, (TaskAttemptContext) context)
        : new FileOutputCommitter(outputPath, context);
  }
}
