/*
 * Builds an Archive request for a fixed table, policy number and partition condition, runs it
 * through setPolicySDK and prints the response description.
 */
package com.aliyun.jindodata.table.tools.hive.policy.examples;

import com.aliyun.jindodata.table.tools.hive.policy.ArchiveRequest;
import com.aliyun.jindodata.table.tools.hive.policy.SetStoragePolicyMain;
import com.aliyun.jindodata.table.tools.hive.policy.TableStorageResponse;

public class ArchiveExample {
  public static void main(String[] args) throws Exception {
    String tblName = "test_db.test_table";
    int storagePolicy = 67;
    String condition = "ds > '20210101'";
    ArchiveRequest request = new ArchiveRequest(tblName, storagePolicy, condition);
    // With explain mode off the change is applied, rather than only listing what would change.
    request.setExplainMode(false);
    TableStorageResponse response = SetStoragePolicyMain.setPolicySDK(request);
    System.out.println(response.getDescription());
  }
}
