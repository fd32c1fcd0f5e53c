/*
 * Holds one immutable snapshot of a directory's quota and usage, filled through the nested Builder
 * and copied out at construction. The per-policy figures live in two arrays indexed by
 * JfsStoragePolicy ordinal, so a policy's values are written and read through the same index.
 * Unset quotas stay at -1 and unset counts at 0.
 */
package com.aliyun.jindodata.jfssdk;

import java.util.Arrays;

/**
 * Quota and usage of a directory: the object count and its quota, the space consumed and its
 * quota, and the same space figures per storage policy (indexed by JfsStoragePolicy). A quota of
 * -1 means none is set. Instances are made from a {@link Builder}.
 */
public class JfsQuotaUsage {
  private final long fileAndDirectoryCount;
  private final long quota;
  private final long spaceConsumed;
  private final long spaceQuota;
  private final long[] typeConsumed;
  private final long[] typeQuota;

  public JfsQuotaUsage(Builder builder) {
    this.fileAndDirectoryCount = builder.fileAndDirectoryCount;
    this.quota = builder.quota;
    this.spaceConsumed = builder.spaceConsumed;
    this.spaceQuota = builder.spaceQuota;
    // The arrays are cloned so that calling typeConsumed or typeQuota on the Builder after
    // construction does not change this instance.
    this.typeConsumed = builder.typeConsumed.clone();
    this.typeQuota = builder.typeQuota.clone();
  }

  public long getFileAndDirectoryCount() {
    return fileAndDirectoryCount;
  }

  public long getQuota() {
    return quota;
  }

  public long getSpaceConsumed() {
    return spaceConsumed;
  }

  public long getSpaceQuota() {
    return spaceQuota;
  }

  /**
   * A null type throws NullPointerException from ordinal().
   */
  public long getTypeConsumed(JfsStoragePolicy type) {
    return typeConsumed[type.ordinal()];
  }

  public long getTypeQuota(JfsStoragePolicy type) {
    return typeQuota[type.ordinal()];
  }

  public static class Builder {
    private long fileAndDirectoryCount = 0;
    private long quota = -1;
    private long spaceConsumed = 0;
    private long spaceQuota = -1;
    /**
     * Sized from the enum, so every policy has a slot; consumption starts at 0.
     */
    private final long[] typeConsumed = new long[JfsStoragePolicy.values().length];
    private final long[] typeQuota = new long[JfsStoragePolicy.values().length];

    public Builder() {
      // A new long array holds zeros, so the per-policy quotas are set to -1 here, meaning no
      // quota for any policy never passed to typeQuota.
      Arrays.fill(typeQuota, -1L);
    }

    public Builder fileAndDirectoryCount(long count) {
      this.fileAndDirectoryCount = count;
      return this;
    }

    public Builder quota(long quota) {
      this.quota = quota;
      return this;
    }

    public Builder spaceConsumed(long spaceConsumed) {
      this.spaceConsumed = spaceConsumed;
      return this;
    }

    public Builder spaceQuota(long spaceQuota) {
      this.spaceQuota = spaceQuota;
      return this;
    }

    public Builder typeConsumed(JfsStoragePolicy type, long consumed) {
      this.typeConsumed[type.ordinal()] = consumed;
      return this;
    }

    public Builder typeQuota(JfsStoragePolicy type, long quota) {
      this.typeQuota[type.ordinal()] = quota;
      return this;
    }
  }
}
