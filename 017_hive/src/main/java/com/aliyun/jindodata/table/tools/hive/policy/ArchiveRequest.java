/*
 * Request that runs the Archive action with the given storage policy and optional partition
 * condition, with the legacy flag turned on.
 */
package com.aliyun.jindodata.table.tools.hive.policy;

import javax.annotation.Nullable;

public class ArchiveRequest extends TableStorageRequest {

  public ArchiveRequest(String tblName, int storagePolicy,
                           @Nullable String condition) {
    super(tblName, storagePolicy, Action.Archive.getName(), condition);
    setLegacy(true);
  }
}
