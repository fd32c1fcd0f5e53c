/*
 * Runs a Plan's stages over a map of partitions and keeps one TableStorageStatus per partition.
 * run() hands each stage only the partitions still in play to the subclass's execStage: after a
 * plain stage only the partitions that succeeded go on, while a retry stage re-runs just its
 * failures, waiting between attempts. merge keeps the first failure each partition gets, and
 * filter splits a partition map by status. getResults returns null until run() completes.
 */
package com.aliyun.jindodata.table.tools.hive.policy.internal;

import com.aliyun.jindodata.table.tools.hive.policy.TableStorageStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.hadoop.conf.Configuration;

abstract class PartitionedExecutor extends Executor {
  protected final Map<String, String> allPartitions;
  private Map<String, TableStorageStatus> results;

  PartitionedExecutor(Plan plan, Configuration conf, Map<String, String> allPartitions) {
    super(plan, conf);
    this.allPartitions = allPartitions;
    this.results = null;
  }

  Map<String, TableStorageStatus> getResults() {
    return results;
  }

  @Override
  void run() throws Exception {
    // Every partition starts as OK and changes only to its first failure.
    Map<String, TableStorageStatus> allResults = new HashMap<>();
    for (String partName : allPartitions.keySet()) {
      allResults.put(partName, TableStorageStatus.OK());
    }

    Map<String, String> currentPartitions = new HashMap<>(allPartitions);
    while (plan.hasNext()) {
      Stage stage = plan.next();
      if (printConsole) {
        System.out.println(stage.getPrintMessage());
      }

      if (!stage.shouldRetry()) {
        Map<String, TableStorageStatus> currentResults = execStage(currentPartitions, stage);
        merge(allResults, currentResults);
        for (String partName : currentPartitions.keySet()) {
          // A partition that execStage gave no status counts as failed with <UNKNOWN>, unless it
          // already holds a failure.
          if (currentResults.getOrDefault(partName, null) == null && allResults.get(partName).isOK()) {
            allResults.put(partName, TableStorageStatus.fail("<UNKNOWN>"));
          }
        }
        // Only partitions with an OK status move on, so failed and missing ones skip all later
        // stages.
        currentPartitions = filter(currentPartitions, currentResults, true);
        continue;
      }

      Map<String, TableStorageStatus> currentResults = execStage(currentPartitions, stage);
      Map<String, String> failedPartitions = filter(currentPartitions, currentResults, false);
      // With maxRetry 2, a partition failing all three runs is given up after two waits of
      // retryWaitMs; with 0 it is never retried.
      while (stage.getRetryCount() < stage.getMaxRetry() && !failedPartitions.isEmpty()) {
        stage.incrementRetryCount();

        if (printConsole) {
          System.out.println(stage.getRetryWaitMessage());
        }
        Thread.sleep(stage.getRetryWaitMs());
        if (printConsole) {
          System.out.println(stage.getPrintMessage() + " attempt " + stage.getRetryCount());
        }

        currentResults = execStage(failedPartitions, stage);
        failedPartitions = filter(failedPartitions, currentResults, false);
      }

      Map<String, TableStorageStatus> failedResults = new HashMap<>();
      for (String partName : failedPartitions.keySet()) {
        // currentResults holds only the last attempt, so the latest failure is kept, or <UNKNOWN>
        // if none was returned.
        TableStorageStatus status = currentResults.getOrDefault(partName, null);
        if (status != null && !status.isOK()) {
          failedResults.put(partName, status);
        } else {
          failedResults.put(partName, TableStorageStatus.fail("<UNKNOWN>"));
        }
        // Partitions that passed on any attempt stay in currentPartitions for later stages.
        currentPartitions.remove(partName);
      }
      merge(allResults, failedResults);
    } // while

    results = allResults;
  }

  protected abstract Map<String, TableStorageStatus> execStage(Map<String, String> partitions, Stage stage) throws Exception;

  /**
   * Only keys already in all are updated, and existing failures are never overwritten; OK or
   * missing results change nothing.
   */
  private static void merge(Map<String, TableStorageStatus> all, Map<String, TableStorageStatus> results) {
    Set<String> keys = all.keySet();
    for (String key : keys) {
      if (!all.get(key).isOK()) {
        continue;
      }

      TableStorageStatus status = results.getOrDefault(key, null);
      if (status != null && !status.isOK()) {
        all.put(key, status);
      }
    }
  }

  /**
   * A key missing from results counts as not OK, so it lands in the failed side.
   */
  private static Map<String, String> filter(Map<String, String> input, Map<String, TableStorageStatus> results, boolean success) {
    Map<String, String> filtered = new HashMap<>();
    for (Map.Entry<String, String> entry : input.entrySet()) {
      TableStorageStatus status = results.getOrDefault(entry.getKey(), null);
      boolean r = status != null && status.isOK();
      if (r == success) {
        filtered.put(entry.getKey(), entry.getValue());
      }
    }
    return filtered;
  }
}
