/*
 * Immutable result of a table storage run. It takes one of two shapes: an unpartitioned table
 * (matched name, succeeded name, status) or a partitioned table (matched, succeeded and failed
 * partition sets). The constructor copies every collection into a Guava immutable one, and the
 * getters return fresh mutable copies or Optionals, so neither the caller nor the response can
 * change the other's data. The static factories build the two shapes and derive the succeeded or
 * matched values from their inputs.
 */
package com.aliyun.jindodata.table.tools.hive.policy;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nullable;
import javax.validation.constraints.NotNull;

public class TableStorageResponse {

  private final String tblName;
  private final boolean isPartitioned;
  private final boolean explainOnly;
  private final String description;
  /**
   * The unpartitioned-table fields stay null in every response built by the forPartitioned
   * factories.
   */
  private final String matchedUnpartitionedTable;
  private final String succeededUnpartitionedTable;
  private final TableStorageStatus unpartitionedStatus;
  /**
   * The partition sets are empty in responses built by forUnpartitioned.
   */
  private final ImmutableSet<String> matchedPartitions;
  private final ImmutableSet<String> succeededPartitions;
  // OK partitions will not be recorded
  private final ImmutableMap<String, TableStorageStatus> failedPartitionsWithStatus;

  protected TableStorageResponse(@NotNull final String tblName,
                                 final boolean isPartitioned,
                                 final boolean explainOnly,
                                 @Nullable final String description,
                                 @Nullable final String matchedUnpartitionedTable,
                                 @Nullable final String succeededUnpartitionedTable,
                                 @Nullable final TableStorageStatus unpartitionedStatus,
                                 final Set<String> matchedPartitions,
                                 final Set<String> succeededPartitions,
                                 final Map<String, TableStorageStatus> failedPartitionsWithStatus) {
    this.tblName = Preconditions.checkNotNull(tblName);
    this.isPartitioned = isPartitioned;
    this.explainOnly = explainOnly;
    this.description = description;
    this.matchedUnpartitionedTable = matchedUnpartitionedTable;
    this.succeededUnpartitionedTable = succeededUnpartitionedTable;
    this.unpartitionedStatus = unpartitionedStatus;
    // copyOf throws NullPointerException on a null collection or null elements, so callers must
    // pass empty sets and maps instead of null.
    this.matchedPartitions = ImmutableSet.copyOf(matchedPartitions);
    this.succeededPartitions = ImmutableSet.copyOf(succeededPartitions);
    this.failedPartitionsWithStatus = ImmutableMap.copyOf(failedPartitionsWithStatus);

  }

  public String getTblName() {
    return this.tblName;
  }

  public boolean isPartitioned() {
    return this.isPartitioned;
  }

  public boolean isExplainOnly() {
    return this.explainOnly;
  }

  public Optional<String> getMatchedUnpartitionedTable() {
    return Optional.ofNullable(this.matchedUnpartitionedTable);
  }

  public Optional<String> getSucceededUnpartitionedTable() {
    return Optional.ofNullable(this.succeededUnpartitionedTable);
  }

  public Optional<TableStorageStatus> getUnpartitionedStatus() {
    return Optional.ofNullable(this.unpartitionedStatus);
  }

  public List<String> getMatchedPartitions() {
    // Each call returns a new list, in the iteration order of the copied set.
    return new ArrayList<>(this.matchedPartitions);
  }

  public List<String> getSucceededPartitions() {
    return new ArrayList<>(this.succeededPartitions);
  }

  public List<String> getFailedPartitions() {
    return new ArrayList<>(this.failedPartitionsWithStatus.keySet());
  }

  public Map<String, TableStorageStatus> getFailedPartitionsWithStatus() {
    return new HashMap<>(this.failedPartitionsWithStatus);
  }

  public String getDescription() {
    return this.description;
  }

  public static TableStorageResponse forUnpartitioned(@NotNull final String tblName,
                                                      @Nullable final String matched,
                                                      @Nullable final TableStorageStatus status,
                                                      final boolean explainOnly,
                                                      @Nullable final String description) {
    Preconditions.checkNotNull(tblName);
    // A table counts as succeeded only when a status is present and OK. For example, matched
    // "db.t" with an OK status gives succeeded "db.t", while a null or failing status gives null.
    String succeeded = status != null && status.isOK() ? matched : null;
    // An explain-only run cannot report success, so an OK status together with a non-null matched
    // table is rejected with IllegalArgumentException.
    Preconditions.checkArgument(!explainOnly || succeeded == null, "There cannot be a succeeded table on explain-only mode");
    return new TableStorageResponse(tblName, false, explainOnly, description,
        matched, succeeded, status, new HashSet<>(), new HashSet<>(), new HashMap<>());
  }

  public static TableStorageResponse forPartitioned(@NotNull final String tblName,
                                                    @NotNull final Set<String> matchedPartitions,
                                                    @Nullable final String description) {
    Preconditions.checkNotNull(tblName);
    Preconditions.checkNotNull(matchedPartitions);
    // This overload serves explain-only runs: explainOnly is fixed to true and no partition is
    // marked as succeeded or failed.
    return new TableStorageResponse(tblName, true, true, description,
        null, null, null, matchedPartitions, new HashSet<>(), new HashMap<>());
  }

  public static TableStorageResponse forPartitioned(
      @NotNull final String tblName,
      @NotNull final Set<String> succeededPartitions,
      @NotNull final Map<String, TableStorageStatus> failedPartitionsWithStatus,
      @Nullable final String description) {
    Preconditions.checkNotNull(tblName);
    Preconditions.checkNotNull(succeededPartitions);
    Preconditions.checkNotNull(failedPartitionsWithStatus);
    // Matched partitions are the union of succeeded and failed keys. For example, succeeded {p1,
    // p2} and failed {p3} give matched {p1, p2, p3}. A name that appears in both inputs is counted
    // once in matched.
    Set<String> matched = new HashSet<>(succeededPartitions);
    matched.addAll(failedPartitionsWithStatus.keySet());
    // explainOnly is false here because this overload reports a real run with outcomes.
    return new TableStorageResponse(tblName, true, false,
        description, null, null, null, matched, succeededPartitions, failedPartitionsWithStatus);
  }
}
