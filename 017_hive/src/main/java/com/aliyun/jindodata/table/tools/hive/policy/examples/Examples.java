/*
 * Command-line driver that turns positional arguments into one of four request types and prints
 * the outcome of running it. The table name, action and policy are required; the condition and the
 * day count are optional.
 */
package com.aliyun.jindodata.table.tools.hive.policy.examples;

import com.aliyun.jindodata.table.tools.hive.policy.Action;
import com.aliyun.jindodata.table.tools.hive.policy.ArchiveRequest;
import com.aliyun.jindodata.table.tools.hive.policy.CheckRestoreCompleteRequest;
import com.aliyun.jindodata.table.tools.hive.policy.RestoreRequest;
import com.aliyun.jindodata.table.tools.hive.policy.SetStoragePolicyMain;
import com.aliyun.jindodata.table.tools.hive.policy.TableStorageRequest;
import com.aliyun.jindodata.table.tools.hive.policy.TableStorageResponse;
import com.aliyun.jindodata.table.tools.hive.policy.UnarchiveRequest;
import com.google.common.base.Preconditions;

public class Examples {
    // Command line tester.
    // Arguments: tblName action storagePolicy [condition] [days]
    public static void main(String[] args) throws Exception {
        // Fewer than three arguments make Guava throw IllegalArgumentException before any work
        // starts.
        Preconditions.checkArgument(args.length >= 3);

        String tblName = args[0];
        String action = args[1];
        // The policy must be an integer even for actions that ignore it; otherwise parseInt throws
        // NumberFormatException.
        int storagePolicy = Integer.parseInt(args[2]);

        String condition;
        if (args.length > 3
                && args[3] != null
                && !args[3].isEmpty()) {
            // Passing the word null, in any case, gives no condition, the same as leaving the
            // argument out or empty.
            condition = "null".equalsIgnoreCase(args[3]) ? null : args[3];
        } else {
            condition = null;
        }

        int days;
        if (args.length > 4
                && args[4] != null
                && !args[4].isEmpty()) {
            // Only the Restore request reads days; for example "db.t Restore 0 null 7" restores
            // for 7 days, and omitting it gives 1.
            days = Integer.parseInt(args[4]);
        } else {
            days = 1;
        }

        TableStorageRequest request;
        // Action names match case-insensitively, so "archive" and "ARCHIVE" both select
        // ArchiveRequest.
        if (Action.Archive.getName().equalsIgnoreCase(action)) {
            request = new ArchiveRequest(tblName, storagePolicy, condition);
        } else if (Action.Unarchive.getName().equalsIgnoreCase(action)) {
            request = new UnarchiveRequest(tblName, storagePolicy, condition);
        } else if (Action.Restore.getName().equalsIgnoreCase(action)) {
            request = new RestoreRequest(tblName, days, condition);
        } else if (Action.CheckRestoreComplete.getName().equalsIgnoreCase(action)) {
            request = new CheckRestoreCompleteRequest(tblName, condition);
        } else {
            // An unknown action prints to stderr and returns without running anything.
            System.err.println("Invalid action " + action + ". Must be Archive, Unarchive, Restore, or CheckRestoreComplete.");
            return;
        }

        // Every request run here logs to this fixed directory.
        request.setLogDir("/tmp/archive-test-log/");
        TableStorageResponse response = SetStoragePolicyMain.setPolicySDK(request);
        System.out.println(response.getDescription());
    }
}
