/*
 * Resolves a request to a Hive table, checks and normalizes its action and policy, then applies
 * the action either to the whole table or to each qualifying partition. init must run before exec.
 * It parses the name, computes the age cutoff, loads the table, builds the Plan and an OSS-enabled
 * Configuration, and caches them. exec branches on partitioning. An unpartitioned table is checked
 * for age and OSS location and handed to one UnpartitionedExecutor. A partitioned table is
 * filtered and applied in batches of FETCH_SIZE names, and the per-partition statuses become a
 * summary text.
 */
package com.aliyun.jindodata.table.tools.hive.policy.internal;

import com.aliyun.jindodata.oss.JindoOssFileSystem;
import com.aliyun.jindodata.oss.OSS;
import com.aliyun.jindodata.table.tools.hive.policy.TableStorageRequest;
import com.aliyun.jindodata.table.tools.hive.policy.TableStorageResponse;
import com.aliyun.jindodata.table.tools.hive.policy.TableStorageStatus;
import com.aliyun.jindodata.table.tools.hive.utils.TableOperationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hive.conf.HiveConf;
import org.apache.hadoop.hive.ql.metadata.Hive;
import org.apache.hadoop.hive.ql.metadata.HiveException;
import org.apache.hadoop.hive.ql.metadata.Partition;
import org.apache.hadoop.hive.ql.metadata.Table;

public class Helper {

    /**
     * Batch size for metastore fetches and for each executor run; for example 25000 names give
     * batches of 10000, 10000 and 5000.
     */
    private static final int FETCH_SIZE = 10000;

    TableStorageRequest request;

    // Cache variables
    private Hive db;
    private Table table;
    private Configuration conf;
    /**
     * Cutoff derived from the request's beforeDays; only a table or partition that passes the date
     * check against it is processed.
     */
    private int beforeTimestamp;

    private Plan plan;

    public void init(TableStorageRequest request) throws HiveException {
        this.request = request;

        // 1. Parse table name
        String tblName = request.getTblName();
        if (tblName == null) {
            throw new IllegalArgumentException("Table name must be specified with format 'dbName.tableName'.");
        }
        // Splits on a literal dot: "db.tbl" gives two parts, while "tbl", "a.b.c" or "db." do not,
        // and are rejected.
        String[] dbAndTbName = tblName.split("\\.");
        if (dbAndTbName.length != 2) {
            throw new IllegalArgumentException("The format of table name must be like 'dbName.tableName'.");
        }
        String dbName = dbAndTbName[0];
        String tbName = dbAndTbName[1];

        // 2. Parse archive time
        int beforeTimestamp = TableOperationUtils.makeUnixTimestampFromNow(request.getBeforeDays());

        // 3. get table
        Hive db = Hive.get(new HiveConf());
        // Steps up to here only read the request; it is changed below, after the action and policy
        // pass validation.
        Table table = db.getTable(dbName, tbName);

        // 4. Parse action and archive policy
        String action = Utils.standardAction(request.getAction());
        // The policy is normalized against the already normalized action, and the pair is then
        // checked; the error message quotes the caller's original values.
        int storagePolicy = Utils.standardPolicy(action, request.getStoragePolicy());
        if (!Utils.verifyActionAndPolicy(action, storagePolicy)) {
            throw new IllegalArgumentException("Action '" + request.getAction()
                    + "' to policy '" + request.getStoragePolicy() + "' is not supported.");
        }
        // Normalized values are written back before Plan.build, so the plan and later reads in
        // exec see them.
        request.setAction(action);
        request.setStoragePolicy(storagePolicy);

        // 5. execution plan
        Plan plan = Plan.build(request);

        // 6. conf
        Configuration conf = new Configuration();
        // Register the Jindo OSS file system implementations.
        conf.set("fs.oss.impl", JindoOssFileSystem.class.getName());
        // This configuration is used both by the OSS location checks and by every executor.
        conf.set("fs.AbstractFileSystem.oss.impl", OSS.class.getName());

        // 7. Assign SDK level members
        this.db = db;
        // Cached fields are assigned only after all steps above succeed, so a failed init leaves
        // the earlier cached values in place, although this.request is already replaced.
        this.table = table;
        this.conf = conf;
        this.beforeTimestamp = beforeTimestamp;
        this.plan = plan;
    }

