package com.aliyun.jindodata.commit.pendingset;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.util.JsonSerialization;

/**
 * The pending commits of one task, saved as a .pendingset file (JSON) when the task commits and
 * committed together when the job commits.
 */
public class PendingSet {

  private static final JsonSerialization<PendingSet> SERIALIZER =
      new JsonSerialization<>(PendingSet.class, false, true);

  private String jobId;
  private List<SinglePendingCommit> commits;

  public PendingSet() {
    this(0);
  }

  public PendingSet(int size) {
    commits = new ArrayList<>(size);
  }

  public static PendingSet load(FileSystem fs, Path path) throws IOException {
    return SERIALIZER.load(fs, path);
  }

  public byte[] toBytes() throws IOException {
    return SERIALIZER.toBytes(this);
  }

  public void add(SinglePendingCommit commit) {
    commits.add(commit);
  }

  public List<SinglePendingCommit> getCommits() {
    return commits;
  }

  public String getJobId() {
    return jobId;
  }

  public void setJobId(String jobId) {
    this.jobId = jobId;
  }
}
