package org.apache.spark.sql.hive

import org.apache.spark.sql.AnalysisException
import org.apache.spark.sql.catalyst.catalog.{CatalogTable, CatalogTablePartition, ExternalCatalogUtils}
import org.apache.spark.sql.catalyst.expressions.Expression
import org.apache.spark.sql.internal.SQLConf

/**
 * Reaches what Spark keeps to its sql and hive packages: the AnalysisException constructor and the
 * HiveClient of a JindoHiveClient.
 */
object JindoHiveUtils {

  def newAnalysisException(message: String): AnalysisException = new AnalysisException(message)

  /**
   * The partitions of table that match filters, listed through hiveClient. The metastore may return
   * more than match, so they are pruned again here; its lower-cased partition column names are mapped
   * back to the table's.
   */
  def listPartitionsByFilter(hiveClient: JindoHiveClient, table: CatalogTable,
      filters: Seq[Expression]): Seq[CatalogTablePartition] = {
    val client = hiveClient.client
    val rawTable = client.getRawHiveTable(table.database, table.identifier.table)
    val partitions = client.getPartitionsByFilter(rawTable, filters).map { p =>
      p.copy(spec = p.spec.map { case (k, v) =>
        table.partitionColumnNames.find(_.equalsIgnoreCase(k)).getOrElse(k) -> v
      })
    }
    ExternalCatalogUtils.prunePartitionsByFilter(table, partitions, filters,
      SQLConf.get.sessionLocalTimeZone)
  }
}
