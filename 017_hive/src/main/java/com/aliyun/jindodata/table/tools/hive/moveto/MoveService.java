/*
 * Move job contract: run, poll isRunning, waitFor a MoveResponse, or cancel.
 */
package com.aliyun.jindodata.table.tools.hive.moveto;

public interface MoveService {
  void addProcessPostHook();

  void run();

  MoveResponse waitFor();

  boolean isRunning();

  void cancel() throws InterruptedException;
}
