/*
 * Request for the Unarchive action with a policy and an optional partition condition, and it is
 * always flagged legacy.
 */
package com.aliyun.jindodata.table.tools.hive.policy;

import javax.annotation.Nullable;

public class UnarchiveRequest extends TableStorageRequest {
    public UnarchiveRequest(String tblName, int storagePolicy, @Nullable String condition) {
        super(tblName, storagePolicy, Action.Unarchive.getName(), condition);
        setLegacy(true);
    }
}
