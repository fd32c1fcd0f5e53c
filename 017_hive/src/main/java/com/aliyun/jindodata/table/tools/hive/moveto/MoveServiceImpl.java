/*
 * Moves one Hive table, or a filtered set of its partitions, to the destination held in
 * MoveOptions, doing the work on a background thread. submit parses the request, takes a per-table
 * lock, loads the table and checks the Iceberg flag and filter against it, releasing the lock
 * before any of these checks throws. run starts a worker that executes runInternal, which picks
 * the Iceberg, unpartitioned or partitioned path, hands the copying to MoveHelper, releases the
 * lock and builds a MoveResponse with a readable message. waitFor joins the worker, while cancel
 * and the shutdown hook stop the helper and copy tool before releasing the lock.
 */
package com.aliyun.jindodata.table.tools.hive.moveto;

import com.aliyun.jindodata.table.tools.hive.utils.TableOperationUtils;
import com.aliyun.jindodata.table.tools.hive.utils.TaskExecutor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.hive.conf.HiveConf;
import org.apache.hadoop.hive.ql.metadata.Hive;
import org.apache.hadoop.hive.ql.metadata.Table;

/**
 * Main service of moving tables.
 */
public class MoveServiceImpl implements MoveService {

    /**
     * Lock taken in create and held until runInternal finishes, cancel runs or the shutdown hook
     * fires.
     */
    private final LockTool lock;
    private final CopyTool tool;
    private final MoveHelper helper;
    private final Table table;
    private final String tblName;
    private final MoveOptions options;

    /**
     * The result and error are written by the worker thread and read by the caller after join.
     */
    private final AtomicReference<MoveResponse> response = new AtomicReference<>(null);
    private final AtomicReference<IllegalArgumentException> error = new AtomicReference<>(null);
    /**
     * The worker thread, set once by run and not cleared afterwards, so isRunning stays true after
     * the worker ends and run never starts a second one.
     */
    private final AtomicReference<Thread> running = new AtomicReference<>(null);

    private MoveServiceImpl(LockTool lock, CopyTool tool, MoveHelper helper, Table table, String tblName, MoveOptions options) {
        this.lock = lock;
        this.tool = tool;
        this.helper = helper;
        this.table = table;
        this.tblName = tblName;
        this.options = options;
    }

    /**
     * Only validates and locks; no moving starts until run is called, and waitFor returns the
     * outcome.
     */
    public static MoveService submit(MoveRequest request) throws IllegalArgumentException {
        return create(request);
    }

