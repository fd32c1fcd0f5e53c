/*
 * Provides task factories for the three stages of a move, preparing destination paths, copying
 * sources to destinations and cleaning paths, plus the per-path call each stage runs. Every
 * factory holds a list of paths and in createTasks builds one call per path, named by the path
 * string. parseCorrespondingResult looks those same strings up in the executor's status map,
 * returning results in list order with "Task not found." for missing entries. CopyTaskFactory also
 * splits the parallelism budget between how many copies run at once and how many threads each copy
 * gets.
 */
package com.aliyun.jindodata.table.tools.hive.moveto;

import com.aliyun.jindodata.table.tools.hive.utils.TaskExecutor;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

/**
 * Several task factories used for moving.
 *
 * There are three stages (preparing, copying and cleaning), so three corresponding factories.
 */
abstract class TaskFactories {

    /**
     * Copies srcPaths.get(i) to dstPaths.get(i), pairing the two lists by index.
     */
    static class CopyTaskFactory extends TaskExecutor.TaskFactory {

        private final List<Path> srcPaths;
        private final List<Path> dstPaths;
        private final FileSystem dstFs;
        private final CopyTool tool;
        private final int maxConcurrentCopyTasks;

        CopyTaskFactory(List<Path> srcPaths, List<Path> dstPaths, FileSystem dstFs, CopyTool tool, int parallel) {
            super(srcPaths.size());

            Preconditions.checkNotNull(srcPaths, "Source paths must be provided for copy tasks.");
            Preconditions.checkNotNull(dstPaths, "Destination paths must be provided for copy tasks.");
            Preconditions.checkNotNull(dstFs, "Destination file system must be provided for copy tasks.");
            Preconditions.checkNotNull(tool, "Copy tool must be provided for copy tasks.");
            // Counts must match because createTasks reads both lists at the same index.
            Preconditions.checkArgument(dstPaths.size() == getTaskNum(),
                    "Number of destination paths must be the same as source paths.");

            this.srcPaths = srcPaths;
            this.dstPaths = dstPaths;
            this.dstFs = dstFs;
            this.tool = tool;
            // Only the cap on concurrent copies is kept; threads per copy are recomputed in
            // createTasks from the executor's figures.
            this.maxConcurrentCopyTasks = evaluateCopyCoreNum(parallel);
        }

        @Override
        protected String getWorkingName() {
            return "Copying";
        }

        @Override
        protected List<TaskExecutor.BaseCall> createTasks(int totalParallel, int executorParallel) {
            // Clamped to 1 so the division below cannot divide by zero.
            if (executorParallel < 1) {
                executorParallel = 1;
            }
            // Threads per copy are the total budget divided by copies run at once, e.g. 9 total
            // over 3 executor threads gives 3 per copy.
            int copyParallel = Math.floorDiv(totalParallel, executorParallel);

            List<TaskExecutor.BaseCall> calls = new ArrayList<>();

            int taskNum = getTaskNum();
            for (int i = 0; i < taskNum; ++i) {
                Path src = srcPaths.get(i);
                Path dst = dstPaths.get(i);
                calls.add(new CopyCall(src, dst, dstFs, tool, copyParallel));
            }

            return calls;
        }

        @Override
        protected String[] parseCorrespondingResult(Map<String, String> status) {
            // Results come back in srcPaths order, each matched by the path string its CopyCall
            // was named with.
            return srcPaths.stream()
                    .map(p -> status.getOrDefault(p.toString(), "Task not found."))
                    .toArray(String[]::new);
        }

        @Override
        protected int askCoreNum() {
            // no need to use more than the number of tasks
            return Math.max(Math.min(getTaskNum(), maxConcurrentCopyTasks), 0);
        }

        /**
         * Splits the parallelism into two levels: about ceil(sqrt(parallel)) threads per copy,
         * and parallel / that many copies running at the same time.
         */
        private int evaluateCopyCoreNum(int parallel) {
            // Values below 1 are treated as 1, which yields one copy at a time with one thread.
            if (parallel < 1) {
                parallel = 1;
            }

            // Examples: parallel 16 gives 4 threads and 4 copies; parallel 10 gives ceil(3.16)=4
            // threads and floorDiv(10, 4)=2 copies.
            int copyParallel = (int) Math.round(Math.ceil(Math.sqrt(parallel)));
            int maxConcurrentCopyTasks = Math.floorDiv(parallel, copyParallel);

            // For parallel 10, 2 equals 4-2, so both become 3 (9 of 10 slots); for parallel 5,
            // ceil(2.24)=3 and 5/3=1 equals 3-2, so both become 2.
            if (maxConcurrentCopyTasks == copyParallel - 2) { // makes this level more even
                --copyParallel;
                maxConcurrentCopyTasks = copyParallel;
            }

            return maxConcurrentCopyTasks;
        }
    }

