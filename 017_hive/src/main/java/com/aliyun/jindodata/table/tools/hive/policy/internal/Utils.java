/*
 * Static helpers for the storage-policy tools: case-insensitive action matching, checks of action
 * and policy pairs, translation of policy IDs, and a test of whether a path lives on an object
 * store the tools support.
 */
package com.aliyun.jindodata.table.tools.hive.policy.internal;

import com.aliyun.jindodata.api.spec.protos.JdoSysTypeInfo;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.table.tools.hive.policy.Action;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

class Utils {
  /**
   * Policy value expected for actions that take no target policy.
   */
  private static final int STORAGE_POLICY_RESTORE = -1;

  static boolean verifyActionAndPolicy(String action, int storagePolicy) {
    // Firstly verify action is supported, if action is valid, then check if it supports storage policy
    // Otherwise return false
    try {
      standardAction(action);
    } catch (Throwable t) {
      return false;
    }

    // These actions must come with -1; Archive and Unarchive pass with any policy here, and
    // Plan.build rejects unsupported ones.
    if (Utils.isRestore(action)
            || Utils.isCheckRestoreComplete(action)
            || Utils.isCheckBeStoragePolicy(action)) {
      return storagePolicy == STORAGE_POLICY_RESTORE;
    }

    return true;
  }

  static String standardAction(String action) {
    String standardAction;
    if (isArchive(action)) {
      standardAction = Action.Archive.getName();
    } else if (isUnarchive(action)) {
      standardAction = Action.Unarchive.getName();
    } else if (isRestore(action)) {
      standardAction = Action.Restore.getName();
    } else if (isCheckRestoreComplete(action)) {
      standardAction = Action.CheckRestoreComplete.getName();
    } else if (isCheckBeStoragePolicy(action)) {
      standardAction = Action.CheckBeStoragePolicy.getName();
    } else {
      // An action that is null or does not match any name case-insensitively ends here.
      throw new IllegalArgumentException("Action '" + action + "' is not supported for converting storage class.");
    }
    return standardAction;
  }

  static int standardPolicy(String action, int storagePolicy) {
    // CheckBeStoragePolicy is not in this check, so its -1 reaches the switch and is returned
    // unchanged by the default case.
    if (isRestore(action)
            || isCheckRestoreComplete(action)) {
      return STORAGE_POLICY_RESTORE;
    }
    // Short IDs 1–4 map to 65–68 (e.g. 2 gives 66); any other value, 66 included, is returned as
    // is.
    switch (storagePolicy) {
      case 1:
        return 65;
      case 2:
        return 66;
      case 3:
        return 67;
      case 4:
        return 68;
      default:
        return storagePolicy;
    }
  }

  static String getPolicyName(int storagePolicy) {
    switch (storagePolicy) {
      case STORAGE_POLICY_RESTORE:
        return "Restore";
      case 65:
        return "Standard";
      case 66:
        return "IA";
      case 67:
        return "Archive";
      case 68:
        return "ColdArchive";
      default:
        return "Unknown";
    }
  }

  /**
   * The matchers compare case-insensitively, so "ARCHIVE" matches, and a null action never
   * matches.
   */
  static boolean isArchive(String action) {
    return Action.Archive.getName().equalsIgnoreCase(action);
  }

  static boolean isUnarchive(String action) {
    return Action.Unarchive.getName().equalsIgnoreCase(action);
  }

  static boolean isRestore(String action) {
    return Action.Restore.getName().equalsIgnoreCase(action);
  }

  static boolean isCheckRestoreComplete(String action) {
    return Action.CheckRestoreComplete.getName().equalsIgnoreCase(action);
  }

  static boolean isCheckBeStoragePolicy(String action) {
    return Action.CheckBeStoragePolicy.getName().equalsIgnoreCase(action);
  }

  /**
   * True for the oss scheme, and for a JindoHadoopSystem whose path reports a sys type of jobj or
   * dls; any other file system gives false.
   */
  static boolean verifyOnOss(Path path, Configuration conf) {
    try {
      FileSystem fs = path.getFileSystem(conf);
      if ("oss".equalsIgnoreCase(fs.getScheme())) {
        return true;
      } else if (fs instanceof JindoHadoopSystem) {
        JdoSysTypeInfo type = ((JindoHadoopSystem) fs).getSysType(path);
        return type != null && ("jobj".equalsIgnoreCase(type.getSysType())
                || "dls".equalsIgnoreCase(type.getSysType()));
      } else {
        return false;
      }
    } catch (Throwable ignore) {
      return true;
    }
  }
}
