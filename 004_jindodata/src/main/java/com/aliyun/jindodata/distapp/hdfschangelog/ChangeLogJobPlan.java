/*
 * Plan for a change-log job, linked to its job through setTheJob so ChangeLogJobCluster can reach
 * the options and result. It also holds a path and a dump task directory.
 */
package com.aliyun.jindodata.distapp.hdfschangelog;

import com.aliyun.jindodata.distjob.plan.DistJobPlan;

public class ChangeLogJobPlan extends DistJobPlan {
  String path;
  String dumpTaskDir;

  public ChangeLogJobPlan() {
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getDumpTaskDir() {
    return dumpTaskDir;
  }

  public void setDumpTaskDir(String dumpTaskDir) {
    this.dumpTaskDir = dumpTaskDir;
  }
}
