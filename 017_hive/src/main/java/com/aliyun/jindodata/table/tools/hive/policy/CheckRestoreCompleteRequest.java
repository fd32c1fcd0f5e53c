/*
 * Request for the CheckRestoreComplete action with storage policy -1, with the legacy flag
 * switched on.
 */
package com.aliyun.jindodata.table.tools.hive.policy;

import javax.annotation.Nullable;

public class CheckRestoreCompleteRequest extends TableStorageRequest {

  public CheckRestoreCompleteRequest(String tblName, @Nullable String condition) {
    super(tblName, -1, Action.CheckRestoreComplete.getName(), condition);
    setLegacy(true);
  }
}
