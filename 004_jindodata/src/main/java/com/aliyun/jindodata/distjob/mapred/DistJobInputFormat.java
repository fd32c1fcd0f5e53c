/*
 * Produces one input split per mapper, with the count read from jindo.distjob.parallelism (default
 * 2), and gives each split a DistJobRecordReader that is initialized on that split before it is
 * returned.
 */
package com.aliyun.jindodata.distjob.mapred;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.InputFormat;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DistJobInputFormat extends InputFormat<Text, Text> {
  private static final Logger LOG = LoggerFactory.getLogger(DistJobInputFormat.class);

  // jindo.distjob.parallelism default value is 2
  @Override
  public List<InputSplit> getSplits(JobContext context)
      throws IOException {
    // A value of zero or less gives an empty split list, so no mappers run.
    int mapperNum = context.getConfiguration().getInt("jindo.distjob.parallelism", 2);
    LOG.info("DistJobInputFormat parallelism = " + mapperNum);
    ArrayList<InputSplit> arrayList = new ArrayList<>();
    for (int i = 0; i < mapperNum; i++) {
      // Split i starts at i; the record reader takes the source task files whose numeric index
      // modulo the parallelism equals this start.
      DistJobInputSplit inputSplit = new DistJobInputSplit(i,  i + 1);
      arrayList.add(inputSplit);
    }
    return arrayList;
  }

  @Override
  public RecordReader<Text, Text> createRecordReader(InputSplit split,
      TaskAttemptContext context) throws IOException, InterruptedException {
    DistJobRecordReader  recordReader =  new DistJobRecordReader();
    recordReader.initialize(split, context);
    return recordReader;
  }
}
