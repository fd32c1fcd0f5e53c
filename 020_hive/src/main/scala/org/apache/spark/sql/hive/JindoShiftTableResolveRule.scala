/*
 * Rewrites each aliased DataSourceV2Relation wrapping a JindoShiftCatalogTable into a relation
 * Spark can read. Datasource tables become a LogicalRelation over a HadoopFsRelation. Its file
 * index is a JindoShiftCatalogFileIndex when partitions are tracked in the catalog; otherwise it
 * is an InMemoryFileIndex over the globbed "path" option, with a schema taken from the catalog or
 * inferred from the files. Any other table becomes a JindoShiftHiveTableRelation around a
 * HiveTableRelation. Both branches keep the alias identifier and the original output attributes,
 * so references elsewhere in the plan still resolve.
 */
package org.apache.spark.sql.hive

import com.aliyun.jindodata.plugin.spark.{JindoShiftCatalogFileIndex, JindoShiftHiveTableRelation}
import org.apache.hadoop.fs.Path
import org.apache.spark.internal.Logging
import org.apache.spark.sql.catalyst.catalog.HiveTableRelation
import org.apache.spark.sql.catalyst.expressions._
import org.apache.spark.sql.catalyst.plans.logical.{LogicalPlan, SubqueryAlias}
import org.apache.spark.sql.catalyst.rules.Rule
import org.apache.spark.sql.catalyst.util.CaseInsensitiveMap
import org.apache.spark.sql.execution.command.DDLUtils
import org.apache.spark.sql.execution.datasources._
import org.apache.spark.sql.execution.datasources.v2.{DataSourceV2Relation, FileDataSourceV2}
import org.apache.spark.sql.types.StructType
import org.apache.spark.sql.util.SchemaUtils
import org.apache.spark.sql.{SparkSession, _}

/**
 * Incorporate CatalogFileIndex for read operation
 *
 */
