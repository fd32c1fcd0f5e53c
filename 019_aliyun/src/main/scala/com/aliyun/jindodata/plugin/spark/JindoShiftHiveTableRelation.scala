package com.aliyun.jindodata.plugin.spark

import org.apache.spark.sql.catalyst.catalog.HiveTableRelation
import org.apache.spark.sql.catalyst.expressions.AttributeReference
import org.apache.spark.sql.catalyst.plans.logical.{LeafNode, Statistics}
import org.apache.spark.sql.hive.JindoHiveClient

/**
 * A Hive table to be read through hiveClient. It keeps the output attributes of the relation it
 * replaces (data columns, then partition columns), so the plan above it stays resolved; relation
 * describes the table.
 * */
case class JindoShiftHiveTableRelation(
    relation: HiveTableRelation,
    hiveClient: JindoHiveClient,
    output: Seq[AttributeReference]) extends LeafNode {

  override def computeStats(): Statistics = Statistics(
    sizeInBytes = relation.tableMeta.stats.map(_.sizeInBytes).getOrElse(conf.defaultSizeInBytes))
}
