/*
 * Builds a CheckRestoreComplete request for a fixed table and partition condition, runs it through
 * setPolicySDK and prints the response description.
 */
package com.aliyun.jindodata.table.tools.hive.policy.examples;

import com.aliyun.jindodata.table.tools.hive.policy.CheckRestoreCompleteRequest;
import com.aliyun.jindodata.table.tools.hive.policy.SetStoragePolicyMain;
import com.aliyun.jindodata.table.tools.hive.policy.TableStorageResponse;

public class CheckRestoreCompleteExample {
  public static void main(String[] args) throws Exception {
    String tblName = "test_db.test_table";
    String condition = "ds > '20210101'";
    CheckRestoreCompleteRequest request = new CheckRestoreCompleteRequest(tblName, condition);
    // With explain mode off the check runs, rather than only listing the partitions it would
    // examine.
    request.setExplainMode(false);
    TableStorageResponse response = SetStoragePolicyMain.setPolicySDK(request);
    System.out.println(response.getDescription());
  }
}
