/*
 * Holds the fields of the _SUCCESS marker and writes them as JSON through Hadoop's
 * JsonSerialization. The timestamp is set when the object is constructed, not when save runs.
 */
package com.aliyun.jindodata.commit.pendingset;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.util.JsonSerialization;

/**
 * Content of the _SUCCESS marker a committed job writes (JSON): when, by which committer and job,
 * the files committed, and diagnostics such as the committer setting.
 */
public class SuccessData {

  /**
   * The flags tell the serializer not to fail on unknown JSON properties and to pretty-print its
   * output.
   */
  private static final JsonSerialization<SuccessData> SERIALIZER =
      new JsonSerialization<>(SuccessData.class, false, true);

  private long timestamp = System.currentTimeMillis();
  private String committer;
  private String jobId;
  /**
   * A TreeMap keeps diagnostics sorted by key, so the JSON lists them in a stable order. Adding
   * the same key twice keeps the last value.
   */
  private Map<String, String> diagnostics = new TreeMap<>();
  private List<String> filenames = new ArrayList<>();

  /**
   * With overwrite false, an existing file at the path makes the create inside save fail.
   */
  public void save(FileSystem fs, Path path, boolean overwrite) throws IOException {
    SERIALIZER.save(fs, path, this, overwrite);
  }

  public void addDiagnostic(String key, String value) {
    diagnostics.put(key, value);
  }

  public long getTimestamp() {
    return timestamp;
  }

  public String getCommitter() {
    return committer;
  }

  public void setCommitter(String committer) {
    this.committer = committer;
  }

  public String getJobId() {
    return jobId;
  }

  public void setJobId(String jobId) {
    this.jobId = jobId;
  }

  public Map<String, String> getDiagnostics() {
    return diagnostics;
  }

  public List<String> getFilenames() {
    return filenames;
  }

  @Override
  public String toString() {
    // Reports only how many file names there are, not the names themselves.
    return "SuccessData{committer=" + committer + ", jobId=" + jobId + ", files="
        + filenames.size() + '}';
  }
}