case class JindoShiftTableResolveRule(sparkSession: SparkSession) extends Rule[LogicalPlan] with Logging {
  override def apply(plan: LogicalPlan): LogicalPlan = {
    plan transform {
      // Only matches a relation sitting directly under a SubqueryAlias; a bare
      // DataSourceV2Relation is left unchanged by this rule.
      case SubqueryAlias(ident, DataSourceV2Relation(table: JindoShiftCatalogTable, output, _, _, options)) =>
        val cTable = table.cTable
        val hiveClient = table.hiveClient
        if (DDLUtils.isDatasourceTable(cTable)) {
          logInfo("Catalog DS Table found: " + cTable.identifier.toString)
          val dsOptions = DataSourceUtils.generateDatasourceOptions(options, cTable)

          // An empty catalog schema counts as not specified, which makes
          // getOrInferFileFormatSchema infer the data schema from the files.
          val userSpecifiedSchema = if (cTable.schema.isEmpty) None else Some(cTable.schema)

          // All three conditions must hold; an unpartitioned table always takes the in-memory
          // index branch, even when manageFilesourcePartitions is on.
          val useCatalogFileIndex = sparkSession.sessionState.conf.manageFilesourcePartitions &&
            cTable.tracksPartitionsInCatalog && cTable.partitionColumnNames.nonEmpty
          val cls = DataSource.lookupDataSource(cTable.provider.get, sparkSession.sessionState.conf)
          // A V2 file source is swapped for its fallback V1 class, because HadoopFsRelation needs
          // a FileFormat.
          val providingClass = cls.getDeclaredConstructor().newInstance() match {
            case f: FileDataSourceV2 => f.fallbackFileFormat
            case _ => cls
          }
          // Throws ClassCastException if the resolved provider class is not a FileFormat.
          val format = providingClass.getConstructor().newInstance().asInstanceOf[FileFormat]
          val (fileCatalog, dataSchema, partitionSchema) = if (useCatalogFileIndex) {
            // Used as the size estimate only when the catalog has no statistics for the table.
            val defaultTableSize = sparkSession.sessionState.conf.defaultSizeInBytes
            val index = new JindoShiftCatalogFileIndex(
              sparkSession,
              cTable,
              cTable.stats.map(_.sizeInBytes.toLong).getOrElse(defaultTableSize),
              hiveClient)
            (index, cTable.dataSchema, cTable.partitionSchema)
          } else {
            // Globs the single path from the "path" option; with checkEmptyGlobPath set, a glob
            // matching nothing fails instead of yielding no files.
            val globbedPaths = checkAndGlobPathIfNecessary(
              checkEmptyGlobPath = true,
              options = dsOptions)
            val index = createInMemoryFileIndex(globbedPaths, dsOptions, userSpecifiedSchema)
            val (resultDataSchema, resultPartitionSchema) =
              // The index is passed as a thunk, so schema resolution calls it only on the branches
              // that need the files.
              getOrInferFileFormatSchema(format, () => index, dsOptions, cTable.partitionColumnNames, userSpecifiedSchema)
            (index, resultDataSchema, resultPartitionSchema)
          }

          val hadoopFsRelation = HadoopFsRelation(
            fileCatalog,
            partitionSchema = partitionSchema,
            dataSchema = dataSchema.asNullable,
            bucketSpec = cTable.bucketSpec,
            format,
            CaseInsensitiveMap(dsOptions))(sparkSession)

          // Reuses the V2 relation's output attributes so expression ids used higher in the plan
          // stay valid.
          SubqueryAlias(ident, LogicalRelation(hadoopFsRelation, output, Some(cTable), isStreaming = false))
        } else {
          logInfo("Catalog Hive Table found: " + cTable.identifier.toString)

          SubqueryAlias(
            ident,
            JindoShiftHiveTableRelation(
              HiveTableRelation(
                cTable,
                dataCols = cTable.dataSchema.map(f => AttributeReference(f.name, f.dataType,
                  nullable = true, f.metadata)()),
                partitionCols = cTable.partitionSchema.map(f => AttributeReference(f.name, f.dataType,
                  nullable = true, f.metadata)())),
              hiveClient,
              output))
        }
    }
  }

  private def checkAndGlobPathIfNecessary(checkEmptyGlobPath: Boolean,
      options: Map[String, String]): Seq[Path] = {
    // Only one path is considered; a missing "path" key yields an empty string.
    val allPaths = Seq(CaseInsensitiveMap(options).get("path").getOrElse(""))
    DataSource.checkAndGlobPathIfNecessary(
      allPaths,
      sparkSession.sessionState.newHadoopConfWithOptions(options),
      checkEmptyGlobPath,
      checkFilesExist = false,
      numThreads = 40,
      enableGlobbing = globPaths(options)
    )
  }

  def globPaths(options: Map[String, String]): Boolean = {
    val entry = options.get(DataSource.GLOB_PATHS_KEY)
    // Globbing is on unless the option is set; any value other than exactly "true", e.g. "True",
    // turns it off.
    entry.map(_ == "true").getOrElse(true)
  }

  /**
   * Instantiate a new in-memory file index.
   */
  private def createInMemoryFileIndex(globbedPaths: Seq[Path],
      options: Map[String, String],
      userSpecifiedSchema: Option[StructType]): InMemoryFileIndex = {
    val fileStatusCache = FileStatusCache.getOrCreate(sparkSession)
    new InMemoryFileIndex(
      sparkSession, globbedPaths, options, userSpecifiedSchema, fileStatusCache)
  }

  def shouldFilterOutPathName(pathName: String): Boolean = {
    // "_SUCCESS" is excluded, while "_col=1" is kept because it contains "=". "file._COPYING_" and
    // ".hidden" are also excluded.
    val exclude = (pathName.startsWith("_") && !pathName.contains("=")) ||
      pathName.startsWith(".") || pathName.endsWith("._COPYING_")
    // "_metadata" and "_common_metadata" files are kept even though they start with "_".
    val include = pathName.startsWith("_common_metadata") || pathName.startsWith("_metadata")
    exclude && !include
  }

  def isGlobPath(pattern: Path): Boolean = {
    pattern.toString.exists("{}[]*?\\".toSet.contains)
  }

  def getOrInferFileFormatSchema(format: FileFormat,
      getFileIndex: () => InMemoryFileIndex,
      options: Map[String, String],
      partitionColumns: Seq[String],
      userSpecifiedSchema: Option[StructType]): (StructType, StructType) = {
    // lazy, so getFileIndex runs at most once and only when a partition or data schema must be
    // inferred.
    lazy val tempFileIndex = getFileIndex()

    val partitionSchema = if (partitionColumns.isEmpty) {
      tempFileIndex.partitionSchema
    } else {
      if (userSpecifiedSchema.isEmpty) {
        val inferredPartitions = tempFileIndex.partitionSchema
        inferredPartitions
      } else {
        // Each declared partition column is looked up by the session resolver (case sensitivity
        // follows conf) in the user schema first, then in the inferred partitions; a column found
        // in neither throws. Field order follows partitionColumns.
        val partitionFields = partitionColumns.map { partitionColumn =>
          userSpecifiedSchema.flatMap(_.find(c => sparkSession.sessionState.conf.resolver(c.name, partitionColumn))).orElse {
            val inferredPartitions = tempFileIndex.partitionSchema
            val inferredOpt = inferredPartitions.find(p => sparkSession.sessionState.conf.resolver(p.name, partitionColumn))
            if (inferredOpt.isDefined) {
              logDebug(
                s"""Type of partition column: $partitionColumn not found in specified schema
                   |for $format.
                   |User Specified Schema
                   |=====================
                   |${userSpecifiedSchema.orNull}
                   |
                   |Falling back to inferred dataType if it exists.
                 """.stripMargin)
            }
            inferredOpt
          }.getOrElse {
            throw JindoHiveUtils.newAnalysisException(s"partition column not exist: $partitionColumn")
          }
        }
        StructType(partitionFields)
      }
    }

    // The user schema minus partition columns, e.g. user schema (a, b, p) with partition p gives
    // data schema (a, b).
    val dataSchema = userSpecifiedSchema.map { schema =>
      StructType(schema.filterNot(f => partitionSchema.exists(p =>
        sparkSession.sessionState.conf.resolver(p.name, f.name))))
    }.orElse {
      // Without a user schema, the data schema is inferred from every file in the index with
      // "path" removed from the options; if inference returns None, the "Schema not specified"
      // error follows.
      format.inferSchema(
        sparkSession,
        CaseInsensitiveMap(options) - "path",
        tempFileIndex.allFiles())
    }.getOrElse {
      throw JindoHiveUtils.newAnalysisException("Schema not specified")
    }

    // We just print a warning message if the data schema and partition schema have the duplicate columns.
    try {
      SchemaUtils.checkColumnNameDuplication(
        (dataSchema ++ partitionSchema).map(_.name),
        sparkSession.sessionState.conf.resolver)
    } catch {
      case e: AnalysisException => logWarning(e.getMessage)
    }

    (dataSchema, partitionSchema)
  }
}
