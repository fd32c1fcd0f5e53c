/*
 * Turns a MoveRequest into a checked, immutable set of move settings. parseFromRequest copies the
 * request properties into a new Hadoop Configuration and splits the table name. It qualifies the
 * destination and working directory against their file systems, turns the day count into a
 * timestamp and normalises the storage policy, throwing IllegalArgumentException at the first bad
 * value. The private constructor re-checks the required fields with Preconditions, and
 * parseFromRequest is its only caller.
 */
package com.aliyun.jindodata.table.tools.hive.moveto;

import com.aliyun.jindodata.table.tools.hive.utils.TableOperationUtils;
import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

class MoveOptions {
  final String dbName;
  final String tbName;
  final Path dst;
  final FileSystem dstFs;
  final String dstSchema;
  final Configuration conf;
  final String condition;
  /**
   * Result of TableOperationUtils.makeUnixTimestampFromNow on the request's day count; the
   * constructor rejects negative values.
   */
  final int beforeTimestamp;
  final int parallel;
  /**
   * Canonical OSS policy name (Standard, IA, Archive or ColdArchive) for an OSS destination,
   * otherwise null.
   */
  final String storagePolicy;
  final boolean overWrite;
  final boolean removeSrc;
  final boolean skipTrash;
  final boolean explainMode;
  final String yarnQueue;
  final Path workingRealDir;
  final String logDir;
  /**
   * Never null after construction. In parseFromRequest it is the request's own map, passed without
   * a copy, so later setProperty calls on that request show up here.
   */
  final Map<String, String> properties;
  final boolean isIceberg;

  private MoveOptions(String dbName, String tbName, Path dst, FileSystem dstFs, String dstSchema,
                      Configuration conf, @Nullable String condition, int beforeTimestamp, int parallel,
                      @Nullable String storagePolicy, boolean overWrite, boolean removeSrc,
                      boolean skipTrash, boolean explainMode, String yarnQueue, Path workingRealDir,
                      @Nullable String logDir, @Nullable Map<String, String> properties,
                      boolean isIceberg) {
    this.dbName = Preconditions.checkNotNull(dbName, "Database name is null.");
    this.tbName = Preconditions.checkNotNull(tbName, "Table name is null.");
    this.dst = Preconditions.checkNotNull(dst, "Destination is null.");
    this.dstFs = Preconditions.checkNotNull(dstFs, "Destination file system is null.");
    this.dstSchema = Preconditions.checkNotNull(dstSchema, "Destination path schema is null.");
    this.conf = Preconditions.checkNotNull(conf, "Configuration is null.");
    this.condition = condition;
    // parseFromRequest already enforces the parallelism limit with a readable message;
    // beforeTimestamp is checked only here.
    Preconditions.checkArgument(beforeTimestamp >= 0);
    this.beforeTimestamp = beforeTimestamp;
    Preconditions.checkArgument(parallel > 0);
    this.parallel = parallel;
    this.storagePolicy = storagePolicy;
    this.overWrite = overWrite;
    this.removeSrc = removeSrc;
    this.skipTrash = skipTrash;
    this.explainMode = explainMode;
    this.yarnQueue = yarnQueue;
    this.workingRealDir = workingRealDir;
    this.logDir = logDir;
    this.properties = properties == null ? new HashMap<>() : properties;
    this.isIceberg = isIceberg;
  }

