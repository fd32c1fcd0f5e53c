package com.aliyun.jindodata.types;

import org.apache.hadoop.fs.TrashPolicyDefault;

/**
 * The trash policy that Jindo stores hand to Hadoop's Trash when Hive moves a path to the trash
 * (fs.trash.classname): Hadoop's default policy, each user's trash under the file system's trash
 * root with hourly checkpoints.
 */
public class HiveEnhanceTrashPolicy extends TrashPolicyDefault {
}
