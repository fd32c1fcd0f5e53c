/*
 * Builds an Unarchive request for a fixed table, policy number and partition condition, runs it
 * through setPolicySDK and prints the response description.
 */
package com.aliyun.jindodata.table.tools.hive.policy.examples;

import com.aliyun.jindodata.table.tools.hive.policy.SetStoragePolicyMain;
import com.aliyun.jindodata.table.tools.hive.policy.TableStorageResponse;
import com.aliyun.jindodata.table.tools.hive.policy.UnarchiveRequest;

public class UnarchiveExample {
  public static void main(String[] args) throws Exception {
    String tblName = "test_db.test_table";
    int storagePolicy = 65;
    String condition = "ds > '20210101'";
    UnarchiveRequest request = new UnarchiveRequest(tblName, storagePolicy, condition);
    // With explain mode off the unarchive is applied, rather than only listing what would change.
    request.setExplainMode(false);
    TableStorageResponse response = SetStoragePolicyMain.setPolicySDK(request);
    System.out.println(response.getDescription());
  }
}
