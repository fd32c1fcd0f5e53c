/*
 * Mutable holder for a move request. The table name and destination are fixed at construction and
 * checked for null, the destination also for empty, while every other setting has a default and a
 * setter. Working and log directories default to per-user paths under /tmp, named after the
 * current Hadoop user. Properties set here are later copied into the Hadoop Configuration used for
 * the move.
 */
package com.aliyun.jindodata.table.tools.hive.moveto;

import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.hadoop.security.UserGroupInformation;

public class MoveRequest {
  private final String tblName;
  private final String dst;
  private final String condition;
  /**
   * Day count, -1 until setBeforeDays is called.
   */
  private int before = -1;
  private int parallel = 1;
  private String storagePolicy = null;
  private boolean overWrite = false;
  private boolean removeSrc = false;
  private boolean skipTrash = false;
  private boolean explainMode = false;
  private String yarnQueue = null;
  private String workingDir;
  private String logDir;
  /**
   * Keyed by Hadoop configuration name; putting the same key again replaces the earlier value.
   */
  private Map<String, String> properties = new HashMap<>();
  private boolean isIceberg = false;

  public MoveRequest(String tblName, String dst, @Nullable String condition) {
    this.tblName = Preconditions.checkNotNull(tblName, "dbName.tableName is null.");
    this.dst = Preconditions.checkNotNull(dst, "destination is null.");
    Preconditions.checkArgument(!this.dst.isEmpty(), "destination is empty.");
    this.condition = condition;
    // Defaults are computed once here, so they name the user who built the request, not one who
    // later runs it.
    this.workingDir = getDefaultWorkingDir();
    this.logDir = getDefaultLogDir();
  }
    
  public void setIceberg(boolean isIceberg) {
    this.isIceberg = isIceberg;  
  }

  public boolean getIsIceberg() {
    return isIceberg;
  }

  public String getTblName() {
    return tblName;
  }

  public String getDst() {
    return dst;
  }

  public String getCondition() {
    return condition;
  }

  public int getBeforeDays() {
    return before;
  }

  public void setBeforeDays(int before) {
    this.before = before;
  }

  public int getParallelism() {
    return parallel;
  }

  public void setParallelism(int parallel) {
    this.parallel = parallel;
  }

  public String getStoragePolicy() {
    return storagePolicy;
  }

  public void setStoragePolicy(String storagePolicy) {
    this.storagePolicy = storagePolicy;
  }

  public boolean getOverWrite() {
    return overWrite;
  }

  public void setOverWrite(boolean overWrite) {
    this.overWrite = overWrite;
  }

  public boolean getRemoveSource() {
    return removeSrc;
  }

  public void setRemoveSource(boolean removeSrc) {
    this.removeSrc = removeSrc;
  }

  public boolean getSkipTrash() {
    return skipTrash;
  }

  public void setSkipTrash(boolean skipTrash) {
    this.skipTrash = skipTrash;
  }

  public boolean getExplainMode() {
    return explainMode;
  }

  public void setExplainMode(boolean explainMode) {
    this.explainMode = explainMode;
  }

  public String getQueue() {
    return yarnQueue;
  }

  public void setQueue(String yarnQueue) {
    this.yarnQueue = yarnQueue;
  }

  public String getLogDir() {
    return  logDir;
  }

  public void setLogDir(String logDir) {
    this.logDir = logDir;
  }

  public String getWorkingDir() {
    return workingDir;
  }

  public void setWorkingDir(String workingDir) {
    this.workingDir = workingDir;
  }

  public void setProperty(String key, String value) {
    properties.put(key, value);
  }

  /**
   * Package-private, and it returns the live map rather than a copy.
   */
  Map<String, String> getProperties() {
    return this.properties;
  }

  private String getDefaultWorkingDir() {
    return String.format("hdfs:///tmp/%s/jindotable-moveto-working-dir/", getCurrentUser());
  }

  private String getDefaultLogDir() {
    // Has no scheme, so the file system it lands on depends on how it is later resolved.
    return String.format("/tmp/%s/", getCurrentUser());
  }

  private String getCurrentUser() {
    // Falls back to 'hadoop' when the user lookup throws anything, Errors included, so building a
    // request never fails on this step.
    String currentUser = "hadoop";
    try {
      currentUser = UserGroupInformation.getCurrentUser().getUserName();
    } catch (Throwable e) {
      // ignore
    }
    return currentUser;
  }
}
