/*
 * Wraps Spark's SQL Hadoop commit protocol so that output goes through a JindoDirectCommitter and
 * a manifest of the written files is produced at job commit. setupJob fixes the manifest directory
 * under the destination. setupCommitter builds the committer and records the data directory from
 * the output-dir setting, and newTaskTempFile re-roots task file paths into that directory when it
 * differs from the destination. Task commit messages are wrapped with an extra string and
 * unwrapped before the parent commits the job; only after that is the data directory listed into
 * the manifest. abortJob deletes files whose names contain the job ID from the data directory.
 */
package com.aliyun.jindodata.plugin.spark

import com.aliyun.jindodata.commit.JindoDirectCommitter
import org.apache.hadoop.conf.Configuration
import org.apache.hadoop.fs.Path
import org.apache.hadoop.fs.permission.FsPermission
import org.apache.hadoop.mapreduce._
import org.apache.hadoop.mapreduce.lib.output.FileOutputCommitter
import org.apache.hadoop.security.UserGroupInformation

import org.apache.spark.internal.Logging
import org.apache.spark.internal.io.FileCommitProtocol
import org.apache.spark.sql.execution.datasources.SQLHadoopMapReduceCommitProtocol

/**
 * see [[org.apache.spark.sql.execution.datasources.SQLHadoopMapReduceCommitProtocol]]
 *   and [[org.apache.spark.internal.io.HadoopMapReduceCommitProtocol]]
 */
