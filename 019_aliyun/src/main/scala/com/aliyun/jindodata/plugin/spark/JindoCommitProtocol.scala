/*
 * Forwards every FileCommitProtocol call to a delegate protocol held in one mutable field. Only
 * setupJob and setupTask create that delegate, from the configuration of the context they receive.
 * Every other method uses whichever delegate the latest setup call left, so each of them needs a
 * setup call on the same instance first.
 */
package com.aliyun.jindodata.plugin.spark

import com.aliyun.jindodata.common.JindoHadoopSystem
import org.apache.hadoop.conf.Configuration
import org.apache.hadoop.fs.FileSystem
import org.apache.hadoop.fs.Path
import org.apache.hadoop.mapreduce.JobContext
import org.apache.hadoop.mapreduce.TaskAttemptContext
import org.apache.spark.internal.Logging
import org.apache.spark.internal.io.FileCommitProtocol.TaskCommitMessage
import org.apache.spark.internal.io.FileCommitProtocol
import org.apache.spark.sql.execution.datasources.SQLHadoopMapReduceCommitProtocol

/**
 * This class is a simple wrapper of Jindo Commit Protocol. It will create JindoMagicCommitProtocol
 * only when the target filesystem is a JindoHadoopSystem with a multipart upload store for the path.
 * Otherwise, SQLHadoopMapReduceCommitProtocol will be created.
 *
 * To use this wrapper, set spark.sql.sources.commitProtocolClass to com.aliyun.jindodata.plugin.spark.JindoCommitProtocol
 * */
class JindoCommitProtocol(jobId: String, path: String, dynamicPartitionOverwrite: Boolean = false)
  extends FileCommitProtocol with Serializable with Logging {

  /**
   * The delegate stays null until setupJob or setupTask runs, so calling any other method first
   * fails with a NullPointerException.
   */
  private var wrapped: FileCommitProtocol = _


  private def setupJindoCommitProtocol(
      path: String, conf: Configuration): Unit = {

    val workPath = new Path(path)
    val fs: FileSystem = workPath.getFileSystem(conf)
    if (!fs.isInstanceOf[JindoHadoopSystem]) {
      wrapped = new SQLHadoopMapReduceCommitProtocol(
        jobId, path, dynamicPartitionOverwrite)
    } else {
      // A JindoHadoopSystem with no multipart upload store for this path still gets the plain SQL
      // protocol.
      if (fs.asInstanceOf[JindoHadoopSystem].getMpuStore(workPath) == null) {
        wrapped = new SQLHadoopMapReduceCommitProtocol(
          jobId, path, dynamicPartitionOverwrite)
      } else {
        wrapped = new JindoMagicCommitProtocol(
          jobId, path, dynamicPartitionOverwrite)
      }
    }
  }

  override def setupJob(jobContext: JobContext): Unit = {
    setupJindoCommitProtocol(path, jobContext.getConfiguration)

    // The delegate must be chosen before setupJob is forwarded, because the forwarded call runs on
    // it.
    wrapped.setupJob(jobContext)
  }

  override def commitJob(jobContext: JobContext,
      taskCommits: Seq[TaskCommitMessage]): Unit = {
    wrapped.commitJob(jobContext, taskCommits)
  }

  override def abortJob(jobContext: JobContext): Unit = {
    wrapped.abortJob(jobContext)
  }

  override def setupTask(taskContext: TaskAttemptContext): Unit = {
    // Replaces any delegate left by setupJob with a new one chosen from the task attempt's own
    // configuration.
    setupJindoCommitProtocol(path, taskContext.getConfiguration)
    wrapped.setupTask(taskContext)
  }

  override def newTaskTempFile(
      taskContext: TaskAttemptContext, dir: Option[String], ext: String): String = {
    wrapped.newTaskTempFile(taskContext, dir, ext)
  }

  override def newTaskTempFileAbsPath(
      taskContext: TaskAttemptContext, absoluteDir: String, ext: String): String = {
    wrapped.newTaskTempFileAbsPath(taskContext, absoluteDir, ext)
  }

  override def commitTask(taskContext: TaskAttemptContext): TaskCommitMessage = {
    wrapped.commitTask(taskContext)
  }

  override def abortTask(taskContext: TaskAttemptContext): Unit = {
    wrapped.abortTask(taskContext)
  }
}
