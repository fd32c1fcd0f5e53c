/*
 * Picks the committer for an output path from configuration. The path's file system, resolved
 * through the job's configuration, supplies the scheme that names the key
 * fs.SCHEME.committer.name. The trimmed value of that key selects one of the two Jindo committers
 * or Hadoop's rename-based FileOutputCommitter. Jobs and task attempts go through the same switch,
 * because the abstract base passes a TaskAttemptContext on as a JobContext.
 */
package com.aliyun.jindodata.commit.impl;

import com.aliyun.jindodata.commit.JindoDirectCommitter;
import com.aliyun.jindodata.commit.JindoMagicCommitter;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.lib.output.FileOutputCommitter;

/**
 * Creates the committer named for the output path's scheme by fs.SCHEME.committer.name:
 * "magic" (the default) for JindoMagicCommitter, "direct" for JindoDirectCommitter, anything else
 * for Hadoop's FileOutputCommitter.
 */
public class JindoInnerCommitterFactory extends JindoAbstractCommitterFactory {

  public static final String COMMITTER_MAGIC = "magic";
  public static final String COMMITTER_DIRECT = "direct";

  /**
   * For example "fs.oss.committer.name" for scheme "oss".
   */
  public static String getCommitterConfigKey(String scheme) {
    return "fs." + scheme + ".committer.name";
  }

  public static String getCommitterType(Configuration conf, String scheme) {
    // An unset key falls back to magic. This public overload does not trim, so a caller comparing
    // its result directly still sees surrounding spaces.
    return conf.get(getCommitterConfigKey(scheme), COMMITTER_MAGIC);
  }

  private static String getCommitterType(Path outputPath, JobContext context) throws IOException {
    Configuration conf = context.getConfiguration();
    // The scheme comes from the resolved FileSystem, not from the path text, so a path without a
    // scheme takes the default file system's scheme. Trimming lets a value like " direct " match.
    return getCommitterType(conf, outputPath.getFileSystem(conf).getScheme()).trim();
  }

  @Override
  public FileOutputCommitter createFileOutputCommitter(Path outputPath, JobContext context)
      throws IOException {
    // Matching is exact and case-sensitive: "Magic" or "DIRECT" falls to the default and yields
    // Hadoop's FileOutputCommitter.
    switch (getCommitterType(outputPath, context)) {
      case COMMITTER_MAGIC:
        return new JindoMagicCommitter(outputPath, context);
      case COMMITTER_DIRECT:
        return new JindoDirectCommitter(outputPath, context);
      default:
        return newFileOutputCommitter(outputPath, context);
    }
  }
}
