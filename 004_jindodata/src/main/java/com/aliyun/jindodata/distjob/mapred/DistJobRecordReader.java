package com.aliyun.jindodata.distjob.mapred;

import com.aliyun.jindodata.distjob.plan.DistJobPlanner;
import com.aliyun.jindodata.distjob.util.StorageUtils;

import java.io.IOException;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.LocatedFileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.RemoteIterator;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;

/**
 * Each record is one task file, claimed by renaming it from the shared input directory into this
 * task's own directory. A file already moved by another mapper fails to rename and is skipped.
 */
public class DistJobRecordReader extends RecordReader<Text, Text> {

  /* private field */
  private DistJobInputSplit inputSplit;

  private int mapperNumber = 2;
  private int tasksTotalCount = 100;
  private int tasksProcessedCount = 0;
  private int independentProcessed = 0;

  private Text key = new Text();
  private Text value = new Text();

  private static final Log LOG =
      LogFactory.getLog(DistJobRecordReader.class);

  private Path sourceDir;
  private Path targetDir;
  private FileSystem fileSystem;
  private Configuration conf;

  DistJobRecordReader() {}

  @Override
  public void initialize(InputSplit split, TaskAttemptContext context)
      throws IOException, InterruptedException {
    inputSplit = (DistJobInputSplit)split;
    mapperNumber = context.getConfiguration().getInt("jindo.distjob.parallelism", 2);
    tasksTotalCount = context.getConfiguration().getInt("jindo.distjob.dist.task.total", 100);
    // will create and remove temp files following path
    sourceDir = new Path(context.getConfiguration().get("jindo.distjob.dynamic.input.path"));
    targetDir = new Path(context.getConfiguration().get("jindo.distjob.dynamic.output.path"));

    // for multi attempts, can not use same empty output directory.
    // make a specify temp output directory for current mapreduce attempt.
    targetDir = new Path(targetDir, context.getTaskAttemptID().getTaskID().toString());

    LOG.info("sourceDir: " + sourceDir + " targetDir:" + targetDir);
    conf = context.getConfiguration();
    if (StorageUtils.isOssStorage(conf, sourceDir)) {
    }
    fileSystem = FileSystem.get(sourceDir.toUri(), conf);
    fileSystem.mkdirs(targetDir);
    // The attempt ID ends in the attempt number, so "..._m_000001_2" gives 2. The number is used
    // only in log messages.
    String[] strs = context.getTaskAttemptID().toString().split("_");
    independentProcessed = Integer.valueOf(strs[strs.length - 1]);
    LOG.info("attemptId: " + context.getTaskAttemptID() + " taskId: " +
        context.getTaskAttemptID().getTaskID() + " independentProcessed: " + independentProcessed);
  }

