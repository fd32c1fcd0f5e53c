/*
 * Copies each field of a TableStorageResponse into this subtype. It turns empty Optionals back
 * into nulls and the partition lists back into sets, so callers of SetStoragePolicyMain get the
 * same data under this type.
 */
package com.aliyun.jindodata.table.tools.hive.policy;

import java.util.HashSet;

public class SetStoragePolicyResponse extends TableStorageResponse {

  SetStoragePolicyResponse(final TableStorageResponse response) {
    super(
        response.getTblName(),
        response.isPartitioned(),
        response.isExplainOnly(),
        response.getDescription(),
        response.getMatchedUnpartitionedTable().orElse(null),
        response.getSucceededUnpartitionedTable().orElse(null),
        response.getUnpartitionedStatus().orElse(null),
        new HashSet<>(response.getMatchedPartitions()),
        new HashSet<>(response.getSucceededPartitions()),
        response.getFailedPartitionsWithStatus()
    );
  }
}
