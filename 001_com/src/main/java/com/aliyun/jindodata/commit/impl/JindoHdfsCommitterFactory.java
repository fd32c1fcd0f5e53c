package com.aliyun.jindodata.commit.impl;

import java.io.IOException;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.lib.output.FileOutputCommitter;

/**
 * Hadoop's own FileOutputCommitter (rename based), for paths the Jindo committers do not serve.
 * The output path may be null.
 */
public class JindoHdfsCommitterFactory extends JindoAbstractCommitterFactory {

  @Override
  public FileOutputCommitter createFileOutputCommitter(Path outputPath, JobContext context)
      throws IOException {
    return newFileOutputCommitter(outputPath, context);
  }
}
