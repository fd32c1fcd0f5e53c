package com.aliyun.jindodata.thirdparty.util;

import java.util.Comparator;

import org.apache.hadoop.fs.permission.AclEntry;

public final class AclUtils {

  private AclUtils() {
  }

  /**
   * Orders ACL entries as HDFS does: access entries before default ones, then by type (user,
   * group, mask, other), then by name with the unnamed entry first.
   */
  public static final Comparator<AclEntry> ACL_ENTRY_COMPARATOR = Comparator
      .comparing(AclEntry::getScope)
      .thenComparing(AclEntry::getType)
      .thenComparing(AclEntry::getName, Comparator.nullsFirst(Comparator.naturalOrder()));
}
