/*
 * Starts one Hive-enabled session with the shift extensions and a catalog named jindo over a Derby
 * metastore in a fresh temp directory. Tables are created through the default catalog and read
 * back as jindo.default.*. Each test checks the node the resolution produced in the analyzed plan
 * and the rows, with and without a partition filter. The tables ds and hv are never dropped, so
 * the tests rely on the metastore starting empty.
 */
package com.aliyun.jindodata.plugin.spark

import java.nio.file.{Files, Path}

import org.apache.commons.io.FileUtils
import org.apache.spark.sql.SparkSession
import org.apache.spark.sql.execution.datasources.{HadoopFsRelation, LogicalRelation}
import org.junit.jupiter.api.{AfterAll, BeforeAll, Test, TestInstance}
import org.junit.jupiter.api.Assertions.{assertEquals, assertTrue}
import org.junit.jupiter.api.TestInstance.Lifecycle

/**
 * With the shift extensions and a JindoShiftCatalog named "jindo" over a Derby Hive metastore, tables
 * made through spark_catalog are read through jindo.default.*: a data source table resolves to a
 * relation on JindoShiftCatalogFileIndex, a Hive table to JindoShiftHiveTableRelation.
 */
@TestInstance(Lifecycle.PER_CLASS)
class JindoShiftTest {
  private var spark: SparkSession = _
  private var dir: Path = _

  /**
   * The warehouse and the metastore both live in the new directory, and create=true makes Derby
   * create the database on first connect.
   */
  @BeforeAll def start(): Unit = {
    dir = Files.createTempDirectory("jindo-shift")
    spark = SparkSession.builder().master("local[2]").appName("jindo-shift")
      .config("spark.ui.enabled", "false")
      .config("spark.sql.extensions", "org.apache.spark.sql.hive.JindoShiftExtensions")
      .config("spark.sql.catalog.jindo", "org.apache.spark.sql.hive.JindoShiftCatalog")
      .config("spark.sql.warehouse.dir", dir.resolve("warehouse").toUri.toString)
      .config("spark.hadoop.javax.jdo.option.ConnectionURL",
        s"jdbc:derby:;databaseName=${dir.resolve("metastore_db")};create=true")
      .enableHiveSupport().getOrCreate()
  }

  /**
   * The directory is deleted only after the session stops, because the session writes the
   * metastore and warehouse there.
   */
  @AfterAll def stop(): Unit = {
    spark.stop()
    FileUtils.deleteQuietly(dir.toFile)
  }

  /**
   * Returns the first two int columns as pairs sorted by the first, so results compare regardless
   * of row order.
   */
  private def sorted(sql: String): Seq[(Int, Int)] =
    spark.sql(sql).collect().map(r => (r.getInt(0), r.getInt(1))).toSeq.sortBy(_._1)

  @Test def dataSourceTable(): Unit = {
    spark.sql("CREATE TABLE ds (id INT, p INT) USING parquet PARTITIONED BY (p)")
    spark.sql("INSERT INTO ds VALUES (1, 1), (2, 1), (3, 2)")
    val df = spark.sql("SELECT id, p FROM jindo.default.ds WHERE p = 1")
    // The filtered read of ds must go through a file relation whose location is
    // JindoShiftCatalogFileIndex, which lists partitions through the table's Hive client.
    assertTrue(df.queryExecution.analyzed.collectFirst {
      case LogicalRelation(r: HadoopFsRelation, _, _, _) if r.location.isInstanceOf[JindoShiftCatalogFileIndex] => r
    }.isDefined, df.queryExecution.analyzed.toString)
    assertEquals(Seq((1, 1), (2, 1)), df.collect().map(r => (r.getInt(0), r.getInt(1))).toSeq.sortBy(_._1))
    // Without a filter, all three rows come back from both partitions.
    assertEquals(Seq((1, 1), (2, 1), (3, 2)), sorted("SELECT * FROM jindo.default.ds"))
  }

  @Test def hiveTable(): Unit = {
    spark.sql("CREATE TABLE hv (id INT) PARTITIONED BY (p INT) STORED AS TEXTFILE")
    spark.sql("INSERT INTO hv PARTITION (p = 1) VALUES (1), (2)")
    spark.sql("INSERT INTO hv PARTITION (p = 2) VALUES (3)")
    val df = spark.sql("SELECT id, p FROM jindo.default.hv")
    // The Hive table must resolve to JindoShiftHiveTableRelation, which keeps id then p as its
    // output, so each row reads as an (id, p) pair.
    assertTrue(df.queryExecution.analyzed.collectFirst { case r: JindoShiftHiveTableRelation => r }.isDefined,
      df.queryExecution.analyzed.toString)
    assertEquals(Seq((1, 1), (2, 1), (3, 2)), df.collect().map(r => (r.getInt(0), r.getInt(1))).toSeq.sortBy(_._1))
    // The filter p = 2 is applied above the scan and leaves only (3, 2).
    assertEquals(Seq((3, 2)), sorted("SELECT * FROM jindo.default.hv WHERE p = 2"))
  }
}
