package com.aliyun.jindodata.plugin.spark

import java.nio.charset.StandardCharsets
import java.nio.file.Path

import org.apache.hadoop.fs.{FileSystem, Path => HPath}
import org.apache.spark.SparkException
import org.apache.spark.sql.SparkSession
import org.apache.spark.sql.internal.SQLConf
import org.junit.jupiter.api.{AfterAll, BeforeAll, Test, TestInstance}
import org.junit.jupiter.api.Assertions.{assertEquals, assertFalse, assertThrows, assertTrue}
import org.junit.jupiter.api.TestInstance.Lifecycle
import org.junit.jupiter.api.io.TempDir
import org.junit.jupiter.params.ParameterizedTest
import org.junit.jupiter.params.provider.ValueSource

/**
 * Each commit protocol writes a DataFrame to oss:// on the native stand-in (a local folder), flat and
 * partitioned; all of it reads back. On oss:// JindoCommitProtocol takes its magic branch.
 */
@TestInstance(Lifecycle.PER_CLASS)
class CommitProtocolsTest {
  private var root: Path = _
  private var spark: SparkSession = _

  /**
   * Runs once for the class. The temp directory goes to the oss filesystem as
   * fs.jindo.standin.root, and two shuffle partitions keep each job small.
   */
  @BeforeAll def start(@TempDir dir: Path): Unit = {
    root = dir
    spark = SparkSession.builder().master("local[2]").appName("commit-protocols")
      .config("spark.ui.enabled", "false").config(SQLConf.SHUFFLE_PARTITIONS.key, "2")
      .config("spark.hadoop.fs.jindo.standin.root", root.toString)
      .config("spark.hadoop.fs.oss.impl", "com.aliyun.jindodata.oss.JindoOssFileSystem")
      .config("spark.hadoop.fs.oss.endpoint", "oss-cn-hangzhou.aliyuncs.com")
      .config("spark.hadoop.fs.oss.accessKeyId", "test-id")
      .config("spark.hadoop.fs.oss.accessKeySecret", "test-secret")
      .getOrCreate()
  }

  /**
   * FileSystem.closeAll drops Hadoop's cached filesystem instances, including the oss one built
   * from this session's configuration.
   */
  @AfterAll def stop(): Unit = {
    spark.stop()
    FileSystem.closeAll()
  }

