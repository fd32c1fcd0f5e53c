package com.aliyun.jindodata.commit.util;

import static com.aliyun.jindodata.common.JindoConstant.BASE;
import static com.aliyun.jindodata.common.JindoConstant.MAGIC;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.TaskAttemptContext;

/**
 * Paths of the magic committer under an output path, for a job UUID and a task attempt. For
 * example, with output /out and job UUID u, attempt a writes /out/x/y as
 * /out/__magic/job-u/tasks/a/__base/x/y.
 */
public final class CommitUtilsWithMR {

  private CommitUtilsWithMR() {
  }

  /**
   * The job's directory, which also holds the .pendingset file of each committed task.
   */
  public static Path getMagicJobPath(String jobUUID, Path dest) {
    return new Path(dest, MAGIC + "/job-" + jobUUID);
  }

  /**
   * The directory a task attempt writes under. It ends in __base, so a file keeps the path it has
   * below it when it is committed to dest.
   */
  public static Path getMagicTaskAttemptPath(TaskAttemptContext context, String jobUUID, Path dest) {
    return new Path(getMagicJobPath(jobUUID, dest),
        "tasks/" + context.getTaskAttemptID() + "/" + BASE);
  }
}
