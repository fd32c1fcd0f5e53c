package org.apache.spark.sql.hive

import java.util

import org.apache.spark.sql.SparkSession
import org.apache.spark.sql.catalyst.analysis.NoSuchTableException
import org.apache.spark.sql.connector.catalog.{Identifier, Table, TableCatalog, TableChange}
import org.apache.spark.sql.connector.expressions.Transform
import org.apache.spark.sql.types.StructType
import org.apache.spark.sql.util.CaseInsensitiveStringMap

/**
 * A read-only catalog of the session's Hive metastore, set as spark.sql.catalog.NAME; NAME.db.table
 * loads as a JindoShiftCatalogTable, which JindoShiftTableResolveRule resolves. Needs a session with
 * Hive support.
 */
class JindoShiftCatalog extends TableCatalog {
  private var catalogName: String = _

  override def initialize(name: String, options: CaseInsensitiveStringMap): Unit = catalogName = name

  override def name(): String = catalogName

  private def externalCatalog = SparkSession.active.sharedState.externalCatalog

  override def listTables(namespace: Array[String]): Array[Identifier] = namespace match {
    case Array(db) => externalCatalog.listTables(db).map(Identifier.of(namespace, _)).toArray
    case _ => Array.empty
  }

  /**
   * The metadata comes restored by the session catalog (a data source table keeps its provider and
   * schema); the table carries the session's Hive client for partition listing.
   */
  override def loadTable(ident: Identifier): Table = ident.namespace match {
    case Array(db) if externalCatalog.tableExists(db, ident.name) =>
      val client = externalCatalog.unwrapped.asInstanceOf[HiveExternalCatalog].client
      JindoShiftCatalogTable(externalCatalog.getTable(db, ident.name), JindoHiveClient(client))
    case _ => throw new NoSuchTableException(ident)
  }

  override def createTable(ident: Identifier, schema: StructType, partitions: Array[Transform],
      properties: util.Map[String, String]): Table = throw readOnly

  override def alterTable(ident: Identifier, changes: TableChange*): Table = throw readOnly

  override def dropTable(ident: Identifier): Boolean = throw readOnly

  override def renameTable(oldIdent: Identifier, newIdent: Identifier): Unit = throw readOnly

  private def readOnly = new UnsupportedOperationException(s"Catalog $catalogName is read-only")
}