    public TableStorageResponse exec() throws Exception {
        // Reads the table cached by init, so init must have completed first.
        boolean tableIsPartitioned = this.table.isPartitioned();
        if (!tableIsPartitioned) {  // Unpartitioned table
            return execUnpartitionedTable();
        } else {  // Partitioned table
            return execPartitionedTable();
        }
    }

    /**
     * Returns early with no target and no status when the table fails the age check or is not on
     * OSS. In explain mode it names the table as the target without running anything. Otherwise
     * one executor runs over the table's data location and its status decides the message.
     */
    private TableStorageResponse execUnpartitionedTable() throws Exception {
        String tblName = this.request.getTblName();
        boolean explainMode = this.request.getExplainMode();
        int storagePolicy = this.request.getStoragePolicy();

        // Verify Time
        if (!TableOperationUtils.verifyDateForTable(table, this.beforeTimestamp)) {
            return TableStorageResponse.forUnpartitioned(
                    tblName,
                    null,
                    null,
                    explainMode,
                    "The table " + tblName + " is too new to change storage policy. There is no table that should be set storage policy."
            );
        }

        // Verify OSS
        if (!Utils.verifyOnOss(table.getDataLocation(), conf)) {
            return TableStorageResponse.forUnpartitioned(
                    tblName,
                    null,
                    null,
                    explainMode,
                    "The table " + tblName + " is not located on OSS. There is no table that should be set storage policy."
            );
        }

        // Explain mode returns before an executor exists, so nothing on storage is touched.
        if (explainMode) {
            return TableStorageResponse.forUnpartitioned(
                    tblName,
                    tblName,
                    null,
                    true,
                    "The table that should be converted to " + Utils.getPolicyName(storagePolicy) + " storage:    " + tblName
            );
        }

        UnpartitionedExecutor executor = new UnpartitionedExecutor(
                plan,
                conf,
                table.getDataLocation().toString()
        );
        executor.setPrintConsole(request.getPrintConsole());
        executor.run();

        // getResult is read only after run has returned.
        TableStorageStatus status = executor.getResult();
        return TableStorageResponse.forUnpartitioned(
                tblName,
                tblName,
                status,
                false,
                makeUnpartitionedOutput(tblName, this.request.getAction(), storagePolicy, status)
        );
    }

    /**
     * Lists the qualifying partitions, stops there in explain mode, and otherwise applies the
     * action and splits the statuses into succeeded and failed.
     */
    private TableStorageResponse execPartitionedTable() throws Exception {
        String tblName = request.getTblName();
        int storagePolicy = request.getStoragePolicy();

        Set<String> matched = listPartitions();

        if (request.getExplainMode()) {
            return TableStorageResponse.forPartitioned(
                    tblName,
                    matched,
                    makePartitionedExplain(matched, storagePolicy)
            );
        }

        // Partitions are fetched again by name here, so one that no longer passes the checks is
        // absent from results and counted in neither group.
        Map<String, TableStorageStatus> results = applyPartitions(matched);

        Set<String> succeeded = new HashSet<>();
        Map<String, TableStorageStatus> failed = new HashMap<>();
        for (Map.Entry<String, TableStorageStatus> result : results.entrySet()) {
            String partName = result.getKey();
            TableStorageStatus status = result.getValue();
            if (status.isOK()) {
                succeeded.add(partName);
            } else {
                failed.put(partName, status);
            }
        }

        return TableStorageResponse.forPartitioned(
                tblName,
                succeeded,
                failed,
                makePartitionedOutput(succeeded, failed, this.request.getAction(), storagePolicy)
        );
    }

    /**
     * Takes names matching the request condition and fetches them FETCH_SIZE at a time, keeping
     * those that pass the date and OSS checks. Returning a set collapses any duplicate names.
     */
    private Set<String> listPartitions() throws HiveException {
        List<String> partNames =
                TableOperationUtils.getFilteredPartitionNames(
                        this.db,
                        table,
                        this.request.getCondition()
                );

        Set<String> partitions = new HashSet<>();
        List<String> batch = new ArrayList<>();
        int count = 0;
        for (String name : partNames) {
            batch.add(name);
            count++;

            if (count >= FETCH_SIZE) {
                Map<String, String> matched = getMatchedPartitionsByNames(batch);
                partitions.addAll(matched.keySet());
                // batch is reused for the next chunk, so it must be emptied along with the
                // counter.
                matched.clear();
                batch.clear();
                count = 0;
            }
        }
        // Handles the remainder: 25000 names leave 5000 here, while exactly 20000 leave count at 0
        // and make no extra call.
        if (count > 0) {
            Map<String, String> matched = getMatchedPartitionsByNames(batch);
            partitions.addAll(matched.keySet());
            matched.clear();
        }

        return partitions;
    }

