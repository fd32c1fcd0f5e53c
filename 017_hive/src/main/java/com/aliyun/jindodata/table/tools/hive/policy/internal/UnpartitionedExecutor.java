/*
 * Runs a Plan's stages against one table location and records a single TableStorageStatus. Stages
 * run in order and execution stops at the first stage whose final status is a failure; a retry
 * stage is re-run after retryWaitMs up to maxRetry times. getResult stays null until run()
 * returns.
 */
package com.aliyun.jindodata.table.tools.hive.policy.internal;

import com.aliyun.jindodata.table.tools.hive.policy.TableStorageStatus;

import org.apache.hadoop.conf.Configuration;

class UnpartitionedExecutor extends Executor {
  private final String location;
  private TableStorageStatus result;

  UnpartitionedExecutor(Plan plan, Configuration conf, String location) {
    super(plan, conf);
    this.location = location;
    this.result = null;
  }

  TableStorageStatus getResult() {
    return result;
  }

  @Override
  void run() throws Exception {
    TableStorageStatus execResult = TableStorageStatus.OK();
    // The isOK test ends the loop once a stage has failed, so later stages are skipped and that
    // failure becomes the result.
    while (plan.hasNext() && execResult.isOK()) {
      Stage stage = plan.next();
      if (printConsole) {
        System.out.println(stage.getPrintMessage());
      }

      if (!stage.shouldRetry()) {
        execResult = apply(stage.getOp());
        continue;
      }

      execResult = apply(stage.getOp());
      while (stage.getRetryCount() < stage.getMaxRetry() && !execResult.isOK()) {
        stage.incrementRetryCount();

        if (printConsole) {
          System.out.println(stage.getRetryWaitMessage());
        }
        // An interrupt here makes run() throw, leaving result null.
        Thread.sleep(stage.getRetryWaitMs());
        if (printConsole) {
          System.out.println(stage.getPrintMessage() + " attempt " + stage.getRetryCount());
        }

        execResult = apply(stage.getOp());
      }
    }

    this.result = execResult;
  }

  /**
   * Any Throwable from the operator, errors included, becomes a failed status whose text is the
   * message, or <UNKNOWN> when the message is null or empty.
   */
  private TableStorageStatus apply(Operator op) {
    try {
      op.apply(location, conf);
    } catch (Throwable t) {
      String msg = t.getMessage();
      if (msg == null || msg.isEmpty()) {
        msg = "<UNKNOWN>";
      }
      return TableStorageStatus.fail(msg);
    }

    return TableStorageStatus.OK();
  }
}
