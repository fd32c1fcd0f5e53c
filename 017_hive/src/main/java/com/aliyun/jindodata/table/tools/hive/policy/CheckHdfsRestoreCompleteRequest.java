/*
 * Request for the CheckRestoreComplete action with storage policy -1. The legacy flag stays at its
 * default of false.
 */
package com.aliyun.jindodata.table.tools.hive.policy;

import javax.annotation.Nullable;

public class CheckHdfsRestoreCompleteRequest extends TableStorageRequest {

  public CheckHdfsRestoreCompleteRequest(String tblName, @Nullable String condition) {
    super(tblName, -1, Action.CheckRestoreComplete.getName(), condition);
  }
}