  @Override
  public boolean nextKeyValue() throws IOException, InterruptedException {
    // Each call gets a fresh UUID, which is both the key and the claimed file's name, so claims
    // never collide inside the target directory.
    UUID uuid = UUID.randomUUID();

    // This counts calls, including the final one that returns false.
    tasksProcessedCount += 1;

    // first, check target dir exists, if has file, just return this as key/value.
    // there 2 case will be try more times, so must do this first.
    // case 1: exception for file open/read/etc. not success finished by current map task, should do retry by MR
    // case 2: current map task finished, but some other file left. try to read next file.
    RemoteIterator<LocatedFileStatus> iterTarget = fileSystem.listLocatedStatus(targetDir);
    // A leftover is returned as is, without a rename, because it already sits in this task's
    // directory.
    if (iterTarget.hasNext()) {
      LOG.info("The target dir: " + targetDir + " already exist. independentProcessed: "
          + independentProcessed);
      FileStatus file = iterTarget.next();
      key.set(uuid.toString());
      // A new Text is assigned rather than set, so a caller holding an earlier value keeps its
      // path.
      value = new Text(file.getPath().toString());
      return true;
    }

    // Prefer source files whose task index maps to this split, then fall back to any remaining file.
    if (StorageUtils.isOssStorage(conf, sourceDir)) {
      RemoteIterator<LocatedFileStatus> iter = fileSystem.listLocatedStatus(sourceDir);
      while (iter.hasNext()) {
        LocatedFileStatus locatedFileStatus = iter.next();
        Path sourceFile = locatedFileStatus.getPath();
        String sourceFileName = sourceFile.getName();
        // source file format: task_100
        String taskIndex = sourceFileName.substring(DistJobPlanner.getTaskFilePrefix().length());
        // With parallelism 2, task_100 goes to split 0 and task_7 to split 1.
        long hashRemaining = Long.parseLong(taskIndex) % mapperNumber;
        // jump over file belong to other mapper
        if (hashRemaining != inputSplit.getStart()) continue;
        Path targetRandFile = new Path(targetDir, uuid.toString());
        boolean renameOk;
        try {
          // A rename that throws or returns false means the file is gone or taken, so the loop
          // moves on to the next file.
          renameOk = fileSystem.rename(sourceFile, targetRandFile);
        } catch (IOException e) {
          renameOk = false;
        }
        if (renameOk) {
          key.set(uuid.toString());
          value = new Text(targetRandFile.toString());
          return true;
        }
      }

      // not found this file in current process
      // try matched file, and then the other mapper processed file.
      FileStatus[] fileStatuses = fileSystem.listStatus(sourceDir);
      LOG.info("List sourceDir " + sourceDir + " with file num: " + (fileStatuses != null ? fileStatuses.length : 0));
      while (fileStatuses != null && fileStatuses.length != 0) {
        Path sourceFile = fileStatuses[0].getPath();
        Path targetRandFile = new Path(targetDir, uuid.toString());
        boolean renameOk;
        try {
          renameOk = fileSystem.rename(sourceFile, targetRandFile);
        } catch (IOException e) {
          renameOk = false;
        }
        if (renameOk) {
          key.set(uuid.toString());
          value = new Text(targetRandFile.toString());
          return true;
        }
        // After each failed rename the directory is listed again. The loop ends only on a
        // successful claim or an empty listing.
        fileStatuses = fileSystem.listStatus(sourceDir);
      }
    } else {
      // Non-OSS storage: take the first source file that can be renamed into the target dir.
      FileStatus[] fileStatuses = fileSystem.listStatus(sourceDir);
      LOG.info("List sourceDir " + sourceDir + " with file num: " + (fileStatuses != null ? fileStatuses.length : 0));
      if (fileStatuses.length != 0) {
        for (FileStatus file: fileStatuses) {
          Path filePath = file.getPath();
          Path targetRandFile = new Path(targetDir, uuid.toString());
          // Unlike the OSS branch, an IOException from rename here propagates out of nextKeyValue.
          if (fileSystem.rename(filePath, targetRandFile)) {
            key.set(uuid.toString());
            value = new Text(targetRandFile.toString());
            LOG.info("The target file: " + targetRandFile);
            return true;
          }
        }
      }
    }

    LOG.info("No pending dist task now.");
    // Returning false ends this mapper's input.
    return false;
  }

  @Override
  public Text getCurrentKey() throws IOException, InterruptedException {
    return key;
  }

  @Override
  public Text getCurrentValue() throws IOException, InterruptedException {
    return value;
  }

  @Override
  public float getProgress() throws IOException, InterruptedException {

    if (mapperNumber > 0 && tasksTotalCount > 0) {
      return calculateProgress(mapperNumber, tasksTotalCount, tasksProcessedCount);
    }

    return 0;
  }

  /**
   * This gives processed times mappers over total, clamped to [0, 1]. For example, 10 processed
   * with 2 mappers and 100 tasks gives 0.2.
   */
  public static float calculateProgress(int mapperNumber, int tasksTotalCount, int tasksProcessedCount) {
    float progress = (float) tasksProcessedCount * mapperNumber / tasksTotalCount;
    LOG.info("Call getProgress() mapperNumber " + mapperNumber +
        " , tasksTotalCount " + tasksTotalCount + ", tasksProcessedCount " +
        tasksProcessedCount + ", progress " + progress);
    if (progress > 1.0f) {
      return 1.0f;
    } else if (progress < 0.0f) {
      return 0.0f;
    } else {
      return progress;
    }
  }

  @Override
  public void close() throws IOException {}
}