    /**
     * batchTotal is a ceiling division: 25000 names give 2 + 1 = 3 batches and 0 names give 0.
     * Batch membership follows HashSet iteration order.
     */
    private Map<String, TableStorageStatus> applyPartitions(Set<String> partNames) throws Exception {
        Map<String, TableStorageStatus> results = new HashMap<>();
        final int batchTotal = partNames.size() / FETCH_SIZE +
                (partNames.size() % FETCH_SIZE == 0 ? 0 : 1);

        List<String> batch = new ArrayList<>();
        int count = 0;
        int batchNum = 1;
        for (String name : partNames) {
            batch.add(name);
            count++;

            if (count >= FETCH_SIZE) {
                // Each batch is re-checked for date and OSS location, and the surviving names are
                // mapped to their current data locations.
                Map<String, String> matched = getMatchedPartitionsByNames(batch);

                if (this.request.getPrintConsole()) {
                    System.out.printf("Applying to Batch %d/%d ...%n", batchNum, batchTotal);
                }

                // Set names are unique, so putAll across batches never overwrites an earlier
                // result.
                results.putAll(applyBatch(matched));

                matched.clear();
                batch.clear();
                count = 0;
                batchNum++;
            }
        }
        if (count > 0) {
            Map<String, String> matched = getMatchedPartitionsByNames(batch);

            if (this.request.getPrintConsole()) {
                System.out.printf("Applying to Batch %d/%d ...%n", batchNum, batchTotal);
            }

            results.putAll(applyBatch(matched));
            matched.clear();
        }

        return results;
    }

    /**
     * A fresh executor is built for each batch: MapReduce when requested, otherwise a thread pool
     * of the requested parallelism.
     */
    private Map<String, TableStorageStatus> applyBatch(Map<String, String> partitions) throws Exception {
        PartitionedExecutor executor;
        if (this.request.getUseMapReduce()) {
            executor = new MapReduceExecutor(
                    plan,
                    conf,
                    partitions,
                    request.getWorkingDir(),
                    "JindoTable"
            );
        } else {
            executor = new MultiThreadExecutor(
                    plan,
                    conf,
                    partitions,
                    request.getParallelism()
            );
        }
        executor.setPrintConsole(request.getPrintConsole());
        executor.run();

        return executor.getResults();
    }

    private Map<String, String> getMatchedPartitionsByNames(List<String> names) throws HiveException {

        // Returns partition name mapped to data location for the partitions passing both the date
        // and the OSS checks.
        List<Partition> fetched = TableOperationUtils.getPartitionsByNames(db, table, names);
        Set<Partition> dateMatched = TableOperationUtils.verifyDateForPartitions(fetched, beforeTimestamp);
        Set<Partition> locMatched = dateMatched.stream()
                .filter(partition -> Utils.verifyOnOss(partition.getDataLocation(), conf))
                .collect(Collectors.toSet());

        Map<String, String> matched = new HashMap<>();
        for (Partition part : locMatched) {
            matched.put(part.getName(), part.getDataLocation().toString());
        }
        // Only intermediates are cleared; the returned map is separate and keeps its entries.
        fetched.clear();
        dateMatched.clear();
        locMatched.clear();

        return matched;
    }

    /**
     * Picks one of three wordings by action. For the two check actions an OK status means the
     * table is not restoring or its transfer finished. "<UNKNOWN>" fills in when a failure has no
     * message.
     */
    private static String makeUnpartitionedOutput(String tblName,
                                                  String action,
                                                  int storagePolicy,
                                                  TableStorageStatus status) {
        if (Utils.isCheckRestoreComplete(action)) {
            if (!status.isOK()) {
                return String.format("Table %s is %s", tblName, status.getErrMsg().orElse("<UNKNOWN>"));
            } else {
                return String.format("Table %s is Not restoring.", tblName);
            }
        } else if (Utils.isCheckBeStoragePolicy(action)) {
            if (!status.isOK()) {
                return String.format("Table %s : %s", tblName, status.getErrMsg().orElse("<UNKNOWN>"));
            } else {
                return String.format("Table %s storage policy transfer FINISHED.", tblName);
            }
        } else {
            if (!status.isOK()) {
                return String.format("Command failed for table %s to convert to %s. The reason: %s",
                        tblName, Utils.getPolicyName(storagePolicy), status.getErrMsg().orElse("<UNKNOWN>"));
            } else {
                return String.format("Successfully convert table %s to be %s storage.", tblName, Utils.getPolicyName(storagePolicy));
            }
        }

    }

