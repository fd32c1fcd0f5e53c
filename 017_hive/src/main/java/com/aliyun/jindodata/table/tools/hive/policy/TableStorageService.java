/*
 * Runs one storage-policy job on a single background thread and lets the caller collect its
 * result. submit first calls Helper.init on the calling thread, so a bad table name or an
 * unsupported action throws straight to the caller. It then runs Helper.exec on a one-thread pool
 * and keeps the Future. waitFor blocks on that Future and returns the response the task stored, so
 * submit must be called before waitFor.
 */
package com.aliyun.jindodata.table.tools.hive.policy;

import com.aliyun.jindodata.table.tools.hive.policy.internal.Helper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public class TableStorageService {

    private final Helper helper;
    private final AtomicReference<TableStorageResponse> response = new AtomicReference<>(null);
    private final AtomicReference<Future<Void>> running = new AtomicReference<>(null);
    private TableStorageRequest request = null;
    private ExecutorService executor = null;

    public TableStorageService() {
        helper = new Helper();
    }

    public void submit(TableStorageRequest request) throws Exception {
        this.request = request;
        helper.init(request);
        executor = Executors.newFixedThreadPool(1);
        Future<Void> future = executor.submit(() -> {
            response.set(helper.exec());
            return null;
        });
        // shutdown only stops new work; the task already submitted still runs, and the pool thread
        // ends once it finishes.
        executor.shutdown();
        running.set(future);
    }

    public TableStorageResponse waitFor() throws Exception {
        Future<Void> future = running.get();
        if (future == null) {
            throw new IllegalArgumentException("SetStoragePolicy job is not running.");
        }
        try {
            future.get();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // The cause is rethrown unwrapped, so callers see the job's own exception rather than
            // an ExecutionException.
            if (cause instanceof Exception) {
                throw ((Exception) cause);
            } else {
                throw new RuntimeException(cause);
            }
        } catch (InterruptedException e) {
            // On interrupt no exception escapes; the caller gets a response whose message carries
            // the interrupt text.
            String tblName = request.getTblName();
            response.set(TableStorageResponse.forUnpartitioned(
                    tblName,
                    tblName,
                    null,
                    false,
                    "Table " + tblName + "Interrupted with: " + e.getMessage()
            ));
        }

        return response.get();
    }

    /**
     * Stays true once submit has stored a Future; it does not turn false when the job finishes.
     */
    public boolean isRunning() {
        return running.get() != null;
    }
}