  @ParameterizedTest
  @ValueSource(strings = Array(
    "com.aliyun.jindodata.plugin.spark.JindoCommitProtocol",
    "com.aliyun.jindodata.plugin.spark.JindoSQLHadoopMapReduceCommitProtocol",
    "com.aliyun.emr.table.spark.JindoSQLHadoopMapReduceCommitProtocol",
    "com.aliyun.jindodata.plugin.spark.SQLJindoHadoopMapReduceCommitProtocol"))
  /**
   * The base path includes the protocol's class name, so each parameter writes to its own
   * directories and never reads another run's files.
   */
  def writeAndReadBack(protocol: String): Unit = {
    spark.conf.set(SQLConf.FILE_COMMIT_PROTOCOL_CLASS.key, protocol)
    try {
      val df = spark.range(0, 1000, 1, 4).selectExpr("id", "id % 3 AS p")
      val base = s"oss://bucket/$protocol"
      val flat = s"$base/flat"
      val parted = s"$base/parted"
      df.write.parquet(flat)
      df.write.partitionBy("p").parquet(parted)
      val fs = new HPath(base).getFileSystem(spark.sparkContext.hadoopConfiguration)
      for (out <- Seq(flat, parted)) {
        val back = spark.read.parquet(out).selectExpr("count(*)", "sum(id)", "sum(p)").head()
        // Ids 0..999 sum to 499500. p = id % 3 is 1 and 2 for 333 ids each, so sum(p) = 333 + 666
        // = 999.
        assertEquals((1000L, 499500L, 999L), (back.getLong(0), back.getLong(1), back.getLong(2)), out)
        // Nothing of the commit is left.
        val successFile = new HPath(out, "_SUCCESS")
        assertTrue(fs.isFile(successFile), successFile.toString)
        for (left <- Seq("_temporary", "__magic", ".spark-staging-")) {
          assertFalse(fs.listStatus(new HPath(out)).exists(_.getPath.getName.startsWith(left)), s"$out: $left")
        }
        // Only the magic committer writes a summary into _SUCCESS (the others leave it empty).
        val in = fs.open(successFile)
        val success = try new String(in.readAllBytes(), StandardCharsets.UTF_8) finally in.close()
        // Of the four parameters, only the first ends with ".JindoCommitProtocol", so it alone
        // must name JindoMagicCommitter in _SUCCESS.
        assertEquals(protocol.endsWith(".JindoCommitProtocol"), success.contains("JindoMagicCommitter"), success)
      }
      // Dynamic partition overwrite replaces partition p=0 only (its ids doubled), through the staging directory.
      spark.conf.set(SQLConf.PARTITION_OVERWRITE_MODE.key, "dynamic")
      df.where("p = 0").selectExpr("id * 2 AS id", "p").write.mode("overwrite").partitionBy("p").parquet(parted)
      val back = spark.read.parquet(parted).selectExpr("count(*)", "sum(id)", "sum(p)").head()
      // Partition p=0 holds the 334 ids 0, 3, ..., 999, which sum to 166833. Doubling them adds
      // 166833, so sum(id) goes from 499500 to 666333. Count and sum(p) stay 1000 and 999 only if
      // partitions 1 and 2 survive the overwrite.
      assertEquals((1000L, 666333L, 999L), (back.getLong(0), back.getLong(1), back.getLong(2)), parted)
      assertFalse(fs.listStatus(new HPath(parted)).exists(_.getPath.getName.startsWith(".spark-staging-")), parted)
      if (protocol.endsWith(".SQLJindoHadoopMapReduceCommitProtocol")) {
        // The batch-write protocol also leaves a manifest of the written files in _manifest-<jobId>, one a job.
        for ((out, jobs) <- Seq(flat -> 1, parted -> 2)) {
          // Flat was written by one job; parted by two, the partitioned write and the dynamic
          // overwrite. Only manifests whose manifest0 is non-empty are counted.
          val manifests = fs.listStatus(new HPath(out)).filter(_.getPath.getName.startsWith("_manifest-"))
          assertEquals(jobs, manifests.count(d => fs.getFileStatus(new HPath(d.getPath, "manifest0")).getLen > 0), out)
        }
      }
    } finally {
      // Unset in finally, so the next parameter or test starts from the defaults even when an
      // assertion fails.
      spark.conf.unset(SQLConf.FILE_COMMIT_PROTOCOL_CLASS.key)
      spark.conf.unset(SQLConf.PARTITION_OVERWRITE_MODE.key)
    }
  }

  /**
   * Uses the batch-write protocol: a task fails after writing part of its rows, and none of them
   * may become visible.
   */
  @Test def failedAppendKeepsTheTable(): Unit = {
    spark.conf.set(SQLConf.FILE_COMMIT_PROTOCOL_CLASS.key, "com.aliyun.jindodata.plugin.spark.SQLJindoHadoopMapReduceCommitProtocol")
    try {
      val out = "oss://bucket/failed-append"
      spark.range(0, 1000, 1, 4).write.parquet(out)
      // A single task writes its file straight into the output, then throws at its last row.
      assertThrows(classOf[SparkException], () => spark.range(1000, 1100, 1, 1)
        .selectExpr("if(id = 1099, raise_error('boom'), id) AS id").write.mode("append").parquet(out))
      // 1000 rows summing to 499500 means none of the ids 1000..1098 written before the failure
      // remain in the table.
      val back = spark.read.parquet(out).selectExpr("count(*)", "sum(id)").head()
      assertEquals((1000L, 499500L), (back.getLong(0), back.getLong(1)))
    } finally {
      spark.conf.unset(SQLConf.FILE_COMMIT_PROTOCOL_CLASS.key)
    }
  }
}
