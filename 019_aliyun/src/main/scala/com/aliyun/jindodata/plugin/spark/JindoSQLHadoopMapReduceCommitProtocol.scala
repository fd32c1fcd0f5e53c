/*
 * Extends SQLHadoopMapReduceCommitProtocol with a setupCommitter override and private helpers for
 * part file names and a staging directory under the output path.
 */
package com.aliyun.jindodata.plugin.spark

import com.aliyun.jindodata.commit.legacy.JindoCommitter
import org.apache.hadoop.fs.Path
import org.apache.hadoop.mapreduce.OutputCommitter
import org.apache.hadoop.mapreduce.TaskAttemptContext
import org.apache.spark.internal.Logging
import org.apache.spark.sql.execution.datasources.SQLHadoopMapReduceCommitProtocol

/**
 * This class is a simple wrapper of SQLHadoopMapReduceCommitProtocol.
 * When setting up the committer, it unwraps a JindoCommitter to its real committer.
 * */

class JindoSQLHadoopMapReduceCommitProtocol(jobId: String, path: String, dynamicPartitionOverwrite: Boolean = false)
  extends SQLHadoopMapReduceCommitProtocol(jobId, path, dynamicPartitionOverwrite)
  with Serializable with Logging {

  @transient private var isJindoBatchMetaCommitter: Boolean = false

  override protected def setupCommitter(context: TaskAttemptContext): OutputCommitter = {
    val mainCommitter = super.setupCommitter(context)

    try {
      val realCommitter = mainCommitter match {
        case jindoCommitter: JindoCommitter => jindoCommitter.getRealCommitter
        case normCommitter => mainCommitter
      }

    } catch {
      // Any throwable from the committer type check is logged as a warning and swallowed, so setup
      // still returns the parent's committer.
      case e: Throwable =>
        logWarning(s"Cannot check committer type by: ${e.getMessage}")
    }

    mainCommitter
  }

  /**
   * The task id is zero-padded to at least five digits: task 7 with jobId abc and ext .parquet
   * gives part-00007-abc.parquet.
   */
  private def getFilenameForJindo(taskContext: TaskAttemptContext, ext: String): String = {
    val split = taskContext.getTaskAttemptID.getTaskID.getId
    f"part-$split%05d-$jobId$ext"
  }

  /**
   * For output path /out and jobId abc this gives /out/.spark-staging-abc.
   */
  private def stagingDirForJindo: Path = {
    new Path(path, ".spark-staging-" + jobId)
  }
}
