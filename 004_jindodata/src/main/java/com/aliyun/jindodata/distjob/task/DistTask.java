package com.aliyun.jindodata.distjob.task;

import com.aliyun.jindodata.distjob.request.WorkFile;
import com.aliyun.jindodata.distjob.util.DistTaskPersistentData;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * A batch of work files that a worker processes as a single task.
 */
public abstract class DistTask<T extends WorkFile> extends DistTaskPersistentData {

  private List<T> workFiles;

  private DistTaskOptions options;

  /**
   * Per-task counters keyed by name. Values for the same name are summed by addCounter.
   */
  private HashMap<String, Long> taskCounter = new HashMap<>();

  public DistTask() {
  }

  public DistTask(List<T> workFiles, DistTaskOptions options) {
    this.workFiles = workFiles;
    this.options = options;
  }

  public List<T> getWorkFiles() {
    return workFiles;
  }

  public void setWorkFiles(List<T> workFiles) {
    this.workFiles = workFiles;
  }

  public DistTaskOptions getOptions() {
    return options;
  }

  public void setOptions(DistTaskOptions options) {
    this.options = options;
  }

  public HashMap<String, Long> getTaskCounter() {
    return taskCounter;
  }

  public void setTaskCounter(HashMap<String, Long> taskCounter) {
    this.taskCounter = taskCounter;
  }

  /**
   * Adds to an existing total: addCounter("x", 3) twice leaves x at 6. A new name starts at value.
   */
  public void addCounter(String name, long value) {
    if (taskCounter.containsKey(name)) {
      Long currentValue = taskCounter.get(name);
      taskCounter.put(name, value + currentValue);
    } else {
      taskCounter.put(name, value);
    }
  }

  /**
   * Each distmr task can implement its own `init` interface,
   * which is used during initialization.
   */
  public void init() throws IOException {
  }

  /**
   * Runs `loop` for every workFile of this task.
   */
  public void run() throws IOException {
    // workFiles must be set first. The no-arg constructor leaves it null, and this loop would then
    // throw. Files are processed in list order.
    for (T workFile : getWorkFiles()) {
      loop(workFile);
    }
  }

  /**
   * Each task can implement the `loop` interface,
   * which is used to actually process a single workFile.
   */
  public void loop(T workFile) throws IOException {
  }
}