  static MoveOptions parseFromRequest(MoveRequest request) {
    String tblName = request.getTblName();
    String dst = request.getDst();
    String condition = request.getCondition();
    int before = request.getBeforeDays();
    int parallel = request.getParallelism();
    String storagePolicy = request.getStoragePolicy();
    boolean overWrite = request.getOverWrite();
    boolean removeSrc = request.getRemoveSource();
    boolean skipTrash = request.getSkipTrash();
    boolean explainMode = request.getExplainMode();
    String yarnQueue = request.getQueue();
    String workingDir = request.getWorkingDir();
    String logDir = request.getLogDir();

    // Starts from Hadoop's default resources, and each request property then overrides the
    // matching key.
    Configuration conf = new Configuration();
    Map<String, String> properties = request.getProperties();
    for (Map.Entry<String, String> entry : properties.entrySet()) {
      conf.set(entry.getKey(), entry.getValue());
    }
    // This is only a default, so a checksum combine mode supplied in the properties is kept.
    if (conf.get("fs.oss.checksum.combine.mode", null) == null) {
      conf.set("fs.oss.checksum.combine.mode", "MD5MD5CRC");
    }
    // Set unconditionally, so each getFileSystem call for an oss path builds its own FileSystem
    // instead of sharing Hadoop's cached one.
    conf.setBoolean("fs.oss.impl.disable.cache", true);

    if (null == tblName) {
      throw new IllegalArgumentException("Table name must be specified with format 'dbName.tableName'.");
    }
    // split takes a regex, hence the escaped dot. 'sales.orders' gives db 'sales' and table
    // 'orders'. 'a.b.c' (3 parts) and 'sales.' (trailing empty part dropped, 1 part) are rejected.
    String[] dbAndTbName = tblName.split("\\.");
    if (dbAndTbName.length != 2) {
      throw new IllegalArgumentException("The format of table name must be like 'dbName.tableName'.");
    }
    String dbName = dbAndTbName[0];
    String tbName = dbAndTbName[1];

    if (null == dst) {
      throw new IllegalArgumentException("Destination must be specified.");
    }
    // This is checked before qualifying the path, so a path like '/warehouse/t' only gains the
    // default file system's scheme and authority.
    Path dstPath = new Path(dst);
    if (!dstPath.isAbsolute()) {
      throw new IllegalArgumentException("Destination must be an absolute path.");
    }
    FileSystem dstFs;
    try {
      dstFs = dstPath.getFileSystem(conf);
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot get file system of the destination. The reason: " + e.getMessage());
    }
    Path dstPathQualified = dstFs.makeQualified(dstPath);
    // The scheme comes from the qualified path, so a scheme-less destination reports the default
    // file system's scheme.
    String dstSchema = dstPathQualified.toUri().getScheme();

    int beforeTimestamp = TableOperationUtils.makeUnixTimestampFromNow(before);

    if (parallel < 1) {
      throw new IllegalArgumentException("Parallelism must be no less than 1.");
    }

    // Matching is case-insensitive and the name is rewritten to its canonical spelling: null or
    // 'standard' becomes 'Standard', and 'ia' becomes 'IA'. Any other value fails.
    if ("oss".equalsIgnoreCase(dstPathQualified.toUri().getScheme())) {
      if (storagePolicy == null || storagePolicy.equalsIgnoreCase("Standard")) {
        storagePolicy = "Standard";
      } else if (storagePolicy.equalsIgnoreCase("IA")) {
        storagePolicy = "IA";
      } else if (storagePolicy.equalsIgnoreCase("Archive")) {
        storagePolicy = "Archive";
      } else if (storagePolicy.equalsIgnoreCase("ColdArchive")) {
        storagePolicy = "ColdArchive";
      } else {
        throw new IllegalArgumentException("Policy '" + storagePolicy + "' is not supported for OSS storage.");
      }
    } else {
      // A non-OSS destination accepts no policy at all, so the stored value is null.
      if (storagePolicy != null) {
        throw new IllegalArgumentException("<OSS storage policy> is applicable only for OSS destination.");
      }
      storagePolicy = null;
    }

    // Qualified like the destination, but through the working directory's own file system, which
    // may differ from the destination's.
    Path workingPath = new Path(workingDir);
    if (!workingPath.isAbsolute()) {
      throw new IllegalArgumentException("Working directory must be an absolute path.");
    }

    FileSystem workingFs;
    try {
      workingFs = workingPath.getFileSystem(conf);
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot get file system of the working directory. The reason: "
              + e.getMessage());
    }
    Path workingRealDir = workingFs.makeQualified(workingPath);

    return new MoveOptions(dbName, tbName, dstPathQualified, dstFs, dstSchema, conf, condition, beforeTimestamp,
            parallel, storagePolicy, overWrite, removeSrc, skipTrash, explainMode, yarnQueue, workingRealDir, logDir,
            properties, request.getIsIceberg());
  }
}
