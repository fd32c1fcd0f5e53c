/*
 * Request that applies a storage policy under the Archive action name. The legacy and tagging
 * flags stay at their default of false.
 */
package com.aliyun.jindodata.table.tools.hive.policy;

import javax.annotation.Nullable;

public class SetHdfsStorageRequest extends TableStorageRequest {

  public SetHdfsStorageRequest(String tblName, int storagePolicy,
                               @Nullable String condition) {
    super(tblName, storagePolicy, Action.Archive.getName(), condition);
  }
}
