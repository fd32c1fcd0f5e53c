package com.aliyun.jindodata.plugin.spark

import java.io.File
import java.nio.file.Path

import org.apache.spark.sql.SparkSession
import org.apache.spark.sql.internal.SQLConf
import org.junit.jupiter.api.{AfterAll, BeforeAll, TestInstance}
import org.junit.jupiter.api.Assertions.{assertEquals, assertTrue}
import org.junit.jupiter.api.TestInstance.Lifecycle
import org.junit.jupiter.api.io.TempDir
import org.junit.jupiter.params.ParameterizedTest
import org.junit.jupiter.params.provider.ValueSource

/** Each commit protocol writes a DataFrame to a local directory, flat and partitioned; all of it reads back. */
@TestInstance(Lifecycle.PER_CLASS)
class CommitProtocolsTest {
  private var spark: SparkSession = _

  @BeforeAll def start(): Unit = {
    spark = SparkSession.builder().master("local[2]").appName("commit-protocols")
      .config("spark.ui.enabled", "false").config(SQLConf.SHUFFLE_PARTITIONS.key, "2").getOrCreate()
  }

  @AfterAll def stop(): Unit = spark.stop()

  @ParameterizedTest
  @ValueSource(strings = Array(
    "com.aliyun.jindodata.plugin.spark.JindoCommitProtocol",
    "com.aliyun.jindodata.plugin.spark.JindoSQLHadoopMapReduceCommitProtocol",
    "com.aliyun.emr.table.spark.JindoSQLHadoopMapReduceCommitProtocol",
    "com.aliyun.jindodata.plugin.spark.SQLJindoHadoopMapReduceCommitProtocol"))
  def writeAndReadBack(protocol: String, @TempDir dir: Path): Unit = {
    spark.conf.set(SQLConf.FILE_COMMIT_PROTOCOL_CLASS.key, protocol)
    try {
      val df = spark.range(0, 1000, 1, 4).selectExpr("id", "id % 3 AS p")
      val flat = dir.resolve("flat").toUri.toString
      val parted = dir.resolve("parted").toUri.toString
      df.write.parquet(flat)
      df.write.partitionBy("p").parquet(parted)
      for (out <- Seq(flat, parted)) {
        val back = spark.read.parquet(out).selectExpr("count(*)", "sum(id)", "sum(p)").head()
        assertEquals((1000L, 499500L, 999L), (back.getLong(0), back.getLong(1), back.getLong(2)), out)
      }
      if (protocol.endsWith(".SQLJindoHadoopMapReduceCommitProtocol")) {
        // The batch-write protocol also leaves a manifest of the written files in _manifest-<jobId>.
        val manifests = dir.resolve("flat").toFile.listFiles().filter(_.getName.startsWith("_manifest-"))
        assertTrue(manifests.exists(d => new File(d, "manifest0").length() > 0), dir.toString)
      }
    } finally {
      spark.conf.unset(SQLConf.FILE_COMMIT_PROTOCOL_CLASS.key)
    }
  }
}