class SQLJindoHadoopMapReduceCommitProtocol(
    jobId: String,
    path: String,
    dynamicPartitionOverwrite: Boolean = false)
  extends SQLHadoopMapReduceCommitProtocol(jobId, path, dynamicPartitionOverwrite)
  with Serializable with Logging {

  @transient private var batchJobId: String = _
  /**
   * manifestLoc and dataLoc are filled by setupJob and setupCommitter; being transient, they are
   * null on a deserialized copy until those methods run on it.
   */
  @transient private var manifestLoc: String = _
  @transient private var dataLoc: String = _

  override def setupJob(jobContext: JobContext): Unit = {
    val destination = new Path(path)
    // The manifest of this job goes to a directory that readers of the destination skip ("_").
    manifestLoc = new Path(destination, "_manifest-" + jobId).toString
    super.setupJob(jobContext)
  }

  override protected def setupCommitter(context: TaskAttemptContext): OutputCommitter = {
    // The parent's committer is kept only if the reflective construction below is skipped.
    var committer = super.setupCommitter(context)
    // todo: from hadoopconfiguration
    val clazz: Class[_ <: OutputCommitter] = classOf[JindoDirectCommitter]
    if (clazz != null) {
      logInfo(s"Using user defined output committer class ${clazz.getCanonicalName}")

      // FileOutputCommitter subclasses are built on the configured output directory.
      if(classOf[FileOutputCommitter].isAssignableFrom(clazz)) {
        val ctor = clazz.getDeclaredConstructor(classOf[Path], classOf[TaskAttemptContext])
        // Falls back to path when the output-dir setting is absent; commitJob and abortJob later
        // read this field.
        dataLoc = context.getConfiguration.get("mapreduce.output.fileoutputformat.outputdir", path)
        committer = ctor.newInstance(new Path(dataLoc), context).asInstanceOf[OutputCommitter]
      } else {
        val ctor = clazz.getDeclaredConstructor()
        committer = ctor.newInstance()
      }
    }
    logInfo(s"Using output committer class ${committer.getClass.getCanonicalName}")
    committer
  }

  override def newTaskTempFile(
      taskContext: TaskAttemptContext, dir: Option[String], ext: String): String = {
    // Read from the task's own configuration rather than from the dataLoc field.
    val dataLoc = taskContext.getConfiguration.get("mapreduce.output.fileoutputformat.outputdir", path)
    if (dataLoc.equals(path)) {
      super.newTaskTempFile(taskContext, dir, ext)
    } else {
      val originPath = super.newTaskTempFile(taskContext, dir, ext)
      // For path /out, dataLoc /data and jobId J, /out/.spark-staging-J/a=1/part-0 loses both
      // prefixes to become a=1/part-0 and is returned as /data/a=1/part-0; paths not under path
      // come back unchanged.
      if(originPath.startsWith(path)) {
        val relativePath = originPath.substring(path.length).stripPrefix("/")
        if (relativePath.startsWith(".spark-staging-")) {
          val stageRelativePath = relativePath.substring((".spark-staging-" + jobId).length).stripPrefix("/")
          new Path(dataLoc, stageRelativePath).toString
        } else {
          new Path(dataLoc, relativePath).toString
        }
      } else {
        originPath
      }
    }
  }

  override def commitTask(taskContext: TaskAttemptContext): FileCommitProtocol.TaskCommitMessage = {
    // The extra string travels alongside the parent's message, and commitJob expects exactly this
    // tuple shape.
    val jindoMessage = ""
    val rawMessage = super.commitTask(taskContext)
    new FileCommitProtocol.TaskCommitMessage(rawMessage -> jindoMessage)
  }

  private def writeManifestFile(conf: Configuration, user: String,
                                group: String, perm: FsPermission, dataLoc: String): Unit = {
    val dataPath = new Path(dataLoc)
    val fs = dataPath.getFileSystem(conf)
    val filesIter = fs.listFiles(dataPath, true)

    var idx = 0
    // idx is never advanced, so every record goes into the single file manifest0.
    val out = fs.create(new Path(manifestLoc, s"manifest$idx"))
    while (filesIter.hasNext) {
      val file = filesIter.next()
      // The file path after the dataLoc prefix is joined to path and reduced to its URI path,
      // while backendLoc keeps the real location.
      val absPath = new Path(path, file.getPath.toString.substring(dataLoc.length())).toUri.getPath
      val fileManifest =
        s"""{
           |  "absPath": "$absPath",
           |  "length": ${file.getLen()},
           |  "owner": "$user",
           |  "group": "$group",
           |  "permission": ${perm.toShort},
           |  "backendLoc": "${file.getPath.toString}"
           |}
           |""".stripMargin
      // Joining the lines with spaces puts each JSON record on its own line, one record per file.
      val toWrite = fileManifest.split("\n").mkString("", " ", "\n")
      out.writeBytes(toWrite)
    }
    out.close()
  }

  override def commitJob(jobContext: JobContext, taskCommits: Seq[FileCommitProtocol.TaskCommitMessage]): Unit = {
    // Each message must come from this class's commitTask, or the cast fails; the parent receives
    // only the unwrapped originals.
    val decodeTaskCommits = taskCommits.map(_.obj.asInstanceOf[(FileCommitProtocol.TaskCommitMessage, String)])
    val rawTaskCommits = decodeTaskCommits.map(_._1)
    super.commitJob(jobContext, rawTaskCommits)
    // With the default file mode 666 and a umask of 022 this gives 644, which the manifest stores
    // as the short 420.
    val permission = FsPermission.getFileDefault.applyUMask(
      FsPermission.getUMask(jobContext.getConfiguration()))
    val user = UserGroupInformation.getCurrentUser().getUserName()
    val group = user
    // Under dynamic partition overwrite dataLoc is Spark's staging directory, which super.commitJob
    // has moved into path and deleted.
    writeManifestFile(jobContext.getConfiguration, user, group, permission,
      if (dynamicPartitionOverwrite) path else dataLoc)
  }

  override def abortJob(jobContext: JobContext): Unit = {
    // dataLoc is set only by setupCommitter, so an abort before that deletes nothing.
    if (dataLoc == null) {
      // do nothing, not touch dir
    } else {
      val dataPath = new Path(dataLoc)
      val fs = dataPath.getFileSystem(jobContext.getConfiguration)
      // dataLoc is the output itself unless Spark stages the job, so only the files of this job
      // (their names carry the job ID) are deleted.
      val files = fs.listFiles(dataPath, true)
      while (files.hasNext) {
        val file = files.next().getPath
        // Deletion is per file and non-recursive, so directories are left in place.
        if (file.getName.contains(jobId)) fs.delete(file, false)
      }
    }
    super.abortJob(jobContext)
  }
}

/**
 * Serializable companion holding two write-type name strings.
 */
object SQLJindoHadoopMapReduceCommitProtocol extends Serializable {
  val JFS_BATCH_WRITE_TYPE = "BatchWrite"
  val JFS_BATCH_IMPORT_TYPE = "BatchImport"
}