    /**
     * Runs tool.prepareMove on each path against the given file system; the parallelism arguments
     * are not used.
     */
    static class PrepareTaskFactory extends TaskExecutor.TaskFactory {

        private final List<Path> paths;
        private final FileSystem fs;
        private final CopyTool tool;

        PrepareTaskFactory(List<Path> paths, FileSystem fs, CopyTool tool) {
            super(paths.size());

            Preconditions.checkNotNull(fs, "Destination file system must be provided for prepare tasks.");

            this.paths = paths;
            this.fs = fs;
            this.tool = tool;
        }

        @Override
        protected String getWorkingName() {
            return "Preparing";
        }

        @Override
        protected List<TaskExecutor.BaseCall> createTasks(int totalParallel, int executorParallel) {
            List<TaskExecutor.BaseCall> calls = new ArrayList<>();

            int taskNum = getTaskNum();
            for (int i = 0; i < taskNum; ++i) {
                Path path = paths.get(i);
                calls.add(new PrepareCall(path, fs, tool));
            }

            return calls;
        }

        @Override
        protected String[] parseCorrespondingResult(Map<String, String> status) {
            return paths.stream()
                    .map(p -> status.getOrDefault(p.toString(), "Task not found."))
                    .toArray(String[]::new);
        }
    }

    /**
     * Runs CleanTool.cleanUp on each path with the shared configuration, trash choice and table
     * path.
     */
    static class CleanTaskFactory extends TaskExecutor.TaskFactory {

        private final List<Path> paths;
        private final Configuration conf;
        private final boolean skipTrash;
        private final Path tblPath;

        CleanTaskFactory(List<Path> paths, Configuration conf, boolean skipTrash, Path tblPath) {
            super(paths.size());

            this.paths = paths;
            this.conf = conf;
            this.skipTrash = skipTrash;
            this.tblPath = tblPath;
        }

        @Override
        protected String getWorkingName() {
            return "Cleaning";
        }

        @Override
        protected List<TaskExecutor.BaseCall> createTasks(int totalParallel, int executorParallel) {
            List<TaskExecutor.BaseCall> calls = new ArrayList<>();

            int taskNum = getTaskNum();
            for (int i = 0; i < taskNum; ++i) {
                Path path = paths.get(i);
                calls.add(new CleanCall(path, conf, skipTrash, tblPath));
            }

            return calls;
        }

        @Override
        protected String[] parseCorrespondingResult(Map<String, String> status) {
            return paths.stream()
                    .map(p -> status.getOrDefault(p.toString(), "Task not found."))
                    .toArray(String[]::new);
        }
    }

    /**
     * One copy of src to dst, whose returned string from CopyTool.transactionCopy is the task's
     * result.
     */
    static class CopyCall extends TaskExecutor.BaseCall {

        private final Path src;
        private final Path dst;
        private final FileSystem fs;
        private final CopyTool tool;
        private final int copyParallel;

        CopyCall(Path src, Path dst, FileSystem fs, CopyTool tool, int copyParallel) {
            super(src.toString());

            this.src = src;
            this.dst = dst;
            this.fs = fs;
            this.tool = tool;
            this.copyParallel = copyParallel;
        }

        @Override
        protected String doCall() {
            // copyParallel is the per-copy thread count computed in CopyTaskFactory.createTasks.
            return CopyTool.transactionCopy(src, dst, fs, copyParallel, tool);
        }
    }

    /**
     * Prepares one destination path through the shared CopyTool.
     */
    static class PrepareCall extends TaskExecutor.BaseCall {

        private final CopyTool tool;
        private final Path path;
        private final FileSystem fs;

        PrepareCall(Path path, FileSystem fs, CopyTool tool) {
            super(path.toString());

            this.path = path;
            this.fs = fs;
            this.tool = tool;
        }

        @Override
        protected String doCall() {
            return tool.prepareMove(path, fs);
        }
    }

    static class CleanCall extends TaskExecutor.BaseCall {

        private final Path path;
        private final Path tblPath;
        private final Configuration conf;
        private final boolean skipTrash;

        CleanCall(Path path, Configuration conf, boolean skipTrash, Path tblPath) {
            super(path.toString());

            this.path = path;
            this.conf = conf;
            this.skipTrash = skipTrash;
            this.tblPath = tblPath;
        }

        @Override
        protected String doCall() {
            // The second argument is always null for cleaning calls made here.
            return CleanTool.cleanUp(path, null, conf, skipTrash, tblPath);
        }
    }
}
