/*
 * Pairs an Operator with the name, console messages and retry settings the executors use when
 * running it. Setters return this so a plan can chain them, and retryCount is the one field the
 * executors change while running.
 */
package com.aliyun.jindodata.table.tools.hive.policy.internal;

class Stage {
  private final Operator op;
  private final boolean shouldRetry;
  private String stageName;
  /**
   * Defaults to 0, so a retry stage without setMaxRetry runs only once.
   */
  private int maxRetry = 0;
  private long retryWaitMs = 0L;
  /**
   * Never reset, so a Stage instance counts retries for a single run.
   */
  private int retryCount = 0;
  private String printMessage;
  private String retryWaitMessage;

  Stage(Operator op) {
    this(op, false);
  }

  Stage(Operator op, boolean shouldRetry) {
    this.op = op;
    this.shouldRetry = shouldRetry;
    // setName can later replace this default name.
    this.stageName = op.getName();
  }

  Operator getOp() {
    return op;
  }

  boolean shouldRetry() {
    return shouldRetry;
  }

  Stage setName(String stageName) {
    this.stageName = stageName;
    return this;
  }

  String getName() {
    return stageName;
  }

  Stage setMaxRetry(int maxRetry) {
    this.maxRetry = maxRetry;
    return this;
  }

  int getMaxRetry() {
    return maxRetry;
  }

  Stage setRetryWaitMs(long retryWaitMs) {
    this.retryWaitMs = retryWaitMs;
    return this;
  }

  long getRetryWaitMs() {
    return retryWaitMs;
  }

  void incrementRetryCount() {
    retryCount++;
  }

  int getRetryCount() {
    return retryCount;
  }

  Stage setPrintMessage(String printMessage) {
    this.printMessage = printMessage;
    return this;
  }

  String getPrintMessage() {
    return printMessage;
  }

  Stage setRetryWaitMessage(String retryWaitMessage) {
    this.retryWaitMessage = retryWaitMessage;
    return this;
  }

  String getRetryWaitMessage() {
    return retryWaitMessage;
  }
}
