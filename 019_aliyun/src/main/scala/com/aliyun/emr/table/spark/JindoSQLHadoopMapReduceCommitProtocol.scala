/*
 * Subclasses SQLHadoopMapReduceCommitProtocol without overriding anything, passing the job id,
 * output path and dynamic overwrite flag straight through.
 */
package com.aliyun.emr.table.spark

import org.apache.spark.internal.Logging
import org.apache.spark.sql.execution.datasources.SQLHadoopMapReduceCommitProtocol

class JindoSQLHadoopMapReduceCommitProtocol(jobId: String, path: String, dynamicPartitionOverwrite: Boolean = false)
  extends SQLHadoopMapReduceCommitProtocol(jobId, path, dynamicPartitionOverwrite) with Serializable with Logging
