/*
 * Request for the Restore action that carries the number of restore days and an optional partition
 * condition. The legacy flag stays off.
 */
package com.aliyun.jindodata.table.tools.hive.policy;

import javax.annotation.Nullable;

public class HdfsRestoreRequest extends TableStorageRequest {

  public HdfsRestoreRequest(String tblName, int days, @Nullable String condition) {
    super(tblName, -1, Action.Restore.getName(), condition);
    setRestoreDays(days);
  }
}
