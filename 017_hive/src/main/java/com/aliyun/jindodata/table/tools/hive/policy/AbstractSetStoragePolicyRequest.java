/*
 * Contract for a table storage request. It carries the table name, policy, action name and
 * partition condition, plus tuning and mode switches (before-days, parallelism, restore days,
 * MapReduce, explain, console printing, legacy) and the working and log directories.
 * SetStoragePolicyMain accepts this type but casts it to TableStorageRequest.
 */
package com.aliyun.jindodata.table.tools.hive.policy;

public interface AbstractSetStoragePolicyRequest {

  String getTblName();

  int getStoragePolicy();

  void setStoragePolicy(int storagePolicy);

  String getAction();

  void setAction(String action);

  String getCondition();

  int getBeforeDays();

  void setBeforeDays(int days);

  int getParallelism();

  void setParallelism(int parallelism);

  int getRestoreDays();

  void setRestoreDays(int days);

  boolean getUseMapReduce();

  void setUseMapReduce(boolean useMapReduce);

  boolean getExplainMode();

  void setExplainMode(boolean explainOnly);

  boolean getPrintConsole();

  void setPrintConsole(boolean printConsole);

  boolean getLegacy();

  void setLegacy(boolean legacy);

  String getWorkingDir();

  void setWorkingDir(String workingDir);

  String getLogDir();

  void setLogDir(String logDir);
}
