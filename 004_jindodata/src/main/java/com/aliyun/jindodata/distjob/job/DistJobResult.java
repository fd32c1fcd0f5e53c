package com.aliyun.jindodata.distjob.job;

import java.util.HashMap;
import java.util.Map;

/**
 * The outcome of one MapReduce job: an error code (0 on success, -1 on failure), the error
 * message, and the job's counters of the JindoCounter group by name. Counters start empty, so a
 * job that never ran reports none.
 */
public class DistJobResult {
  private int errorCode = 0;
  private String errorMsg;
  private Map<String, Long> counters = new HashMap<>();

  public int getErrorCode() {
    return errorCode;
  }

  public void setErrorCode(int errorCode) {
    this.errorCode = errorCode;
  }

  public String getErrorMsg() {
    return errorMsg;
  }

  public void setErrorMsg(String errorMsg) {
    this.errorMsg = errorMsg;
  }

  public Map<String, Long> getCounters() {
    return counters;
  }

  public void setCounters(Map<String, Long> counters) {
    this.counters = counters;
  }
}
