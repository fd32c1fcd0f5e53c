/*
 * Mutable request object holding a table name, storage policy code, action name and optional
 * partition condition, plus option fields that callers change through setters before submission.
 * Only the table name and the condition are fixed after construction. Each subclass calls the
 * protected constructor with a fixed action name and then sets flags such as legacy, tagging or
 * restore days. The working and log directories default to per-user paths under /tmp. The user
 * comes from the Hadoop login, with hadoop as the fallback name.
 */
package com.aliyun.jindodata.table.tools.hive.policy;

import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

import org.apache.hadoop.security.UserGroupInformation;

public class TableStorageRequest implements AbstractSetStoragePolicyRequest {

  private final String tblName;
  private int storagePolicy;
  private String action;
  private final String condition;

  /**
   * Before-days starts at -1 and parallelism at 1. No request subclass shown changes either value,
   * so only the setters do.
   */
  private int before = -1;
  private int parallel = 1;

  private boolean useMapReduce = false;
  private boolean explainMode = false;
  private String workingDir;
  private String logDir;
  /**
   * Restore days start at one day unless a restore request passes its own value.
   */
  private int restoreDays = 1;
  private boolean printConsole = false;
  private boolean legacy = false;
  private boolean useTagging = false;

  /**
   * @param tblName       the full name of the table to set storage policy, containing database and table names,
   *                      formalized as `db.table`.
   * @param storagePolicy the storage policy desired to set for the table.
   * @param action        the name of the action to perform.
   * @param condition     the condition descriptor selecting the partitions of a partitioned table, for example
   *                      date <= '2019-08-0'.
   */
  protected TableStorageRequest(final String tblName, final int storagePolicy, final String action,
                                @Nullable final String condition) {
    // A null table name fails at once with a NullPointerException carrying this message. The
    // condition is annotated as nullable and is stored without any check.
    this.tblName = Preconditions.checkNotNull(tblName, "dbName.tableName is null.");
    this.storagePolicy = storagePolicy;
    this.action = action;
    this.condition = condition;

    // Initialize the workingDir and logDir with default
    // values.
    this.workingDir = getDefaultWorkingDir();
    this.logDir = getDefaultLogDir();
  }

  @Override
  public String getTblName() {
    return tblName;
  }

  @Override
  public int getStoragePolicy() {
    return storagePolicy;
  }

  @Override
  public void setStoragePolicy(int storagePolicy) {
    this.storagePolicy = storagePolicy;
  }

  @Override
  public String getAction() {
    return action;
  }

  @Override
  public void setAction(String action) {
    this.action = action;
  }

  @Override
  public String getCondition() {
    return condition;
  }

  @Override
  public int getBeforeDays() {
    return this.before;
  }

  @Override
  public void setBeforeDays(int before) {
    this.before = before;
  }

  @Override
  public int getParallelism() {
    return parallel;
  }

  @Override
  public void setParallelism(int parallel) {
    this.parallel = parallel;
  }

  @Override
  public int getRestoreDays() {
    return this.restoreDays;
  }

  @Override
  public void setRestoreDays(int days) {
    this.restoreDays = days;
  }

  @Override
  public boolean getUseMapReduce() {
    return useMapReduce;
  }

  @Override
  public void setUseMapReduce(boolean useMapReduce) {
    this.useMapReduce = useMapReduce;
  }

  @Override
  public boolean getExplainMode() {
    return explainMode;
  }

  @Override
  public void setExplainMode(boolean explainMode) {
    this.explainMode = explainMode;
  }

  @Override
  public boolean getPrintConsole() {
    return this.printConsole;
  }

  @Override
  public void setPrintConsole(boolean printConsole) {
    this.printConsole = printConsole;
  }

  @Override
  public boolean getLegacy() {
    return this.legacy;
  }

  @Override
  public void setLegacy(boolean legacy) {
    this.legacy = legacy;
  }

  @Override
  public String getWorkingDir() {
    return workingDir;
  }

  @Override
  public void setWorkingDir(String workingDir) {
    this.workingDir = workingDir;
  }

  @Override
  public String getLogDir() {
    return logDir;
  }

  @Override
  public void setLogDir(String logDir) {
    this.logDir = logDir;
  }

  private String getDefaultWorkingDir() {
    return String.format("hdfs:///tmp/%s/jindotable-policy/", getCurrentUser());
  }

  private String getDefaultLogDir() {
    return String.format("/tmp/%s/", getCurrentUser());
  }

  private String getCurrentUser() {
    // This name is used when UserGroupInformation cannot be queried. Any Throwable, errors
    // included, is swallowed, so this method always returns a name.
    String currentUser = "hadoop";
    try {
      currentUser = UserGroupInformation.getCurrentUser().getUserName();
    } catch (Throwable e) {
      // ignore
    }
    return currentUser;
  }

  /**
   * Tagging is not part of the interface, so it can be read only through TableStorageRequest
   * itself.
   */
  public void setUseTagging(boolean tagging) {
    this.useTagging = tagging;
  }

  public boolean isUseTagging() {
    return this.useTagging;
  }
}