    /**
     * An empty set gives a fixed message; two partitions give "Found 2 partitions to convert to"
     * plus the policy name, then each name on its own indented line.
     */
    private static String makePartitionedExplain(Set<String> partitions, int storagePolicy) {
        long total = (long) (partitions.size());
        if (total == 0) {
            return "There is no partition that should be set storage policy.";
        } else {
            return String.format("Found %d partitions to convert to %s:\n    ", total, Utils.getPolicyName(storagePolicy)) +
                    String.join("\n    ", partitions);
        }
    }

    private static String makePartitionedOutput(Set<String> succeeded, Map<String, TableStorageStatus> failed, String action, int storagePolicy) {
        long total = (long) (succeeded.size() + failed.size());
        // For example 3 succeeded and 1 failed give 0.75 and 0.25. Ratios are printed only when
        // something failed, so total is at least 1 there.
        double successRat = total == 0 ? 0.0 : (double) succeeded.size() / total;
        double failRat = total == 0 ? 1.0 : (double) failed.size() / total;
        final String storagePolicyName = Utils.getPolicyName(storagePolicy);
        StringBuilder str = new StringBuilder();

        // Preamble: summary message
        if (failed.isEmpty()) {
            if (Utils.isCheckRestoreComplete(action)) {
                str.append(String.format(
                        "Found %d partitions in total, and all are not restoring.",
                        total
                ));
            } else if (Utils.isCheckBeStoragePolicy(action)) {
                str.append(String.format(
                        "Found %d partitions in total, and all storage policy transfer job are Finished.",
                        total
                ));
            } else {
                str.append(String.format(
                        "Found %d partitions in total, and all are successfully converted to %s.",
                        total, storagePolicyName
                ));
            }
        } else {
            if (Utils.isCheckRestoreComplete(action)) {
                str.append(String.format(
                        "Found %d partitions in total. %d(%f) are not restoring, while %d(%f) failed.",
                        total,
                        succeeded.size(),
                        successRat,
                        failed.size(),
                        failRat
                ));
            } else if (Utils.isCheckBeStoragePolicy(action)) {
                str.append(String.format(
                        "Found %d partitions in total. %d(%f) storage policy transfer job are Finished, while %d(%f) failed.",
                        total,
                        succeeded.size(),
                        successRat,
                        failed.size(),
                        failRat
                ));
            } else {
                str.append(String.format(
                        "Found %d partitions in total. %d(%f) are successfully converted to %s, while %d(%f) failed.",
                        total,
                        succeeded.size(),
                        successRat,
                        storagePolicyName,
                        failed.size(),
                        failRat
                ));
            }
        }

        // Content: successfully converted
        if (!succeeded.isEmpty()) {
            if (Utils.isCheckRestoreComplete(action)) {
                str.append("\nSuccessfully restored partitions:");
            } else if (Utils.isCheckBeStoragePolicy(action)) {
                str.append("\nSuccessfully storage_policy_transfer partitions:");
            } else {
                str.append("\nSuccessfully converted partitions:");
            }

            // Names follow HashSet iteration order, not partition order.
            for (String partition : succeeded) {
                str.append("\n    ").append(partition);
            }
        } else {
            if (Utils.isCheckRestoreComplete(action)) {
                str.append("\nNo successfully restored partitions:");
            } else if (Utils.isCheckBeStoragePolicy(action)) {
                str.append("\nNo successfully storage_policy_transfer partitions:");
            } else {
                str.append("\nNo successfully converted partition.");
            }
        }

        // Content: failed
        if (!failed.isEmpty()) {
            // Each failed line holds the partition name, four spaces, then its error message or
            // "<UNKNOWN>".
            str.append("\nFailed partitions:");
            for (Map.Entry<String, TableStorageStatus> entry : failed.entrySet()) {
                str.append("\n    ")
                        .append(entry.getKey())
                        .append("    ")
                        .append(entry.getValue().getErrMsg().orElse("<UNKNOWN>"));
            }
        } else {
            str.append("\nNo failed partition.");
        }

        return str.toString();
    }

}
