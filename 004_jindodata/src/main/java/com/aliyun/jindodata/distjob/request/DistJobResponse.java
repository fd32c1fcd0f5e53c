package com.aliyun.jindodata.distjob.request;

import java.util.HashMap;
import java.util.Map;

/**
 * The outcome of a whole request: an error code (0 on success) with its message, the counters of
 * all its jobs summed by name, and the start and end times in milliseconds.
 */
public class DistJobResponse {
  private int errorCode = 0;
  private String errorMsg;
  private long startTime;
  private long endTime;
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

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  /**
   * Adds to the running total of the counter: addCounter("x", 2) twice gives 4.
   */
  public void addCounter(String name, long value) {
    counters.merge(name, value, Long::sum);
  }

  /**
   * The total of one counter, or 0 when no job reported it.
   */
  public long getCount(String name) {
    return counters.getOrDefault(name, 0L);
  }
}
