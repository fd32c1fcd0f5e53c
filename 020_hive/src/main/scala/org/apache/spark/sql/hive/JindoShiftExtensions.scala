package org.apache.spark.sql.hive

import com.aliyun.jindodata.plugin.spark.JindoShiftHiveTableRelation
import org.apache.spark.sql.{SparkSessionExtensions, Strategy}
import org.apache.spark.sql.catalyst.plans.logical.LogicalPlan
import org.apache.spark.sql.execution.SparkPlan

/**
 * Turns on the shift rule: spark.sql.extensions=org.apache.spark.sql.hive.JindoShiftExtensions, with a
 * JindoShiftCatalog as spark.sql.catalog.NAME to load the tables. Needs a session with Hive support.
 */
class JindoShiftExtensions extends (SparkSessionExtensions => Unit) {
  override def apply(extensions: SparkSessionExtensions): Unit = {
    extensions.injectResolutionRule(JindoShiftTableResolveRule)
    extensions.injectPlannerStrategy(_ => JindoShiftHiveTableScans)
  }
}

/**
 * Plans a JindoShiftHiveTableRelation as a Hive table scan of its relation, on the output attributes
 * of the node and with all partitions listed through its Hive client. Filters are applied above it.
 */
object JindoShiftHiveTableScans extends Strategy {
  override def apply(plan: LogicalPlan): Seq[SparkPlan] = plan match {
    case JindoShiftHiveTableRelation(relation, hiveClient, output) =>
      val (dataCols, partitionCols) = output.splitAt(relation.dataCols.length)
      val partitions = if (relation.isPartitioned) {
        Some(JindoHiveUtils.listPartitionsByFilter(hiveClient, relation.tableMeta, Nil))
      } else {
        None
      }
      planLater(relation.copy(dataCols = dataCols, partitionCols = partitionCols,
        prunedPartitions = partitions)) :: Nil
    case _ => Nil
  }
}
