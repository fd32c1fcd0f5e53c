/*
 * Immutable summary of one move run on a table, built only through three static factories that fit
 * the table kind and mode. An unpartitioned result carries at most a matched and a moved table
 * entry, with empty partition collections. A partitioned result carries partition sets and, after
 * a real move, failed partitions with their causes. Getters hand out copies of the collections,
 * and absent unpartitioned entries come back as empty Optionals.
 */
package com.aliyun.jindodata.table.tools.hive.moveto;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nullable;

public class MoveResponse {
  private final String tblName;
  private final boolean isPartitioned;
  private final boolean explainOnly;

  private final String description;

  private final String matchedUnpartitionedTable;
  private final String movedUnpartitionedTable;

  private final Set<String> matchedPartitions;
  private final Set<String> movedPartitions;
  /**
   * Maps a partition name to its failure cause; its keys are counted as matched but not moved.
   */
  private final Map<String, String> failedPartitionsWithCause;

  private MoveResponse(String tblName, boolean isPartitioned, boolean explainOnly,
                       @Nullable String description, @Nullable String matchedUnpartitionedTable,
                       @Nullable String movedUnpartitionedTable, Set<String> matchedPartitions,
                       Set<String> movedPartitions, Map<String, String> failedPartitionsWithCause) {
    this.tblName = Preconditions.checkNotNull(tblName);
    this.isPartitioned = isPartitioned;
    this.explainOnly = explainOnly;
    this.description = description;
    this.matchedUnpartitionedTable = matchedUnpartitionedTable;
    this.movedUnpartitionedTable = movedUnpartitionedTable;
    this.matchedPartitions = matchedPartitions;
    this.movedPartitions = movedPartitions;
    this.failedPartitionsWithCause = failedPartitionsWithCause;
  }

  public String getTblName() {
    return tblName;
  }

  public boolean isPartitioned() {
    return isPartitioned;
  }

  public boolean getIsExplainOnly() {
    return explainOnly;
  }

  public Optional<String> getMatchedUnpartitionedTable() {
    return Optional.ofNullable(matchedUnpartitionedTable);
  }

  public Optional<String> getMovedUnpartitionedTable() {
    return Optional.ofNullable(movedUnpartitionedTable);
  }

  /**
   * Copies into a list, so order follows the set's iteration order and callers cannot change the
   * stored set.
   */
  public List<String> getMatchedPartitions() {
    return new ArrayList<>(matchedPartitions);
  }

  public List<String> getMovedPartitions() {
    return new ArrayList<>(movedPartitions);
  }

  public List<String> getFailedPartitions() {
    return new ArrayList<>(failedPartitionsWithCause.keySet());
  }

  public Map<String, String> getFailedPartitionsWithCause() {
    return new HashMap<>(failedPartitionsWithCause);
  }

  public String getDescription() {
    return description;
  }

  static MoveResponse createUnpartitioned(String tblName, String matched, String moved, boolean explainOnly,
                                          String description) {
    Preconditions.checkNotNull(tblName);
    // An explain-only run moves nothing, so a moved value is allowed only when explainOnly is
    // false.
    Preconditions.checkArgument(!explainOnly || moved == null);
    return new MoveResponse(tblName, false, explainOnly, description, matched, moved,
            new HashSet<>(), new HashSet<>(), new HashMap<>());
  }

  /**
   * Explain runs report matches only, and the moved and failed collections are empty.
   */
  static MoveResponse createPartitionedExplain(String tblName, Set<String> matchedPartitions, String description) {
    Preconditions.checkNotNull(tblName);
    Preconditions.checkNotNull(matchedPartitions);
    return new MoveResponse(tblName, true, true, description, null, null,
            matchedPartitions, new HashSet<>(), new HashMap<>());
  }

  static MoveResponse createPartitionedMove(String tblName, Set<String> moved,
                                            Map<String, String> failed, String description) {
    Preconditions.checkNotNull(tblName);
    Preconditions.checkNotNull(moved);
    Preconditions.checkNotNull(failed);
    // Matched is rebuilt as the union of moved and failed: moved {p1, p2} with failed {p3: cause}
    // gives matched {p1, p2, p3}. The moved and failed arguments are stored as given, not copied.
    Set<String> matched = new HashSet<>(moved);
    matched.addAll(failed.keySet());
    return new MoveResponse(tblName, true,false, description,
            null, null, matched, moved, failed);
  }
}
