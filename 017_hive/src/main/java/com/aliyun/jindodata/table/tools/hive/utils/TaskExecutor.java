/*
 * Runs a batch of keyed callables on a fixed-size thread pool and turns their per-key outcomes
 * into an array of result strings. A TaskFactory supplies the task count, builds the calls and
 * parses the final status map. Each BaseCall returns its key with null on success or an error
 * message. execute sizes the pool, records each key as pending in the shared status map, submits
 * the calls, then takes completions one by one while redrawing a console progress bar. Finally it
 * hands the filled map to the factory and clears it for the next run.
 */
package com.aliyun.jindodata.table.tools.hive.utils;

import com.google.common.base.Preconditions;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TaskExecutor {
    private static final int RETRY_LIMIT = 5;
    private static final int MAX_THREAD_LIMIT = 100;
    private static final long THREAD_ALIVE_TIME = 1L;
    private static final int PROGRESS_BAR_LIMIT = 20;
    private static final String PROGRESS_PATTERN = "%s [%s] %d/%d (%d failed)%c";
    private static final Logger LOG = LoggerFactory.getLogger(TaskExecutor.class);

    /**
     * Per-run map from key to outcome. A placeholder marks a submitted call, null marks success
     * and any other text is a failure message. execute is synchronized because this map is reused
     * across runs.
     */
    private final Map<String, String> status = new HashMap<>();
    private final int parallel;

    private TaskExecutor(int parallel) {
        this.parallel = parallel;
    }

    /**
     * The pool size is the least of parallel, MAX_THREAD_LIMIT and the factory's askCoreNum. For
     * example, parallel 8 with 3 tasks gives 3 threads, and parallel 500 with 1000 tasks gives
     * 100.
     */
    public synchronized String[] execute(TaskFactory factory) {
        Preconditions.checkNotNull(factory, "Task factory is null.");
        assert status.isEmpty();

        int coreLimit = Math.min(parallel, MAX_THREAD_LIMIT);
        int coreNum = Math.min(coreLimit, factory.askCoreNum());
        int taskNum = factory.taskNum;

        List<BaseCall> calls = factory.createTasks(parallel, coreNum);
        assert calls.size() == taskNum;

        // Returning before the pool is built matters: with zero tasks coreNum is 0, and
        // ThreadPoolExecutor rejects a maximum size of 0 with IllegalArgumentException.
        if (taskNum <= 0) {
            return factory.parseCorrespondingResult(status);
        }

        ClosableExecutor executor = prepareThreadPool(coreNum);
        for (int i = 0; i < taskNum; i++) {
            submitTask(executor, calls.get(i));
        }

        return awaitAndGetResult(factory, executor);
    }

    private void submitTask(ClosableExecutor executor, BaseCall call) {
        // Calls that share a key are submitted once, and later ones are skipped with a warning.
        // The wait loop counts status.size(), so it expects only the calls actually submitted.
        String key = call.key;
        if (status.containsKey(key)) {
            LOG.warn("Call is already in executing: " + key);
            return;
        }

        status.put(key, "Still executing...");
        executor.submit(call);
    }

    private String[] awaitAndGetResult(TaskFactory factory, ClosableExecutor executor) {
        awaitTasksToComplete(factory.getWorkingName(), executor);
        String[] results = factory.parseCorrespondingResult(status);
        // Clearing after parsing lets the same executor run another execute.
        status.clear();
        return results;
    }

    private void awaitTasksToComplete(String workingName, ClosableExecutor executor) {
        // Shutdown only stops new submissions. Calls already queued keep running, and their
        // results are still taken below.
        executor.shutdown();

        int total = status.size();
        int finished = 0;
        int failed = 0;
        int retryGetResult = 0;
        char[] bar = new char[PROGRESS_BAR_LIMIT];
        Arrays.fill(bar, ' ');
        bar[PROGRESS_BAR_LIMIT - 1] = '>';
        updateProgress(workingName, total, finished, failed, bar);

        while (finished < total) {
            Future<Map.Entry<String, String>> future;
            try {
                // take blocks until some call finishes and returns results in completion order,
                // not submission order.
                future = executor.take();
            } catch (InterruptedException e) {
                // Up to RETRY_LIMIT consecutive interrupts are retried. After that, one task is
                // counted as finished and failed without a result, so the loop still ends after
                // total iterations.
                if (retryGetResult != RETRY_LIMIT) {
                    LOG.warn("Taking interrupted. Will retry. The reason: " + e.getMessage());
                    retryGetResult++;
                    continue;
                }

                LOG.error("Taking interrupted. The reason: " + e.getMessage());
                future = null;
            }

            if (future != null) {
                try {
                    Map.Entry<String, String> pair = future.get();
                    status.put(pair.getKey(), pair.getValue());
                    // A null message means success. Any text, including "<UNKNOWN>" from BaseCall,
                    // counts as a failure.
                    if (pair.getValue() != null) {
                        failed++;
                    }
                } catch (InterruptedException | ExecutionException e) {
                    // The key keeps its "Still executing..." placeholder in status, and that
                    // placeholder is what the factory sees for this task.
                    LOG.error("Getting failed. The reason: " + e.getMessage());
                    failed++;
                }
            } else {
                failed++;
            }

            retryGetResult = 0;
            finished++;
            updateProgress(workingName, total, finished, failed, bar);
        }

        try {
            // Once all results are in, the threads get THREAD_ALIVE_TIME seconds to exit before
            // they are forced to stop.
            if (!executor.awaitTermination()) {
                executor.shutdownNow();
            }
        } catch (InterruptedException ignore) {
            executor.shutdownNow();
        }
    }

    /**
     * The filled part grows with progress: total 7 and finished 3 give 3*20/7 = 8 '=' characters,
     * and a total of 0 fills the whole bar. The '>' in the last slot stays until percent reaches
     * 20. Each line ends with '\r' so it is overwritten in place, except the last, which ends with
     * '\n'.
     */
    private void updateProgress(String workingName, int total, int finished, int failed, char[] bar) {
        final int percent;
        if (total <= 0) {
            percent = PROGRESS_BAR_LIMIT;
        } else {
            percent = (finished * PROGRESS_BAR_LIMIT) / total;
        }
        Arrays.fill(bar, 0, percent, '=');
        if (finished < total) {
            System.out.printf(PROGRESS_PATTERN,
                    workingName, String.valueOf(bar), finished, total, failed, '\r');
        } else {
            System.out.printf(PROGRESS_PATTERN,
                    workingName, String.valueOf(bar), finished, total, failed, '\n');
        }
    }

    private ClosableExecutor prepareThreadPool(int coreNum) {
        ThreadPoolExecutor threads = new ThreadPoolExecutor(coreNum, coreNum,
                THREAD_ALIVE_TIME, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

        return new ClosableExecutor(threads);
    }

    /**
     * Adds shutdown and termination control to a completion service, which on its own cannot stop
     * the pool it wraps.
     */
    private static class ClosableExecutor extends ExecutorCompletionService<Map.Entry<String, String>> {
        private final ThreadPoolExecutor executor;

        private ClosableExecutor(ThreadPoolExecutor executor) {
            super(executor);
            this.executor = executor;
        }

        private void shutdown() {
            this.executor.shutdown();
        }

        private void shutdownNow() {
            this.executor.shutdownNow();
        }

        private boolean awaitTermination() throws InterruptedException {
            return this.executor.awaitTermination(THREAD_ALIVE_TIME, TimeUnit.SECONDS);
        }
    }

    ///////////////////////////////////////////////////////////////////
    // TaskFactory to generate calls. All implements should extend it
    ///////////////////////////////////////////////////////////////////
    public static abstract class TaskFactory {
        private final int taskNum;

        protected TaskFactory(int taskNum) {
            this.taskNum = taskNum;
        }

        protected int getTaskNum() {
            return this.taskNum;
        }

        /**
         * By default asks for one thread per task and never a negative number; execute still
         * applies its own caps.
         */
        protected int askCoreNum() {
            return Math.max(this.taskNum, 0);
        }

        @NotNull
        protected abstract String getWorkingName();

        /**
         * Expected to return exactly taskNum calls, since execute indexes the list from 0 up to
         * taskNum.
         */
        protected abstract List<BaseCall> createTasks(int parallelism, int coreNum);

        /**
         * Receives the status map keyed by each BaseCall key, with the outcomes described on the
         * status field.
         */
        protected abstract String[] parseCorrespondingResult(Map<String, String> statusMap);
    }

    public static abstract class BaseCall implements Callable<Map.Entry<String, String>> {
        protected final String key;

        protected BaseCall(String key) {
            this.key = key;
        }

        protected abstract String doCall();

        /**
         * Catching Throwable turns any exception or error into a message, so futures normally
         * complete without ExecutionException. A blank message becomes "<UNKNOWN>" so the failure
         * is still non-null.
         */
        @Override
        public Map.Entry<String, String> call() {
            String msg;
            try {
                msg = this.doCall();
            } catch (Throwable t) {
                msg = t.getMessage();
                if (msg == null || msg.isEmpty()) {
                    msg = "<UNKNOWN>";
                }
            }

            return new AbstractMap.SimpleImmutableEntry<>(this.key, msg);
        }
    }

    public static TaskExecutor create(int parallel) {
        // Values below 1 are raised to 1 so the pool has at least one thread when there is work.
        if (parallel < 1) {
            parallel = 1;
        }

        return new TaskExecutor(parallel);
    }
}