    @Override
    public void addProcessPostHook() {
        // Stops the helper and the copy job before freeing the lock, so the lock is not released
        // while copies may still be running; the hook is registered even if run is never called.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            helper.cancel();
            tool.abortJob();
            lock.releaseLock();
        }));
    }

    @Override
    public void run() {
        // A repeated call is ignored rather than starting a second worker on the same lock.
        if (isRunning()) {
            return;
        }

        // The worker stores its result in response, or the IllegalArgumentException it ends with in
        // error; waitFor reads them after join.
        Thread thread = new Thread(() -> {
            try {
                response.set(runInternal());
            } catch (IllegalArgumentException e) {
                error.set(e);
            }
        });
        thread.start();
        // running is set only after start, so waitFor before run throws instead of blocking.
        running.set(thread);
    }

    @Override
    public MoveResponse waitFor() throws IllegalArgumentException {
        Thread thread = running.get();
        if (thread == null) {
            throw new IllegalArgumentException("Move job is not running.");
        }

        try {
            thread.join();
        } catch (InterruptedException e) {
            // An interrupted wait replaces the response with an interruption message; the worker
            // itself is not stopped by this.
            response.set(MoveResponse.createUnpartitioned(tblName, tblName, null, options.explainMode,
                    "Move table " + tblName + " interrupted with: " + e.getMessage()));
        }
        // A worker error takes precedence over any response.
        if (error.get() != null) {
            throw error.get();
        }
        return response.get();
    }

    @Override
    public void cancel() throws InterruptedException {
        Thread thread = running.get();
        if (thread == null) {
            return;
        }

        helper.cancel();
        tool.abortJob();
        thread.join();

        lock.releaseLock();
    }

    @Override
    public boolean isRunning() {
        return running.get() != null;
    }

    private static MoveService create(MoveRequest request) throws IllegalArgumentException {
        // Options are parsed before the lock is taken, so a malformed request fails without
        // locking anything.
        MoveOptions options = MoveOptions.parseFromRequest(request);
        String tblName = request.getTblName();

        LockTool lock;
        try {
            lock = new LockTool(options.dbName, options.tbName, options.conf);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot initialize the table lock by: " + e.getMessage());
        }
        // acquireLock returns null on success and a message otherwise; a non-null message means
        // another move holds this table.
        String msg = lock.acquireLock();
        if (msg != null) {
            throw new IllegalArgumentException(msg + " You can kill the other MoveTo, ensuring no other copy and "
                    + "cleaning the dst, and re-run; or just wait until it finished naturally.");
        }

        Hive db;
        Table table;
        boolean tableIsPartitioned;
        boolean isIceberg;
        try {
            db = Hive.get(new HiveConf());
            table = db.getTable(options.dbName, options.tbName);
            tableIsPartitioned = table.isPartitioned();
            // Iceberg is detected by checking whether the storage handler's toString contains
            // "Iceberg".
            isIceberg = table.getStorageHandler() != null && table.getStorageHandler().toString().contains("Iceberg");
        } catch (Exception e) {
            lock.releaseLock();
            e.printStackTrace();
            throw new IllegalArgumentException("Command failed when trying to get table/partitions. The reason: " + e.getMessage());
        }
        // XOR rejects a mismatch in either direction: an Iceberg table without the flag, or the
        // flag on a non-Iceberg table.
        if (isIceberg ^ request.getIsIceberg()) {
            lock.releaseLock();
            throw new IllegalArgumentException("To move an iceberg table, need to add option `-iceberg`");
        }

        // A filter condition selects partitions, so it is refused for a table without partitions.
        if (!tableIsPartitioned && options.condition != null) {
            lock.releaseLock();
            throw new IllegalArgumentException("Cannot apply filter condition for an un-partitioned table.");
        }

        // The copy tool and helper are built only after every check passes.
        CopyTool tool = CopyTool.create(options);
        MoveHelper helper = new MoveHelper(db, table, tool, options);
        return new MoveServiceImpl(lock, tool, helper, table, tblName, options);
    }

    /**
     * Same flow as the unpartitioned path but without the age check, and it passes the table's
     * metadata_location and previous_metadata_location properties to the helper.
     */
    private MoveResponse runIceberg() {
        Path srcPath = table.getDataLocation();
        try {
            FileSystem srcFs = srcPath.getFileSystem(options.conf);
            // Qualifying adds the scheme and authority, so the comparison with options.dst below
            // is not fooled by a bare path such as /warehouse/t.
            srcPath = srcFs.makeQualified(srcPath);
        } catch (Exception e) {
            lock.releaseLock();
            return MoveResponse.createUnpartitioned(tblName, tblName, null, options.explainMode,
                    "Cannot move table " + tblName + " because cannot qualify source path by: " + e.getMessage());
        }
        // The moved table name is null here because nothing needs moving.
        if (srcPath.equals(options.dst)) {
            lock.releaseLock();
            return MoveResponse.createUnpartitioned(tblName, null, null, options.explainMode,
                    "The table " + tblName + " is already located at the destination. There is no table to move.");
        }

        // Explain mode reports what would move and stops before any copying.
        if (options.explainMode) {
            lock.releaseLock();
            return MoveResponse.createUnpartitioned(tblName, tblName, null, true,
                    "The table that should be moved:    " + tblName);
        }

        try {
            helper.moveIceberg(srcPath, options.parallel, table.getProperty("metadata_location"),
                    table.getProperty("previous_metadata_location"));
        } catch (Exception e) {
            lock.releaseLock();
            String msg = String.format("Command failed when moving the table %s to the destination %s. The reason: %s",
                    tblName, options.dst.toString(), e.getMessage());
            return MoveResponse.createUnpartitioned(tblName, tblName, null, false, msg);
        }

        lock.releaseLock();
        String msg = "Successfully moved the table " + tblName + " to the destination " + options.dst.toString() + ".";
        return MoveResponse.createUnpartitioned(tblName, tblName, tblName, false, msg);
    }

    /**
     * Every branch below releases the lock before it returns or rethrows, because the lock is
     * taken in create and not released anywhere else on a normal run.
     */
    private MoveResponse runInternal() {
        if (options.isIceberg) {
            return runIceberg();
        }


        boolean tableIsPartitioned = table.isPartitioned();
        if (!tableIsPartitioned) {
            // verifyDateForTable checks the table against options.beforeTimestamp; false means the
            // table is too new and nothing is moved.
            if (!TableOperationUtils.verifyDateForTable(table, options.beforeTimestamp)) {
                lock.releaseLock();
                return MoveResponse.createUnpartitioned(tblName, null, null, options.explainMode,
                        "The table " + tblName + " is too new to move. There is no table that should be moved.");
            }

            Path srcPath = table.getDataLocation();
            try {
                FileSystem srcFs = srcPath.getFileSystem(options.conf);
                srcPath = srcFs.makeQualified(srcPath);
            } catch (Exception e) {
                lock.releaseLock();
                return MoveResponse.createUnpartitioned(tblName, tblName, null, options.explainMode,
                        "Cannot move table " + tblName + " because cannot qualify source path by: " + e.getMessage());
            }
            if (srcPath.equals(options.dst)) {
                lock.releaseLock();
                return MoveResponse.createUnpartitioned(tblName, null, null, options.explainMode,
                        "The table " + tblName + " is already located at the destination. There is no table to move.");
            }

            if (options.explainMode) {
                lock.releaseLock();
                return MoveResponse.createUnpartitioned(tblName, tblName, null, true,
                        "The table that should be moved:    " + tblName);
            }

            try {
                helper.moveUnpartitioned(srcPath, options.parallel);
            } catch (Exception e) {
                lock.releaseLock();
                String msg = String.format("Command failed when moving the table %s to the destination %s. The reason: %s",
                        tblName, options.dst.toString(), e.getMessage());
                return MoveResponse.createUnpartitioned(tblName, tblName, null, false, msg);
            }

            lock.releaseLock();
            String msg = "Successfully moved the table " + tblName + " to the destination " + options.dst.toString() + ".";
            return MoveResponse.createUnpartitioned(tblName, tblName, tblName, false, msg);
        }

        // Format string used as a prefix when partition listing or moving fails part way; the
        // partial results are still reported after it.
        String fatalErrorMessage =
                "Cannot get a full list of partitions that should be moved. "
                        + "There are partitions not considered and the number is unknown. "
                        + "The reason: %s.\n";
        String outputPrefix = "";
        if (options.explainMode) {
            Set<String> partitions = new HashSet<>();
            try {
                helper.listPartitions(partitions);
            } catch (IllegalArgumentException e) {
                lock.releaseLock();
                throw e;
            } catch (Exception e) {
                outputPrefix = String.format(fatalErrorMessage, e.getMessage());
            }

            lock.releaseLock();
            String msg = outputPrefix + makePartitionedExplain(partitions);
            return MoveResponse.createPartitionedExplain(tblName, partitions, msg);
        } else {
            Set<String> succeeded = new HashSet<>();
            Map<String, String> failed = new HashMap<>();
            // Partition moves run on an executor sized by options.parallel.
            TaskExecutor service = TaskExecutor.create(options.parallel);
            try {
                // movePartitions fills succeeded with partition names and failed with partition
                // name to failure reason.
                helper.movePartitions(succeeded, failed, service, table.getDataLocation());
            } catch (IllegalArgumentException e) {
                lock.releaseLock();
                throw e;
            } catch (Exception e) {
                outputPrefix = String.format(fatalErrorMessage, e.getMessage());
            }

            lock.releaseLock();
            String msg = outputPrefix + makePartitionedOutput(succeeded, failed);
            return MoveResponse.createPartitionedMove(tblName, succeeded, failed, msg);
        }
    }

    /**
     * For partitions {a=1, a=2} this gives "Found 2 partitions to move:" followed by each name on
     * its own indented line, in HashSet iteration order.
     */
    private static String makePartitionedExplain(Set<String> partitions) {
        long total = partitions.size();
        if (total == 0) {
            return "There is no partition that should be moved.";
        }

        return String.format("Found %d partitions to move:\n    ", total)
                + String.join("\n    ", partitions);
    }

    /**
     * Ratios are fractions from 0 to 1 printed with %f; for 3 succeeded and 1 failed, total is 4,
     * giving 0.750000 and 0.250000.
     */
    private static String makePartitionedOutput(Set<String> succeeded, Map<String, String> failed) {
        long total = succeeded.size() + failed.size();
        double successRat = total == 0 ? 0 : (double) succeeded.size() / total;
        double failRat = total == 0 ? 1 : (double) failed.size() / total;

        StringBuilder str = new StringBuilder();
        // With no partitions at all, failed is empty, so this branch is taken and the zero-total
        // ratio defaults are not printed.
        if (failed.isEmpty()) {
            str.append(String.format("Found %d partitions in total, and all are successfully moved.", total));
        } else {
            str.append(String.format("Found %d partitions in total. %d(%f) are successfully moved, while %d(%f) failed.",
                    total, succeeded.size(), successRat, failed.size(), failRat));
        }

        if (!succeeded.isEmpty()) {
            str.append("\nSuccessfully moved partitions:\n    ");
            str.append(String.join("\n    ", succeeded));
        } else {
            str.append("\nNo successfully moved partition.");
        }

        if (!failed.isEmpty()) {
            str.append("\nFailed partitions:");
            for (Map.Entry<String, String> entry : failed.entrySet()) {
                str.append("\n    ").append(entry.getKey()).append("    ").append(entry.getValue());
            }
        } else {
            str.append("\nNo failed partition.");
        }

        return str.toString();
    }
}
