/*
 * Moves a Hive table's data to a new destination path and then points the metastore at it. It
 * handles plain unpartitioned tables, Iceberg tables, and partitioned tables in batches. Each move
 * runs in the same order: check the source against the destination, require an empty destination
 * unless overwrite is set, prepare the destination through the copy tool, copy, then alter the
 * table or partitions in the metastore. If the metastore update fails, the copied destination is
 * cleaned unless the job was cancelled; the source is removed only after a successful update and
 * only when removeSrc is set. The running flag, cleared by cancel, is shared by all these steps.
 */
package com.aliyun.jindodata.table.tools.hive.moveto;

import com.aliyun.jindodata.table.tools.hive.moveto.iceberg.IcebergUtil;
import com.aliyun.jindodata.table.tools.hive.utils.TableOperationUtils;
import com.aliyun.jindodata.table.tools.hive.utils.TaskExecutor;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.LocatedFileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.RemoteIterator;
import org.apache.hadoop.hive.ql.metadata.Hive;
import org.apache.hadoop.hive.ql.metadata.HiveException;
import org.apache.hadoop.hive.ql.metadata.Partition;
import org.apache.hadoop.hive.ql.metadata.Table;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class MoveHelper {
  /**
   * Partition names are processed in batches of this size, so 25000 matching names become batches
   * of 10000, 10000 and 5000, each with its own metastore fetch and update.
   */
  private final static int FETCH_SIZE = 10000;
  private final static Logger LOG = LoggerFactory.getLogger(MoveHelper.class);

  private final Hive db;
  private final Table table;
  private final Path dst;
  private final FileSystem dstFs;
  private final String dstSchema;
  private final String condition;
  private final CopyTool tool;
  private final MoveOptions options;
  /**
   * Starts true and is cleared only by cancel; it is read before metastore updates, before failure
   * cleanup, and between partition names while batching.
   */
  private final AtomicBoolean running;
  /**
   * Limits the console notice in verifySinglePath to one print per helper, while the matching log
   * line is still written for every same-schema pair.
   */
  private boolean printedSrcDstTheSameSchema = false;

  /**
   * Required inputs are null-checked here so later methods use them without further checks;
   * condition is not checked and goes unchanged to the partition name filter.
   */
  MoveHelper(Hive db, Table table, CopyTool tool, MoveOptions options) {
    Preconditions.checkNotNull(options);
    this.db = Preconditions.checkNotNull(db, "Hive metastore client is null.");
    this.table = Preconditions.checkNotNull(table, "Table object is null.");

    this.dst = Preconditions.checkNotNull(
        options.dst, "Destination path is null.");
    this.dstFs = Preconditions.checkNotNull(
        options.dstFs, "Destination file system is null.");
    this.dstSchema = Preconditions.checkNotNull(
        options.dstSchema, "Destination file system is null.");

    this.condition = options.condition;
    this.tool = Preconditions.checkNotNull(tool, "Move tool is null.");
    this.options = options;

    this.running = new AtomicBoolean(true);
  }

  /**
   * Only clears the flag and does not interrupt work in progress; later steps see false and skip
   * the metastore update, failure cleanup and any further batches.
   */
  void cancel() {
    running.set(false);
  }

  void moveUnpartitioned(Path qualifiedSrc, int parallel) throws Exception {
    if( table.isPartitioned() ) {
      throw new IllegalArgumentException(
          "Cannot move un-partitioned table for an partitioned table.");
    }

    // A false result from the timestamp check aborts before any data is touched.
    if ( ! TableOperationUtils.verifyDateForTable(
        table, options.beforeTimestamp) ) {
      throw new IllegalArgumentException("The table is too new to move. There is no table that should be moved.");
    }
    // This is plain Path equality, so it only catches a source already at the exact destination
    // path; verifySinglePath below rejects overlap.
    if (dst.equals(qualifiedSrc)) {
      throw new IllegalArgumentException("The table is already located at the destination. No need to move.");
    }

    String msg = verifySinglePath(qualifiedSrc, null, dst);
    if ( msg != null ) {
      throw new IllegalArgumentException("Source is not OK by: " + msg);
    }

    // A non-empty destination is accepted only when overWrite is set; in that case prepareMove and
    // the copy run on top of the existing contents.
    if( ! tool.isEmpty(dst, dstFs) && !options.overWrite ) {
      throw new IllegalArgumentException("Failed because the destination is not empty. You can use -overWrite option to forcibly move the table and overwrite the destination.");
    }

    // The tool methods follow one contract: null means success and any other value is a failure
    // message.
    msg = tool.prepareMove(dst, dstFs);
    if ( msg != null ) {
      throw new IOException("Cannot prepare for move by: " + msg);
    }

    // The whole source tree is copied into dst with the given parallelism before the metastore is
    // changed, so a failure here leaves the table pointing at the source.
    msg = CopyTool.transactionCopy(qualifiedSrc, dst, dstFs, parallel, tool);
    if( msg != null ) {
      throw new IOException("Cannot move by: " + msg);
    }

    try {
      // The table is fetched again from the metastore so the alter is built from its stored
      // definition, with only the location and that one parameter changed.
      Table tbl = db.getTable(table.getDbName(), table.getTableName());
      tbl.setDataLocation(dst);
      if ( tbl.getParameters() != null ) {
        // The old DDL time is dropped so the stale value is not sent back with the alter.
        tbl.getParameters().remove("transient_lastDdlTime");
      }
      db.getMSC().alter_table(table.getDbName(), table.getTableName(), tbl.getTTable());
    } catch (Exception e) {
      LOG.error("Cannot update data location for an un-partitioned table. The reason: " + e.getMessage());
      if ( running.get() ) {
        // when cancelled, there is no need to try to clean up again.
        // Clean up the destination to prevent partial data put in
        CleanTool.cleanUp(dst, dstFs, options.conf,true, null);
      }
      // Rethrown after cleanup so the caller sees the original failure; the source is never
      // touched on this path.
      throw e;
    }

    // clean if need
    if ( options.removeSrc ) {
      // Source removal runs only after the metastore points at dst; it passes the skipTrash
      // option, whereas the failure cleanup above always passes true.
      CleanTool.cleanUp(qualifiedSrc, null, options.conf, options.skipTrash, null);
    }
  }

  /**
   * Expects data and metadata subdirectories under the source. Data is copied with the copy tool,
   * and the metadata files are rewritten one by one through IcebergUtil so their paths refer to
   * dst. Unlike moveUnpartitioned, this path has no partition or timestamp check.
   */
  void moveIceberg(Path qualifiedSrc, int parallel, String currentMeta, String previousMeta) throws Exception {
    if (dst.equals(qualifiedSrc)) {
      throw new IllegalArgumentException("The table is already located at the destination. No need to move.");
    }

    // move data
    Path srcData = new Path(qualifiedSrc, "data");
    String msg = verifySinglePath(srcData, null, dst);
    if ( msg != null ) {
      throw new IllegalArgumentException("Source is not OK by: " + msg);
    }

    // Emptiness is checked on dst itself, while prepare and copy below target only dst/data.
    if( ! tool.isEmpty(dst, dstFs) && !options.overWrite) {
      throw new IllegalArgumentException("Failed because the destination is not empty. You can use -overWrite option to forcibly move the table and overwrite the destination.");
    }

    Path dstData = new Path(dst, "data");
    msg = tool.prepareMove(dstData, dstFs);
    if ( msg != null ) {
      throw new IOException("Cannot prepare for move by: " + msg);
    }

    msg = CopyTool.transactionCopy(srcData, dstData, dstFs, parallel, tool);
    if( msg != null ) {
      throw new IOException("Cannot move by: " + msg);
    }
    LOG.info("Data layer copy finished.");

    try {
      Configuration conf = options.conf;
      Path srcMetaPath = new Path(qualifiedSrc, "metadata");
      // Built with both roots so it can convert source paths into destination paths in the
      // rewritten metadata and in the metastore properties.
      IcebergUtil iu = new IcebergUtil(qualifiedSrc, dst, conf);

      // move all items under the metadata directory
      FileSystem srcFs = srcMetaPath.getFileSystem(conf);
      if ( ! srcFs.exists(srcMetaPath) ) {
        throw new IOException("Cannot find metadata directory: "+ srcMetaPath.toString());
      }
      // The listing is recursive, so files in nested metadata folders are handled the same way as
      // top-level ones.
      RemoteIterator<LocatedFileStatus> metaIter = srcFs.listFiles(srcMetaPath, true);
      while ( metaIter.hasNext() ) {
        FileStatus metafile = metaIter.next();
        LOG.info("Moving metadata file: " + metafile.getPath());
        // Dispatch is by file extension only: .json and .avro files have their own handlers, and
        // any other file aborts with an IOException, which the catch below treats like a metastore
        // failure and cleans dst.
        if ( metafile.getPath().getName().endsWith(".json") ) {
          iu.moveJsonFile(metafile);
        } else if ( metafile.getPath().getName().endsWith(".avro") ) {
          iu.moveAvroFile(metafile);
        } else {
          throw new IOException("Unrecognized file: " + metafile.getPath() + " under metadata location.");
        }
      }
      LOG.info("Metadata layer copy finished.");


      Table tbl = db.getTable(table.getDbName(), table.getTableName());
      tbl.setDataLocation(dst);
      if ( tbl.getParameters() != null ) {
        tbl.getParameters().remove("transient_lastDdlTime");
        // update iceberg metadata properties in metastore
        LOG.info("CurrentMeta: " + currentMeta + ", PreviousMeta: " + previousMeta);
        // Each metadata location is converted to its destination path before being stored; a null
        // argument leaves that property unchanged. Both are set only when the table has a
        // parameter map.
        if( currentMeta!=null ) {
          LOG.info("Setting metadata_location to " + iu.convertPath(currentMeta));
          tbl.setProperty("metadata_location", iu.convertPath(currentMeta));
        }
        if( previousMeta!=null ) {
          LOG.info("Setting previous_metadata_location to " + iu.convertPath(previousMeta));
          tbl.setProperty("previous_metadata_location", iu.convertPath(previousMeta));
        }
      }
      db.getMSC().alter_table(table.getDbName(), table.getTableName(), tbl.getTTable());
      LOG.info("Metastore modified finished for db: " + table.getDbName() +
          ", table: " + table.getTableName());
    } catch (Exception e) {
      LOG.error("Cannot update data location for an un-partitioned table. The reason: " + e.getMessage());
      if ( running.get() ) {
        // when cancelled, there is no need to try to clean up again.
        // Clean up the destination to prevent partial data put in
        CleanTool.cleanUp(dst, dstFs, options.conf,true, null);
      }
      throw e;
    }

    // clean the source data
    if ( options.removeSrc ) {
      CleanTool.cleanUp(qualifiedSrc, null, options.conf, options.skipTrash, null);
    }
  }

  /**
   * Fills the caller's set with the partition names that pass the same filter, timestamp and
   * already-at-destination checks used by movePartitions, without moving anything. Unlike
   * movePartitions, it ignores the running flag.
   */
  void listPartitions(Set<String> partitions) throws Exception {
    // some partitions need to be moved
    List<String> partNames = TableOperationUtils.getFilteredPartitionNames(
        db, table, condition);
    List<String> batch = new ArrayList<>();
    int count = 0;
    for (String name : partNames) {
      batch.add(name);
      count++;
      if ( count >= FETCH_SIZE ) {
        Set<Partition> matched = getMatchedPartitionsByNames(batch);
        partitions.addAll(matched.stream().map(Partition::getName).collect(Collectors.toSet()));
        matched.clear();

        batch.clear();
        count = 0;
      }
    }

    if ( count > 0 ) {
      Set<Partition> matched = getMatchedPartitionsByNames(batch);
      partitions.addAll(matched.stream().map(Partition::getName).collect(Collectors.toSet()));
      matched.clear();
    }
  }

  /**
   * Batches the filtered partition names and sends each full batch through movePartitionsByNames.
   * Results go into the caller-owned succeeded set and failed map, where failed holds the reason
   * for each partition name.
   */
  void movePartitions(Set<String> succeeded, Map<String, String> failed,
                      TaskExecutor service, Path tblPath) throws Exception {
    Preconditions.checkNotNull(service, "Move service is null.");

    // some partitions need to be moved
    List<String> partNames = TableOperationUtils.getFilteredPartitionNames(
        db, table, condition);
    List<String> batch = new ArrayList<>();
    int count = 0;
    for (String name : partNames) {
      // Checked before each name, so a batch already running finishes, but names gathered in an
      // unfinished batch are dropped when cancelled.
      if ( ! running.get() ) {
        break;
      }

      batch.add(name);
      count++;
      if ( count >= FETCH_SIZE ) {
        movePartitionsByNames(batch, succeeded, failed, service, tblPath);
        batch.clear();
        count = 0;
      }
    }

    // Flushes the final short batch, for example the last 5000 of 25000 names, unless the job was
    // cancelled.
    if ( running.get() && count > 0 ) {
      // still have some remaining
      movePartitionsByNames(batch, succeeded, failed, service, tblPath);
    }
  }

  /**
   * Narrows the batch through four stages: matched, verified, prepared and copied. Each stage
   * records its rejects in failed and passes the rest on. For 10 names where one fails
   * verification and one fails preparation, 8 are copied and one metastore update covers those 8.
   */
  private void movePartitionsByNames(List<String> names,
                                     Set<String> succeeded,
                                     Map<String, String> failed,
                                     TaskExecutor service,
                                     Path tblPath) throws Exception {
    Set<Partition> matched = getMatchedPartitionsByNames(names);
    Map<String, Map.Entry<Path,Path>> verified = verifyPath(matched, failed);
    Map<String, Map.Entry<Path,Path>> prepared = preparePath(verified, failed, service);
    Map<String, Map.Entry<Path,Path>> copied = copyPartitions(prepared, failed, service);

    Map<String, String> destinations = new HashMap<>();
    for (String partName : copied.keySet()) {
      destinations.put(partName, copied.get(partName).getValue().toString());
    }
    List<Path> dirsToClean = new ArrayList<>();
    // All copied partitions share one alter call, so the metastore update succeeds or fails for
    // the whole copied set together.
    String msg = updatePartitionsMeta(destinations);
    if ( msg == null ) {
      // succeeded
      succeeded.addAll(copied.keySet());

      if (options.removeSrc) {
        for (Map.Entry<Path, Path> pair : copied.values()) {
          // On success the source directories are the ones cleaned; in the failure branch below,
          // the destinations are cleaned instead.
          dirsToClean.add(pair.getKey());
        }
        service.execute(
            new TaskFactories.CleanTaskFactory(dirsToClean, options.conf, options.skipTrash, tblPath));
      }
    } else {
      // update metastore failed
      for (String partName : copied.keySet()) {
        // Copied partitions whose metastore update failed are recorded as failed with the same
        // message, including the cancel message from updatePartitionsMeta.
        failed.put(partName, "Update metastore failed by: " + msg);
      }

      // clean up the copied destinations unless the job was cancelled
      if (running.get()) {
        for (Map.Entry<Path, Path> pair : copied.values()) {
          dirsToClean.add(pair.getValue());
        }
        service.execute(new TaskFactories.CleanTaskFactory(dirsToClean, options.conf, true, tblPath));
      }
    }
  }

  /**
   * Fetches the named partitions, keeps those passing the timestamp check, then drops any whose
   * qualified location already equals its destination path. For example, partition p=1 already at
   * the qualified dst/p=1 is skipped.
   */
  private Set<Partition> getMatchedPartitionsByNames(List<String> names) throws HiveException {
    List<Partition> fetched = TableOperationUtils.getPartitionsByNames(db, table, names);
    Set<Partition> dateMatched = TableOperationUtils.verifyDateForPartitions(fetched, options.beforeTimestamp);
    return dateMatched.stream()
        .filter( part -> {
          Path srcPath = part.getDataLocation();
          try {
            FileSystem srcFs = srcPath.getFileSystem(options.conf);
            srcPath = srcFs.makeQualified(srcPath);
          } catch (Exception e) {
            // cannot create source file system or source is invalid.
            // keep this partition to print the message later
            return true;
          }
          return ! srcPath.equals(makeDestinationFullPath(part.getName()));
        }).collect(Collectors.toSet());
  }

  /**
   * verify the source path and return all that is available
   */
  private Map<String, Map.Entry<Path, Path>> verifyPath(Set<Partition> all,
                                                        Map<String, String> failed) {
    // Each entry maps a partition name to a source and destination pair, with the source as key
    // and the destination as value; later stages rely on this order.
    Map<String, Map.Entry<Path,Path>> verified = new HashMap<>();
    for(Partition part : all ) {
      String partName = part.getName();
      Path srcPath = part.getDataLocation();
      FileSystem srcFs;
      try {
        srcFs = srcPath.getFileSystem(options.conf);
        srcPath = srcFs.makeQualified(srcPath);
      } catch (Exception e) {
        // cannot create source file system or source is invalid.
        failed.put(partName, "Cannot qualify source data location.");
        continue;
      }

      // destination
      Path dstPath = makeDestinationFullPath(partName);
      String msg = verifySinglePath(srcPath, srcFs, dstPath);
      if ( msg == null ) {
        // the source is good, and the destination need to be prepared
        if ( ! tool.isEmpty(dstPath, dstFs) ) {
          if( ! options.overWrite ) {
            failed.put(partName, "New location is not empty but -overWrite is not enabled.");
            continue;
          }
        }
        verified.put(partName, new AbstractMap.SimpleImmutableEntry<>(srcPath, dstPath));
      } else {
        failed.put(partName, "Source is not OK by: " +msg);
      }
    }
    return verified;
  }

  /**
   * prepare the destinations and return the partitions whose destination is ready
   */
  private Map<String, Map.Entry<Path,Path>> preparePath(Map<String, Map.Entry<Path,Path>> all,
                                                        Map<String, String> failed,
                                                        TaskExecutor service) {
    List<Path> destinations = new ArrayList<>();
    // Keyed by destination string to map each result back to its partition; destinations are dst
    // plus partition name, so each one comes from a single partition.
    Map<String, String> dstToPartName = new HashMap<>();  // links between destinations and partition names
    for (String partName : all.keySet()) {
      Path destination = all.get(partName).getValue();
      destinations.add(destination);
      dstToPartName.put(destination.toString(), partName);
    }

    // Results are read by index, so the service must return one message per destination in list
    // order; a null entry means the destination is ready.
    String[] results = service.execute(new TaskFactories.PrepareTaskFactory(destinations, dstFs, tool));

    Map<String, Map.Entry<Path,Path>> announced = new HashMap<>();
    for (int i = 0; i < destinations.size(); i++) {
      Path destination = destinations.get(i);
      String partName = dstToPartName.get(destination.toString());

      String msg = results[i];
      if ( msg == null ) {
        announced.put(partName, all.get(partName));
      } else {
        failed.put(partName, msg);
      }
    }
    return announced;
  }

  /**
   * copy the partition data and return the partitions that were copied
   */
  private Map<String, Map.Entry<Path,Path>> copyPartitions(Map<String, Map.Entry<Path,Path>> all,
                                                           Map<String, String> failed,
                                                           TaskExecutor service) {
    // Source and destination lists are built in the same loop, so index i refers to the same
    // partition in both lists and in the results.
    Map<String, String> srcToName = new HashMap<>();
    List<Path> srcPaths = new ArrayList<>();
    List<Path> dstPaths = new ArrayList<>();
    for (String partName : all.keySet()) {
      Map.Entry<Path, Path> pair = all.get(partName);
      Path src = pair.getKey();
      srcPaths.add(src);
      dstPaths.add(pair.getValue());

      srcToName.put(src.toString(), partName);
    }

    String[] results = service.execute(
        new TaskFactories.CopyTaskFactory(srcPaths, dstPaths, dstFs, tool,options.parallel));

    Map<String, Map.Entry<Path, Path>> copied = new HashMap<>();
    for (int i = 0; i < results.length; i++) {
      Path src = srcPaths.get(i);
      String partName = srcToName.get(src.toString());

      String msg = results[i];
      if ( msg == null ) {
        // succeeded
        copied.put(partName, all.get(partName));
      } else {
        // failed
        failed.put(partName, "Failed to copy data by: " + msg);
      }
    }
    return copied;
  }

  /**
   * Returns null on success or a failure message, matching the tool contract. Partitions are
   * fetched again by name and get their new location from the map, keyed by partition name.
   */
  private String updatePartitionsMeta(Map<String,String> partitions) {
    // update metastore
    if ( ! running.get() ) {
      // Cancellation is reported as a failure, so the copied partitions land in failed; the caller
      // then skips cleanup because running is false.
      return "Job canceled.";
    }

    try {
      List<Partition> parts = db.getPartitionsByNames(table, new ArrayList<>(partitions.keySet()));
      List<org.apache.hadoop.hive.metastore.api.Partition> newTParts = new ArrayList<>();
      for(Partition part : parts) {
        part.setLocation(partitions.get(part.getName()));
        if ( part.getParameters() != null ) {
          part.getParameters().remove("transient_lastDdlTime");
        }
        newTParts.add(part.getTPartition());
      }

      db.getMSC().alter_partitions(table.getDbName(), table.getTableName(), newTParts);
      return null;

    } catch (Exception e) {
      LOG.error("Cannot update data location for partitions. The reason: " + e.getMessage());
      return e.getMessage();
    }
  }

  /**
   * Returns null when the pair is acceptable and a reason otherwise. srcFs may be null, as in
   * moveUnpartitioned and moveIceberg, in which case it is resolved from the configuration.
   */
  private String verifySinglePath(Path srcPath, @Nullable FileSystem srcFs, Path dstPath) {
    if (srcPath == null) {
      return "Path is null.";
    }

    if (!srcPath.isAbsolute()) {
      return "Path is not absolute.";
    }

    if (srcFs == null) {
      try {
        srcFs = srcPath.getFileSystem(options.conf);
      } catch (IOException e) {
        // cannot get file system
        LOG.error("Cannot get file system. The reason: " + e.getMessage());
        return "Cannot get file system.";
      }
    }
    if (srcFs == null) {
      return "File system is null.";
    }

    try {
      // The source must exist; an IO error while checking is turned into a message rather than
      // thrown.
      if (!srcFs.exists(srcPath)) {
        return "Path does not exist.";
      }
    } catch (IOException e) {
      LOG.error("Cannot check path existence. The reason: " + e.getMessage());
      return "Cannot check path existence by: " + e.getMessage();
    }

    // paths under different schemas cannot overlap
    String srcSchema = srcPath.toUri().getScheme();
    // A source whose scheme differs from dstSchema is accepted right away with no overlap check; a
    // source with no scheme falls through to the checks below.
    if ( srcSchema != null && ! srcSchema.equals(dstSchema) ) {
      return null;
    }

    if(srcPath.equals(dstPath)) {
      return "Destination cannot be the same as source.";
    }

    // Rejects the pair when either path is an ancestor of the other.
    String s = srcPath.toString();
    String d = dstPath.toString();
    // One of these two checks rejects a source of /warehouse/t with a destination of
    // /warehouse/t/new, so a copy never writes inside its own source or the other way round.
    if(TableOperationUtils.isUnder(s, d)) {
      return "Source cannot be a parent to destination.";
    }

    if(TableOperationUtils.isUnder(d, s)) {
      return "Destination cannot be a parent to source.";
    }

    // Reached only for same-scheme, non-overlapping pairs.
    if ( ! printedSrcDstTheSameSchema ) {
      System.out.println("Moving some data under the same file system schema: " + dstSchema);
      printedSrcDstTheSameSchema = true;
    }
    LOG.info("Moving data under the same file system schema: " + dstSchema +
        ". The source path: " + srcPath.toString() +
        "; the destination path: " + dstPath.toString());
    return null;
  }

  private Path makeDestinationFullPath(String partName) {
    // Partition names become subpaths of dst, so a name of a=1/b=2 under /target gives the nested
    // path /target/a=1/b=2, qualified by the destination file system.
    return dstFs.makeQualified(new Path(dst, partName));
  }
}
