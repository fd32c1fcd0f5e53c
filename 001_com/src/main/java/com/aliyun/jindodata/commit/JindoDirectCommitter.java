package com.aliyun.jindodata.commit;

import java.io.IOException;

import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.output.FileOutputCommitter;

/**
 * Tasks write straight into the output path: there is no attempt directory, no task needs a
 * commit and nothing is moved, so an aborted task leaves what it wrote. The job commit only writes
 * the _SUCCESS marker.
 */
public class JindoDirectCommitter extends FileOutputCommitter {

  public JindoDirectCommitter(Path outputPath, TaskAttemptContext context) throws IOException {
    super(outputPath, context);
  }

  public JindoDirectCommitter(Path outputPath, JobContext context) throws IOException {
    super(outputPath, context);
  }

  @Override
  public Path getWorkPath() {
    return getOutputPath();
  }

  @Override
  public void setupJob(JobContext context) throws IOException {
    if (getOutputPath() != null) {
      getOutputPath().getFileSystem(context.getConfiguration()).mkdirs(getOutputPath());
    }
  }

  @Override
  public boolean needsTaskCommit(TaskAttemptContext context, Path taskAttemptPath) {
    return false;
  }

  @Override
  public void commitJob(JobContext context) throws IOException {
    if (getOutputPath() != null
        && context.getConfiguration().getBoolean(SUCCESSFUL_JOB_OUTPUT_DIR_MARKER, true)) {
      FileSystem fs = getOutputPath().getFileSystem(context.getConfiguration());
      fs.create(new Path(getOutputPath(), SUCCEEDED_FILE_NAME), true).close();
    }
  }

  @Override
  public boolean isRecoverySupported() {
    return false;
  }
}
