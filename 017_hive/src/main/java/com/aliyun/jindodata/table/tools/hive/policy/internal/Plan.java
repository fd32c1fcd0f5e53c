/*
 * Builds an ordered queue of Stages for a TableStorageRequest and hands them out one at a time to
 * an executor. build picks one of three layouts: an OSS-HDFS plan when the request is not legacy,
 * or a legacy plan with or without tagging. Each layout begins with a check stage, then adds
 * operator stages chosen by action and by a storage policy in 65–68, which Utils.getPolicyName
 * names Standard, IA, Archive and ColdArchive. Unsupported combinations throw
 * IllegalArgumentException while building, before any stage runs.
 */
package com.aliyun.jindodata.table.tools.hive.policy.internal;

import com.aliyun.jindodata.table.tools.hive.policy.TableStorageRequest;

import java.util.LinkedList;
import java.util.Queue;

class Plan {
  /**
   * Restore polling waits 60 s between attempts for up to 10 retries, so up to 11 checks across
   * about ten minutes of waiting.
   */
  private static final long CHECK_RESTORE_COMPLETE_INTERVAL = 60 * 1000;
  private static final int CHECK_RESTORE_COMPLETE_LIMIT = 10;
  /**
   * HDFS job polling allows up to 60 retries a minute apart, about an hour of waiting.
   */
  private static final long CHECK_HDFS_PROCESS_INTERVAL = 60 * 1000;
  private static final int CHECK_HDFS_PROCESS_LIMIT = 60;

  /**
   * FIFO queue: stages run in the order they were added.
   */
  private final Queue<Stage> stages;

  Plan() {
    this.stages = new LinkedList<>();
  }

  void addStage(Stage stage) {
    this.stages.add(stage);
  }

  boolean hasNext() {
    return !stages.isEmpty();
  }

  Stage next() {
    // poll removes the stage, so a Plan can be walked through only once.
    return stages.poll();
  }

  static Plan build(TableStorageRequest request) {
    if (!request.getLegacy()) {
      return hdfsPlan(request);
    } else if (!request.isUseTagging()) {
      return legacyPlan(request);
    } else {
      return legacyPlanWithTagging(request);
    }
  }

  /**
   * With tagging only the archive action is accepted; any other action throws.
   */
  private static Plan legacyPlanWithTagging(TableStorageRequest request) {
    String action = request.getAction();
    int storagePolicy = request.getStoragePolicy();
    Plan plan = new Plan();
    plan.addStage(new Stage(new Operator.CheckOnOss())
            .setName("CheckOnOss")
            .setPrintMessage("CheckOnOss..."));
    if (Utils.isArchive(action)) {
      switch (storagePolicy) {
        // Archiving to Standard adds no stage, leaving just the check.
        case 65:
          break;
        case 66:
          plan.addStage(new Stage(new Operator.ArchiveToIAWithTagging())
                  .setName("Archive")
                  .setPrintMessage("Archiving..."));
          break;
        case 67:
          plan.addStage(new Stage(new Operator.ArchiveToARWithTagging())
                  .setName("Archive")
                  .setPrintMessage("Archiving..."));
          break;
        // For ColdArchive the legacy plan puts a restored-state check in front of the archive
        // stage, which the tagging plan does not.
        case 68:
          plan.addStage(new Stage(new Operator.ArchiveToColdARWithTagging())
                  .setName("Archive")
                  .setPrintMessage("Archiving..."));
          break;
        default:
          throw new IllegalArgumentException(
                  "Storage class " + storagePolicy + " not supported.");
      }
    } else {
      throw new IllegalArgumentException(
              "Action '" + action + "' not support for setting storage class.");
    }

    return plan;
  }

