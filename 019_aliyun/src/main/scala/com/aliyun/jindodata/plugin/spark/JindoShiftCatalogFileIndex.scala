package com.aliyun.jindodata.plugin.spark

import org.apache.hadoop.fs.Path
import org.apache.spark.sql.SparkSession
import org.apache.spark.sql.catalyst.catalog.CatalogTable
import org.apache.spark.sql.catalyst.expressions.Expression
import org.apache.spark.sql.execution.datasources._
import org.apache.spark.sql.hive.{JindoHiveClient, JindoHiveUtils}

/**
 * A CatalogFileIndex whose partitions are listed through the table's own Hive client rather than the
 * session catalog. A table without partition columns is listed from its location, as in the parent.
 * */
class JindoShiftCatalogFileIndex(
    sparkSession: SparkSession,
    cTable: CatalogTable,
    sizeInBytes: Long,
    hiveClient: JindoHiveClient)
  extends CatalogFileIndex(sparkSession, cTable, sizeInBytes) {

  override def filterPartitions(filters: Seq[Expression]): InMemoryFileIndex = {
    if (table.partitionColumnNames.isEmpty) {
      super.filterPartitions(filters)
    } else {
      val startTime = System.nanoTime()
      val timeZoneId = sparkSession.sessionState.conf.sessionLocalTimeZone
      val partitions = JindoHiveUtils.listPartitionsByFilter(hiveClient, table, filters).map { p =>
        val path = new Path(p.location)
        val fs = path.getFileSystem(hadoopConf)
        PartitionPath(p.toRow(partitionSchema, timeZoneId), path.makeQualified(fs.getUri, fs.getWorkingDirectory))
      }
      val partitionSpec = PartitionSpec(partitionSchema, partitions)
      new InMemoryFileIndex(sparkSession, partitionSpec.partitions.map(_.path), Map.empty,
        Some(partitionSpec.partitionColumns), FileStatusCache.getOrCreate(sparkSession),
        Some(partitionSpec), Some(System.nanoTime() - startTime))
    }
  }
}
