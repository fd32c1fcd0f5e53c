package com.aliyun.jindodata.distjob.mapred;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.io.Writable;
import org.apache.hadoop.mapreduce.InputSplit;

/**
 * A split that carries no data, only the range [start, end) naming its mapper. The reader takes
 * the task files whose number modulo the parallelism equals start.
 */
public class DistJobInputSplit extends InputSplit implements Writable {
  private int start;
  private int end;

  /**
   * For the framework, which fills the split through readFields.
   */
  public DistJobInputSplit() {
  }

  public DistJobInputSplit(int start, int end) {
    this.start = start;
    this.end = end;
  }

  public int getStart() {
    return start;
  }

  @Override
  public long getLength() {
    return end - start;
  }

  @Override
  public String[] getLocations() {
    return new String[0];
  }

  @Override
  public void write(DataOutput out) throws IOException {
    out.writeInt(start);
    out.writeInt(end);
  }

  @Override
  public void readFields(DataInput in) throws IOException {
    start = in.readInt();
    end = in.readInt();
  }
}