  private static Plan legacyPlan(TableStorageRequest request) {
    String action = request.getAction();
    int storagePolicy = request.getStoragePolicy();
    Plan plan = new Plan();
    plan.addStage(new Stage(new Operator.CheckOnOss())
            .setName("CheckOnOss")
            .setPrintMessage("CheckOnOss..."));
    if (Utils.isArchive(action)) {
      switch (storagePolicy) {
        case 65:
          break;
        case 66:
          plan.addStage(new Stage(new Operator.ArchiveToIA())
                  .setName("Archive")
                  .setPrintMessage("Archiving..."));
          break;
        case 67:
          plan.addStage(new Stage(new Operator.ArchiveToAR())
                  .setName("Archive")
                  .setPrintMessage("Archiving..."));
          break;
        case 68:
          plan.addStage(new Stage(new Operator.CheckArRestored())
                  .setName("CheckArchiveRestored")
                  .setPrintMessage("CheckArchiveRestored..."));
          plan.addStage(new Stage(new Operator.ArchiveToColdAR())
                  .setName("Archive")
                  .setPrintMessage("Archiving..."));
          break;
        default:
          throw new IllegalArgumentException("Storage policy " + storagePolicy + " not supported.");
      }
    } else if (Utils.isRestore(action)) {
      plan.addStage(new Stage(new Operator.Restore(request.getRestoreDays()))
              .setName("Restore")
              .setPrintMessage("Restoring..."));
    } else if (Utils.isCheckRestoreComplete(action)) {
      plan.addStage(new Stage(new Operator.CheckRestoreComplete())
              .setName("CheckRestoreComplete")
              .setPrintMessage("CheckRestoreComplete..."));
    } else if (Utils.isUnarchive(action)) {
      switch(storagePolicy) {
        // For Standard and IA the objects are restored, the restore is polled with retries until
        // complete, and only then changed; the polling stage is the only retry stage in the legacy
        // plan.
        case 65:
          plan.addStage(new Stage(new Operator.Restore(request.getRestoreDays()))
                  .setName("Restore")
                  .setPrintMessage("Restoring..."));
          plan.addStage(new Stage(new Operator.CheckRestoreComplete(), true)
                  .setName("CheckRestoreComplete")
                  .setPrintMessage("CheckRestoreComplete...")
                  .setRetryWaitMs(CHECK_RESTORE_COMPLETE_INTERVAL)
                  .setMaxRetry(CHECK_RESTORE_COMPLETE_LIMIT)
                  .setRetryWaitMessage("Waiting for OSS server to finish objects restore..."));
          plan.addStage(new Stage(new Operator.UnarchiveToSTD())
                  .setName("Unarchive")
                  .setPrintMessage("Unarchiving..."));
          break;
        case 66:
          plan.addStage(new Stage(new Operator.Restore(request.getRestoreDays()))
                  .setName("Restore")
                  .setPrintMessage("Restoring..."));
          plan.addStage(new Stage(new Operator.CheckRestoreComplete(), true)
                  .setName("CheckRestoreComplete")
                  .setPrintMessage("CheckRestoreComplete...")
                  .setRetryWaitMs(CHECK_RESTORE_COMPLETE_INTERVAL)
                  .setMaxRetry(CHECK_RESTORE_COMPLETE_LIMIT)
                  .setRetryWaitMessage("Waiting for OSS server to finish objects restore..."));
          plan.addStage(new Stage(new Operator.UnarchiveToIA())
                  .setName("Unarchive")
                  .setPrintMessage("Unarchiving..."));
          break;
        case 67:
          // For Archive the restore is not polled here: a single check stage runs before the
          // change.
          plan.addStage(new Stage(new Operator.CheckColdArRestored())
                  .setName("CheckArchiveRestored")
                  .setPrintMessage("CheckArchiveRestored..."));
          plan.addStage(new Stage(new Operator.UnarchiveToAR())
                  .setName("Unarchive")
                  .setPrintMessage("Unarchiving..."));
          break;
        case 68:
          // ColdArchive as an unarchive target adds nothing beyond the initial check.
          break;
        default:
          throw new IllegalArgumentException("Storage policy " + storagePolicy + " not supported.");
      }
    } else {
      throw new IllegalArgumentException(
              "Action '" + action + "' not support for setting storage policy.");
    }

    return plan;
  }

  private static Plan hdfsPlan(TableStorageRequest request) {
    String action = request.getAction();
    int storagePolicy = request.getStoragePolicy();
    Plan plan = new Plan();
    plan.addStage(new Stage(new Operator.CheckOnHdfs())
            .setName("CheckOnOssHdfs")
            .setPrintMessage("CheckOnOssHdfs..."));
    // The two check actions return early and get no WaitJobProcess stage.
    if (Utils.isCheckRestoreComplete(action)) {
      plan.addStage(new Stage(new Operator.CheckHdfsRestoreComplete())
              .setName("CheckRestoreComplete")
              .setPrintMessage("CheckRestoreComplete..."));
      return plan;
    } else if (Utils.isCheckBeStoragePolicy(action)) {
      plan.addStage(new Stage(new Operator.CheckHdfsBeStoragePolicy())
              .setName("CheckBeStoragePolicy")
              .setPrintMessage("CheckBeStoragePolicy..."));
      return plan;
    } else if (Utils.isRestore(action)) {
      plan.addStage(new Stage(new Operator.HdfsRestore(request.getRestoreDays()))
              .setName("HdfsRestore")
              .setPrintMessage("HdfsRestoring..."));
    } else {
      // Any other action, archive or unarchive alike, sets the target policy, so only the policy
      // value decides the stage here.
      switch (storagePolicy) {
        case 65:
          plan.addStage(new Stage(new Operator.SetHdfsStd())
                  .setName("SetStoragePolicyStd")
                  .setPrintMessage("SetStoragePolicyStd..."));
          break;
        case 66:
          plan.addStage(new Stage(new Operator.SetHdfsIA())
                  .setName("SetStoragePolicyIA")
                  .setPrintMessage("SetStoragePolicyIA..."));
          break;
        case 67:
          plan.addStage(new Stage(new Operator.SetHdfsAr())
                  .setName("SetStoragePolicyAR")
                  .setPrintMessage("SetStoragePolicyAR..."));
          break;
        case 68:
          plan.addStage(new Stage(new Operator.SetHdfsColdAr())
                  .setName("SetStoragePolicyColdAR")
                  .setPrintMessage("SetStoragePolicyColdAR..."));
          break;
        default:
          throw new IllegalArgumentException("Not supported storage policy ID " + storagePolicy);
      }
    }

    // Restore and every policy change end with this retry stage, which polls the OSS-HDFS job
    // until it succeeds or the retry limit is hit.
    plan.addStage(new Stage(new Operator.SetHdfsWait(), true)
            .setName("WaitJobProcess")
            .setPrintMessage("WaitJobProcess...")
            .setRetryWaitMs(CHECK_HDFS_PROCESS_INTERVAL)
            .setMaxRetry(CHECK_HDFS_PROCESS_LIMIT)
            .setRetryWaitMessage("Waiting for OSS-HDFS server to process storage policy job..."));

    return plan;
  }
}
