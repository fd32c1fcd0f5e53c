/*
 * Request for the CheckBeStoragePolicy action on a table, with the storage policy set to -1 and an
 * optional partition condition.
 */
package com.aliyun.jindodata.table.tools.hive.policy;

import javax.annotation.Nullable;

public class CheckHdfsBeStoragePolicyRequest extends TableStorageRequest {

  public CheckHdfsBeStoragePolicyRequest(String tblName, @Nullable String condition) {
    super(tblName, -1, Action.CheckBeStoragePolicy.getName(), condition);
  }
}
