/*
 * Exposes a Hive CatalogTable through the DataSource V2 Table interface, deriving name, schema,
 * properties and partitioning from the wrapped table. Derived values are lazy and computed once
 * from cTable on first access; hiveClient is only carried along.
 */
package org.apache.spark.sql.hive

import org.apache.spark.sql.catalyst.catalog.CatalogTable
import org.apache.spark.sql.connector.catalog.CatalogV2Implicits.{BucketSpecHelper, TableIdentifierHelper}
import org.apache.spark.sql.connector.catalog.{Table, TableCapability, V1Table}
import org.apache.spark.sql.connector.expressions.{LogicalExpressions, Transform}
import org.apache.spark.sql.types.StructType

import java.util
import scala.collection.JavaConverters.mapAsJavaMapConverter
import scala.collection.mutable.ArrayBuffer

case class JindoShiftCatalogTable(cTable: CatalogTable, hiveClient: JindoHiveClient) extends Table {

  def catalogTable: CatalogTable = cTable

  /**
   * Storage properties, plus a path entry holding the location URI when the table has one.
   */
  lazy val options: Map[String, String] = {
    catalogTable.storage.locationUri match {
      case Some(uri) =>
        cTable.storage.properties + ("path" -> uri.toString)
      case None =>
        cTable.storage.properties
    }
  }

  override lazy val properties: util.Map[String, String] = V1Table.addV2TableProperties(cTable).asJava

  override lazy val schema: StructType = cTable.schema

  /**
   * Identity transforms for the partition columns in declared order, then one bucket transform if
   * bucketed; partitions (p1, p2) with buckets give three transforms.
   */
  override lazy val partitioning: Array[Transform] = {
    val partitions = new ArrayBuffer[Transform]()
    cTable.partitionColumnNames.foreach { x =>
      partitions += LogicalExpressions.identity(LogicalExpressions.reference(Seq(x)))
    }
    cTable.bucketSpec.foreach { bucketSpec =>
      partitions += bucketSpec.asTransform
    }

    partitions.toArray
  }

  override def name(): String = cTable.identifier.quoted

  /**
   * Empty set, so no read or write capability is advertised.
   */
  override def capabilities(): util.Set[TableCapability] = util.EnumSet.noneOf(classOf[TableCapability])

  override def toString(): String = s"V1Table($name)"
}
