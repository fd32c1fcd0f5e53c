/*
 * Command-line helpers that look up Hive tables and partitions through a shared Hive metadata
 * client and print their layout. The client is created lazily. Every public method first creates
 * the client if it is still null, then reads metadata. Results go to standard output and problems
 * to standard error, and any exception becomes a null or false return. getOpPath resolves a
 * "db.table" name and an optional "key=value,..." spec to a storage path, and listTables marks the
 * partitioned tables. showTable and showPartition check that a table is managed, then either list
 * partitions or pass a location to showRelation, which computes file-size statistics for one
 * directory.
 */
package com.aliyun.jindodata.table.tools.hive.utils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.hive.conf.HiveConf;
import org.apache.hadoop.hive.metastore.IMetaStoreClient;
import org.apache.hadoop.hive.metastore.api.Database;
import org.apache.hadoop.hive.ql.metadata.Hive;
import org.apache.hadoop.hive.ql.metadata.Partition;
import org.apache.hadoop.hive.ql.metadata.Table;
import org.apache.hadoop.hive.ql.session.SessionState;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TableOperations {
    private static final Logger LOG = LoggerFactory.getLogger(TableOperations.class);
    /**
     * Shared by all static methods and created on first use. If creation fails it stays null, so
     * the next public call tries again, and until then calls on it throw and land in each method's
     * catch block.
     */
    private static Hive hiveClient = null;
    private static final String SEP = ",";

    /**
     * A failure is only logged and leaves hiveClient null, so callers must cope with a missing
     * client.
     */
    private static void initializeHiveClient() {
        try {
            hiveClient = Hive.get(new HiveConf(SessionState.class));
        } catch (Exception e) {
            e.printStackTrace();
            LOG.error("Failed to initialize Hive client.");
        }
    }

    private static Connection connection = null;
    private static Statement statement = null;

    /**
     * Returns the directory a job should work on. That is the table location when part is empty,
     * otherwise the location of the one partition named by part, such as "Country=US,Year=2014".
     * Every rejection, lookup miss or exception yields null after a message, so callers only need
     * a null check.
     */
    public static Path getOpPath(String table, String part) {
        if (TableOperations.hiveClient == null) {
            TableOperations.initializeHiveClient();
        }

        try {
            // Requires exactly one dot: "sales.orders" gives two parts, while "orders" or "a.b.c"
            // is rejected with null.
            String[] parsedTable = table.split("\\.");
            if (parsedTable.length != 2) {
                System.err.printf("Not a valid table name %s, should in format of `databaseName`." +
                        "`tableName`\n", table);
                return null;
            }
            // With false as the last argument, a missing table comes back as null rather than an
            // exception, and the next check relies on that.
            Table tableMeta = TableOperations.hiveClient.getTable(parsedTable[0], parsedTable[1], false);
            if (tableMeta == null) {
                System.err.println("Table not found: " + table);
                return null;
            }

            Path opPath = null;
            // An empty part string selects the whole table, partitioned or not.
            if (part.length() == 0) {
                if (tableMeta.isPartitioned()) {
                    Path tablePath = tableMeta.getDataLocation();
                    String tablePathStr = tablePath.toUri().toString();

                    Set<Partition> partitions = TableOperations.hiveClient.getAllPartitionsOf(tableMeta);
                    // This is a string prefix test on the URIs, ending at a directory boundary.
                    // Matching partitions are still covered by the returned table path. The others
                    // are only reported and are not visited.
                    List<Partition> outerParts = partitions.stream()
                            .filter(p -> {
                                String partPathStr = p.getDataLocation().toUri().toString();
                                return !(partPathStr.equals(tablePathStr)
                                        || TableOperationUtils.isUnder(partPathStr, tablePathStr));
                            })
                            .collect(Collectors.toList());
                    if (outerParts.size() != 0) {
                        String s = outerParts.stream()
                                .map(p -> p.getDataLocation().toString())
                                .reduce((base, str) -> base + SEP + str)
                                .orElse("");
                        System.err.println("Some partitions not within table path, ignoring " + s);
                    }
                    opPath = tablePath;
                } else {
                    opPath = tableMeta.getDataLocation();
                }
            } else {
                // A partition spec on an unpartitioned table is refused with null.
                if (!tableMeta.isPartitioned()) {
                    System.err.println("Partition specified but table is not partitioned.");
                    return null;
                }

                // Split part strings by comma and also the value of each partition,
                // e.g. "Country=US,Year=2014"
                List<String[]> partVals = Arrays.stream(part.split(SEP))
                        .map(s -> s.split("="))
                        .collect(Collectors.toList());

                // Checked only when the JVM runs with assertions enabled. Otherwise an item
                // without "=" fails later in toMap when it reads pair[1], and the outer catch
                // returns null.
                assert partVals.stream().allMatch(pair -> pair.length == 2) :
                        "Invalid partition spec " + part;
                // Key names are sorted on both sides so the spec may list keys in any order.
                // "Year=2014,Country=US" and the table's keys [Country, Year] then compare equal
                // position by position.
                List<String> partCols = partVals.stream()
                        .map(pair -> pair[0])
                        .sorted()
                        .collect(Collectors.toList());

                // Ensure partition is legal
                List<String> truePartCols = tableMeta.getPartColNames().stream()
                        .sorted()
                        .collect(Collectors.toList());
                assert partCols.size() == truePartCols.size() :
                        String.format("Expected %d partition keys but get %d instead.",
                                truePartCols.size(), partCols.size());
                // Names are compared case-sensitively. A mismatch throws IllegalArgumentException,
                // which the outer catch logs before returning null.
                for (int i = 0; i < partCols.size(); i++) {
                    if (!partCols.get(i).equals(truePartCols.get(i))) {
                        String errMsg = String.format("Allowed partition cols are %s, but get %s instead.",
                                truePartCols.stream().reduce((base, str) -> base + SEP + str).orElse(""),
                                partCols.stream().reduce((base, str) -> base + SEP + str).orElse(""));
                        throw new IllegalArgumentException(errMsg);
                    }
                }

                Map<String, String> partSpec = partVals.stream()
                        .collect(Collectors.toMap(pair -> pair[0], pair -> pair[1]));
                // With false, a spec that matches nothing creates no partition and returns null,
                // which is reported below.
                Partition selectedPartition = TableOperations.hiveClient.getPartition(tableMeta, partSpec, false);
                if (selectedPartition == null) {
                    System.err.printf("No such partition %s exists!\n", part);
                    return null;
                }

                opPath = selectedPartition.getDataLocation();
            }

            return opPath;
        } catch (Exception e) {
            e.printStackTrace();
            LOG.error(e.getMessage());
            return null;
        }
    }

    /**
     * Prints each table in dbName, adding a P after partitioned ones. Returns false when the
     * database is missing or any metastore call throws.
     */
    public static boolean listTables(String dbName) {
        if (TableOperations.hiveClient == null) {
            TableOperations.initializeHiveClient();
        }

        try {
            IMetaStoreClient clientMSC = TableOperations.hiveClient.getMSC();

            Database db = clientMSC.getDatabase(dbName);
            if (db == null) {
                System.err.printf("Database %s not exists.\n", dbName);
                return false;
            }

            System.out.printf("Listing tables under database %s. (P means partitioned table)\n", dbName);
            // Every table starts marked "N". The loop below fetches each table's metadata and
            // changes the mark to "Y" when it has partition keys, which costs one metastore call
            // per table.
            Map<String, String> tablesMap = clientMSC.getAllTables(dbName).stream()
                    .collect(Collectors.toMap(Function.identity(), name -> "N"));
            for (String tbl : tablesMap.keySet()) {
                org.apache.hadoop.hive.metastore.api.Table table = clientMSC.getTable(dbName, tbl);
                if (table.getPartitionKeys().size() != 0) {
                    tablesMap.put(tbl, "Y");
                }
            }

            // Output follows the map's iteration order, so the names are not sorted.
            tablesMap.forEach((k, v) -> {
                if ("Y".equals(v)) {
                    System.out.printf("%s\t\tP\n", k);
                } else {
                    System.out.println(k);
                }
            });

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LOG.error("Failed to listTables of db: {}, with {}.", dbName, e.getMessage());
            return false;
        }
    }

    /**
     * Reports on a managed table. A partitioned table gets its key columns and partition names
     * listed, and an unpartitioned one gets file statistics from showRelation.
     */
    public static boolean showTable(String dbName, String tableName) {
        if (TableOperations.hiveClient == null) {
            TableOperations.initializeHiveClient();
        }

        try {
            Table table = TableOperations.hiveClient.getTable(dbName, tableName, false);
            if (table == null) {
                System.err.printf("Table %s.%s not exists.\n", dbName, tableName);
                return false;
            }

            // Accepts any table type whose name contains "managed", so MANAGED_TABLE passes while
            // EXTERNAL_TABLE or VIRTUAL_VIEW is refused with false.
            if (!table.getTableType().name().toLowerCase().contains("managed")) {
                System.out.println("The specified table is not a managed table.");
                return false;
            }

            if (table.isPartitioned()) {
                List<String> partCols = table.getPartColNames();
                String partColsStr = partCols.stream().reduce((base, s) -> base + SEP + s).orElse("");
                System.out.printf("The table is partitioned by %d columns: %s.\n",
                        partCols.size(), partColsStr);

                List<Partition> parts = TableOperations.hiveClient.getPartitions(table);
                System.out.printf("There is(are) %d partition(s) in this table.\n", parts.size());
                // Partition names such as "Year=2014/Month=1" print as "Year=2014,Month=1", the
                // comma form that getOpPath and showPartition accept as a spec.
                parts.forEach(p -> System.out.println(p.getName().replace('/', ',')));

                return true;
            } else {
                Path loc = table.getDataLocation();
                if (loc == null) {
                    System.err.println("Failed to get table location from metastore.");
                    return false;
                }

                // A default Hadoop Configuration picks the file system from the location's scheme.
                FileSystem fs = loc.getFileSystem(new Configuration());
                return showRelation(loc, fs, table);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LOG.error("Failed to execute showTable command cause: " + e.getMessage());
            return false;
        }
    }

    /**
     * Prints whether the table is a Hive or a Spark data source table, then statistics over the
     * direct entries of path. Example with lengths 0, 10 and 40: one empty file, numFiles 2, total
     * 50 and average 25. The largest length 40 over the smallest non-zero length 10 gives 4, which
     * exceeds 3 and prints the spread warning.
     */
    private static boolean showRelation(Path path, FileSystem fs, Table table) {
        // check if the table or partition is small file table
        boolean ret = true;
        // Qualifying with the file system's URI and working directory turns a relative or
        // scheme-less path into a full one before listing.
        Path fullPath = path.makeQualified(fs.getUri(), fs.getWorkingDirectory());

        // Spark stores this table property for its data source tables, so its absence is read as a
        // plain Hive table.
        String props = table.getProperty("spark.sql.sources.provider");
        if (props == null) {
                System.out.println("The table/partition is defined as Hive table.");
        } else {
                System.out.println("The table/partition is defined as Spark data source table.");
        }

        FileStatus[] files = new FileStatus[0];
        try {
                // If listing fails, the trace is printed and the method returns before any
                // statistics are shown.
                files = fs.listStatus(fullPath);
        } catch (IOException e) {
                e.printStackTrace();
                return ret;
        }

        List<Long> fileLengths = Arrays.stream(files)
                .map(FileStatus::getLen).collect(Collectors.toList());

        long zeroCount = fileLengths.stream().filter(len -> len == 0).count();
        if (zeroCount != 0) {
                System.out.printf("Empty file number is %d.\n", zeroCount);
        }

        // numFiles counts only non-empty files, while totalSize also adds the zero lengths, so
        // empty files do not pull the average down.
        long numFiles = fileLengths.stream().filter(len -> len > 0).count();
        long totalSize = fileLengths.stream().mapToLong(len -> len).sum();
        System.out.printf("The table/partition consumes %d bytes in total.\n", totalSize);

        // Avoids division by zero when the directory is empty or every entry has length 0.
        long avgSize = numFiles == 0 ? 0 : totalSize / numFiles;

        // average file size less than 50MB, but amount of small files larger than 2
        if (numFiles > 2 && avgSize < TableConf.SMALL_FILE_SIZE) {
                System.out.printf("Average file size of the given table/partition is %d," +
                        " which is too small.\n", avgSize);
        } else if (numFiles > 0 && avgSize > TableConf.LARGE_FILE_SIZE) {
                // average file size more than 1GB
                System.out.printf("Average size of the given table/partition is %d, which is too large.\n", avgSize);
        }

        // file size vary too much
        long max = fileLengths.stream().mapToLong(len -> len).max().orElse(0L);
        // Zero lengths are excluded so the ratio uses the smallest real file. The default of 1
        // applies only when no file is non-empty, and then the anyMatch check skips the ratio
        // entirely.
        long min = fileLengths.stream().mapToLong(len -> len)
                .filter(len -> len > 0).min().orElse(1L);
        // Integer division: 35 over 10 is 3, which does not warn, while 40 over 10 is 4, which
        // does.
        if (fileLengths.stream().anyMatch(len -> len > 0) && max / min > 3) {
                System.out.println("File sizes of the given table/partition vary too much.");
        }

        System.out.println("The table/partition locates on " + fs.getScheme());
        return ret;
    }

    /**
     * Like showTable, but for one partition given as "key=value,..." text. Empty items from stray
     * commas are dropped, so "Year=2014,,Month=1" still yields two pairs.
     */
    public static boolean showPartition(String dbName, String tableName, String partitionSpec) {
        if (TableOperations.hiveClient == null) {
            TableOperations.initializeHiveClient();
        }

        try {
            Table table = TableOperations.hiveClient.getTable(dbName, tableName, false);
            if (table == null) {
                System.err.printf("Table %s.%s not exists.\n", dbName, tableName);
                return false;
            }

            if (!table.getTableType().name().toLowerCase().contains("managed")) {
                System.out.println("The specified table is not a managed table.");
                return false;
            }

            if (!table.isPartitioned()) {
                System.err.println("The specified table is not partitioned!");
                return false;
            }

            List<String[]> partitionSpecPair = Arrays.stream(partitionSpec.split(SEP))
                    .filter(s -> s.length() > 0)
                    .map(s -> s.split("="))
                    .collect(Collectors.toList());

            // Duplicate keys make toMap throw IllegalStateException, and the catch then returns
            // false.
            assert partitionSpecPair.stream().allMatch(s -> s.length == 2);
            Map<String, String> partitionSpecMap = partitionSpecPair.stream()
                    .collect(Collectors.toMap(s -> s[0], s -> s[1]));
            Path loc = null;
            // A missing partition comes back as null, which leaves loc null and leads to the
            // failure message below.
            Partition p = TableOperations.hiveClient.getPartition(table, partitionSpecMap, false);
            if (p != null) {
                loc = p.getDataLocation();
            }

            if (loc == null) {
                System.err.println("Failed to get partition location from metastore.");
                return false;
            }

            FileSystem fs = loc.getFileSystem(new Configuration());
            return showRelation(loc, fs, table);
        } catch (Exception e) {
            e.printStackTrace();
            LOG.error("Failed to execute showPartition command cause: " + e.getMessage());
            return false;
        }
    }

    /**
     * Closes the statement before its connection. Each field is nulled only after a successful
     * close, so a failed close leaves it set.
     */
    private static void close() {
        if (TableOperations.statement != null) {
            try {
                TableOperations.statement.close();
                TableOperations.statement = null;
            } catch (SQLException e) {
                e.printStackTrace();
                LOG.error(e.getMessage());
            }
        }

        if (TableOperations.connection != null) {
            try {
                TableOperations.connection.close();
                TableOperations.connection = null;
            } catch (SQLException e) {
                e.printStackTrace();
                LOG.error(e.getMessage());
            }
        }
    }


}
