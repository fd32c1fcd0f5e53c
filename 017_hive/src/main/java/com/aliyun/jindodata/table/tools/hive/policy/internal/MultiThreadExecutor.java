/*
 * Runs one stage in-process by applying the operator to every partition location on a pool of
 * threads. execStage splits the partitions into parallel name and path lists, builds one
 * SetPolicyCall per pair through SetPolicyTaskFactory, and runs them with a TaskExecutor of the
 * configured parallelism. Each call stores its own status. After the run, getStatuses collects
 * those statuses by partition name and fills any gap with an "<UNKNOWN>" failure.
 */
package com.aliyun.jindodata.table.tools.hive.policy.internal;

import com.aliyun.jindodata.table.tools.hive.policy.TableStorageStatus;
import com.aliyun.jindodata.table.tools.hive.utils.TaskExecutor;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;

/**
 * Partitioned executor using multiple threads
 * to set partition-level storage policy for a partitioned table.
 * Reads partition information and applies the stage operator to each partition location directly.
 */
class MultiThreadExecutor extends PartitionedExecutor {

  /**
   * The thread count passed to TaskExecutor.create.
   */
  private final int parallel;

  MultiThreadExecutor(
      Plan plan,
      Configuration conf,
      Map<String, String> allPartitions,
      int parallel) {
    super(plan, conf, allPartitions);
    this.parallel = parallel;
  }

  /**
   * First read partition information, then apply the stage operator to
   * each partition location in parallel.
   *
   * @param partitions tasks to be executed
   * @param stage      stage to be executed
   * @return execution result
   */
  @Override
  protected Map<String, TableStorageStatus> execStage(Map<String, String> partitions, Stage stage) {
    // Both lists are filled in the same pass, so index i refers to the same partition in each;
    // SetPolicyTaskFactory relies on this pairing.
    List<String> partNames = new ArrayList<>();
    List<String> paths = new ArrayList<>();
    for (Map.Entry<String, String> part : partitions.entrySet()) {
      partNames.add(part.getKey());
      paths.add(part.getValue());
    }
    SetPolicyTaskFactory factory
        = new SetPolicyTaskFactory(partNames, paths, stage.getOp(), conf, stage.getName());
    TaskExecutor service = TaskExecutor.create(parallel);
    service.execute(factory);
    return factory.getStatuses();
  }

  static class SetPolicyTaskFactory extends TaskExecutor.TaskFactory {
    private final List<String> partNames;
    private final List<String> paths;
    private final Operator op;
    private final Configuration conf;
    private final String workingName;
    /**
     * Filled by createTasks and read by getStatuses to find each partition's call.
     */
    private final Map<String, SetPolicyCall> partToCalls = new HashMap<>();
    private boolean executed = false;

    SetPolicyTaskFactory(
        List<String> partNames,
        List<String> paths,
        Operator op,
        Configuration conf,
        String workingName) {
      // The task count is the number of partition names, and the path list must have exactly that
      // size.
      super(partNames.size());
      Preconditions.checkNotNull(partNames, "Partition names must be provided.");
      Preconditions.checkNotNull(paths, "Locations must be provided.");
      Preconditions.checkNotNull(op, "Operator must be provided.");
      Preconditions.checkNotNull(conf, "Configuration must be provided.");
      Preconditions.checkArgument(
          paths.size() == getTaskNum(),
              "Number of paths must be the same as partition names.");
      this.partNames = partNames;
      this.paths = paths;
      this.op = op;
      this.conf = conf;
      this.workingName = workingName;
    }

    @Override
    protected String getWorkingName() {
      return workingName;
    }

    @Override
    protected List<TaskExecutor.BaseCall> createTasks(int totalParallel, int executorParallel) {
      List<TaskExecutor.BaseCall> calls = new ArrayList<>();
      int taskNum = getTaskNum();
      for (int i = 0; i < taskNum; i++) {
        String partName = partNames.get(i);
        String path = paths.get(i);
        SetPolicyCall call = new SetPolicyCall(partName, path, op, conf);
        partToCalls.put(partName, call);
        calls.add(call);
      }
      return calls;
    }

    @Override
    protected String[] parseCorrespondingResult(Map<String, String> status) {
      String[] results =
          partNames.stream()
              .map(p -> status.getOrDefault(p, "Task not found."))
              .toArray(String[]::new);
      executed = true;
      return results;
    }

    /**
     * Returns null unless parseCorrespondingResult has run. A call whose status is still null
     * becomes an "<UNKNOWN>" failure.
     */
    private Map<String, TableStorageStatus> getStatuses() {
      if (!executed) {
        return null;
      }
      Map<String, TableStorageStatus> statuses = new HashMap<>();
      for (String partName : partNames) {
        SetPolicyCall call = partToCalls.getOrDefault(partName, null);
        // will not happen
        if (call == null) {
          continue;
        }
        TableStorageStatus status = call.status;
        if (status != null) {
          statuses.put(partName, status);
        }
      }
      for (String partName : partNames) {
        if (!statuses.containsKey(partName)) {
          statuses.put(partName, TableStorageStatus.fail("<UNKNOWN>"));
        }
      }
      return statuses;
    }
  }

  static class SetPolicyCall extends TaskExecutor.BaseCall {
    private final String path;
    private final Operator op;
    private final Configuration conf;
    /**
     * Written by the worker thread in doCall and read later by getStatuses; it stays null if the
     * call never ran.
     */
    private TableStorageStatus status = null;

    SetPolicyCall(String partName, String path, Operator op, Configuration conf) {
      super(partName);
      this.path = path;
      this.op = op;
      this.conf = conf;
    }

    /**
     * Returns null on success and the error message on failure; the status field holds the result
     * that getStatuses reports.
     */
    @Override
    protected String doCall() {
      String msg = null;
      try {
        op.apply(path, conf);
        status = TableStorageStatus.OK();
      } catch (Throwable t) {
        msg = t.getMessage();
        if (msg == null || msg.isEmpty()) {
          msg = "<UNKNOWN>";
        }
        status = TableStorageStatus.fail(msg);
      }
      return msg;
    }
  }
}
