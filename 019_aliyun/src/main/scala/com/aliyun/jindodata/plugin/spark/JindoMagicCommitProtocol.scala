package com.aliyun.jindodata.plugin.spark

import com.aliyun.jindodata.commit.JindoMagicCommitter
import org.apache.hadoop.fs.Path
import org.apache.hadoop.mapreduce.OutputCommitter
import org.apache.hadoop.mapreduce.TaskAttemptContext
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat
import org.apache.spark.internal.Logging
import org.apache.spark.internal.io.HadoopMapReduceCommitProtocol

/**
 * Commits through JindoMagicCommitter, whatever committer the output format names. Tasks write under
 * the committer's work path in __magic, so each file is uploaded to its destination and only completed
 * at job commit; nothing is renamed. JindoCommitProtocol picks this protocol only for a path of a
 * JindoHadoopSystem with a multipart upload store.
 * */
class JindoMagicCommitProtocol(jobId: String, path: String, dynamicPartitionOverwrite: Boolean = false)
  extends HadoopMapReduceCommitProtocol(jobId, path, dynamicPartitionOverwrite)
  with Serializable with Logging {

  override protected def setupCommitter(context: TaskAttemptContext): OutputCommitter = {
    // The output directory Spark set for the job (its staging directory under dynamic partition
    // overwrite), else the protocol's path.
    val outputPath = Option(FileOutputFormat.getOutputPath(context)).getOrElse(new Path(path))
    val committer = new JindoMagicCommitter(outputPath, context)
    logInfo(s"Using output committer class ${committer.getClass.getCanonicalName} for $outputPath")
    committer
  }
}
