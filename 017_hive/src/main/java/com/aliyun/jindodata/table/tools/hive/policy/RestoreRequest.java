/*
 * Request for the Restore action with the given restore days and optional partition condition,
 * with the legacy flag set.
 */
package com.aliyun.jindodata.table.tools.hive.policy;

import javax.annotation.Nullable;

public class RestoreRequest extends TableStorageRequest {

  public RestoreRequest(String tblName, int days, @Nullable String condition) {
    super(tblName, -1, Action.Restore.getName(), condition);
    setRestoreDays(days);
    setLegacy(true);
  }
}
