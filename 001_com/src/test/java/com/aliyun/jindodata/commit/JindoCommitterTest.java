package com.aliyun.jindodata.commit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aliyun.jindodata.commit.impl.JindoInnerCommitterFactory;
import com.aliyun.jindodata.commit.legacy.JindoCommitter;
import com.aliyun.jindodata.common.JindoHadoopSystem;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.JobClient;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.JobID;
import org.apache.hadoop.mapreduce.JobStatus;
import org.apache.hadoop.mapreduce.OutputCommitter;
import org.apache.hadoop.mapreduce.RecordWriter;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.TaskAttemptID;
import org.apache.hadoop.mapreduce.TaskType;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputCommitter;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.mapreduce.lib.output.TextOutputFormat;
import org.apache.hadoop.mapreduce.task.TaskAttemptContextImpl;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * MapReduce jobs in local mode writing to oss:// on the native stand-in, through the committers a
 * job selects: the factory by mapreduce.outputcommitter.factory.scheme.oss (magic by default,
 * direct by fs.oss.committer.name), the mapred JindoCommitter by mapred.output.committer.class.
 */
class JindoCommitterTest {
  /**
   * Read by a text input format, the lines start at byte offsets 0, 2 and 4, since each is one
   * letter plus a newline; that is why the copied output reads "0\ta\n2\tb\n4\tc\n".
   */
  private static final String LINES = "a\nb\nc\n";

  @TempDir
  java.nio.file.Path root;

  private final Path input = new Path("oss://bucket/in/lines.txt");
  private final Path output = new Path("oss://bucket/out");
  private Configuration conf;
  private FileSystem fs;

  @BeforeEach
  void setUp() throws IOException {
    conf = new Configuration();
    conf.set("fs.jindo.standin.root", root.toString());
    conf.set("fs.oss.impl", "com.aliyun.jindodata.oss.JindoOssFileSystem");
    conf.set("fs.oss.endpoint", "oss-cn-hangzhou.aliyuncs.com");
    conf.set("fs.oss.accessKeyId", "test-id");
    conf.set("fs.oss.accessKeySecret", "test-secret");
    conf.set("mapreduce.framework.name", "local");
    // Local job and staging files go under the test's temporary root rather than a shared
    // directory.
    conf.set("mapreduce.cluster.local.dir", root.resolve("mr-local").toString());
    conf.set("mapreduce.jobtracker.staging.root.dir", root.resolve("mr-staging").toString());
    conf.set("mapreduce.outputcommitter.factory.scheme.oss", JindoInnerCommitterFactory.class.getName());
    // FileSystem.get caches this instance per scheme, authority and user; tearDown clears that
    // cache.
    fs = FileSystem.get(output.toUri(), conf);
    try (FSDataOutputStream out = fs.create(input)) {
      out.write(LINES.getBytes(StandardCharsets.UTF_8));
    }
  }

  /** Each test has its own stand-in root, so no cached file system may outlive it. */
  @AfterEach
  void tearDown() throws IOException {
    FileSystem.closeAll();
  }

  private String read(Path p) throws IOException {
    try (InputStream in = fs.open(p)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  private String[] names(Path dir) throws IOException {
    // Names are sorted so the comparison does not depend on listing order.
    return Arrays.stream(fs.listStatus(dir)).map(s -> s.getPath().getName()).sorted().toArray(String[]::new);
  }

  /** A map-only job copying the input lines (as "offset\tline") into the output. */
  private void runJob() throws Exception {
    Job job = Job.getInstance(conf, "commit-test");
    // With no reducers and no mapper set, the default identity mapper writes each input record
    // straight to part-m files.
    job.setNumReduceTasks(0);
    job.setOutputKeyClass(LongWritable.class);
    job.setOutputValueClass(Text.class);
    FileInputFormat.addInputPath(job, input);
    FileOutputFormat.setOutputPath(job, output);
    assertTrue(job.waitForCompletion(false));
  }

  /** A map task attempt of the job; its TextOutputFormat gives the committer, as in a map task. */
  private TaskAttemptContext task(JobID jobId, int n) {
    // The attempt ID reuses the job's identifier and number, with task number n and attempt 0.
    // Task n's output file is therefore part-m-0000n, as part-m-00001 for n = 1 below.
    return new TaskAttemptContextImpl(conf, new TaskAttemptID(jobId.getJtIdentifier(), jobId.getId(), TaskType.MAP, n, 0));
  }

  /** The multipart uploads open in the bucket. */
  private long openUploads() throws IOException {
    Path bucket = new Path("oss://bucket/");
    // The cast reaches the multipart upload store; the count covers every upload still open in the
    // bucket, whichever job started it.
    return ((JindoHadoopSystem) fs).getMpuStore(bucket).listMultipartUploads(bucket).getUploadList().getUploads().length;
  }

  private void write(TaskAttemptContext task) throws Exception {
    RecordWriter<Text, Text> w = new TextOutputFormat<Text, Text>().getRecordWriter(task);
    w.write(new Text("k"), new Text("v"));
    // The writer is closed before any commitTask here; the test with an unclosed writer covers the
    // case where this step never runs.
    w.close(task);
  }

  @Test
  void magicJobCommitsOutputOnlyAtJobCommit() throws Exception {
    runJob();
    assertEquals("[_SUCCESS, part-m-00000]", Arrays.toString(names(output)));
    assertEquals("0\ta\n2\tb\n4\tc\n", read(new Path(output, "part-m-00000")));
    assertTrue(read(new Path(output, "_SUCCESS")).contains("JindoMagicCommitter"));

    // Step by step, as the job and a task attempt drive the committer.
    Path out2 = new Path("oss://bucket/out2");
    // The task contexts are built from conf after this, so they see out2 as the output directory.
    conf.set(FileOutputFormat.OUTDIR, out2.toString());
    JobID jobId = new JobID("local", 7);
    TaskAttemptContext t0 = task(jobId, 0);
    OutputCommitter committer = new TextOutputFormat<>().getOutputCommitter(t0);
    assertInstanceOf(JindoMagicCommitter.class, committer);
    committer.setupJob(t0);
    write(t0);
    assertTrue(committer.needsTaskCommit(t0));
    committer.commitTask(t0);
    // After the task commit only the __magic directory exists; no part file is visible until
    // commitJob, which leaves only _SUCCESS and the part file.
    assertEquals("[__magic]", Arrays.toString(names(out2)));
    committer.commitJob(t0);
    assertEquals("[_SUCCESS, part-m-00000]", Arrays.toString(names(out2)));
    assertEquals("k\tv\n", read(new Path(out2, "part-m-00000")));
  }

  @Test
  void abortedTaskLeavesNothing() throws Exception {
    conf.set(FileOutputFormat.OUTDIR, output.toString());
    JobID jobId = new JobID("local", 8);
    TaskAttemptContext t0 = task(jobId, 0);
    TaskAttemptContext t1 = task(jobId, 1);
    OutputCommitter committer = new TextOutputFormat<>().getOutputCommitter(t0);
    committer.setupJob(t0);
    write(t0);
    committer.abortTask(t0);
    assertFalse(committer.needsTaskCommit(t0));
    // Task 1 gets its own committer but no setupJob; the job was already set up through task 0 for
    // the same job ID and output.
    OutputCommitter c1 = new TextOutputFormat<>().getOutputCommitter(t1);
    write(t1);
    c1.commitTask(t1);
    // Committing the job publishes only task 1's file, part-m-00001; task 0's aborted output never
    // appears.
    committer.commitJob(t0);
    assertEquals("[_SUCCESS, part-m-00001]", Arrays.toString(names(output)));
    // The aborted upload was dropped, the other completed.
    assertEquals(0, openUploads());

    Path out2 = new Path("oss://bucket/out2");
    conf.set(FileOutputFormat.OUTDIR, out2.toString());
    committer = new TextOutputFormat<>().getOutputCommitter(t0);
    committer.setupJob(t0);
    write(t0);
    committer.commitTask(t0);
    // Aborting the job after a task commit removes everything, so out2 itself is gone, and it also
    // drops the committed task's upload.
    committer.abortJob(t0, JobStatus.State.FAILED);
    assertFalse(fs.exists(out2));
    assertEquals(0, openUploads());
  }

  @Test
  void abortedJobAbortsTheUploadOfALostWriter() throws Exception {
    conf.set(FileOutputFormat.OUTDIR, output.toString());
    TaskAttemptContext t0 = task(new JobID("local", 10), 0);
    OutputCommitter committer = new TextOutputFormat<>().getOutputCommitter(t0);
    committer.setupJob(t0);
    // The task dies while writing: its writer is never closed, so no .pending file names its upload.
    new TextOutputFormat<Text, Text>().getRecordWriter(t0).write(new Text("k"), new Text("v"));
    // Writing a single record already opens one multipart upload, before the writer is closed.
    assertEquals(1, openUploads());
    committer.abortJob(t0, JobStatus.State.FAILED);
    assertEquals(0, openUploads());
  }

  @Test
  void directCommitterWritesStraightIntoTheOutput() throws Exception {
    conf.set("fs.oss.committer.name", "direct");
    conf.set(FileOutputFormat.OUTDIR, output.toString());
    TaskAttemptContext t0 = task(new JobID("local", 9), 0);
    FileOutputCommitter committer = (FileOutputCommitter) new TextOutputFormat<>().getOutputCommitter(t0);
    assertInstanceOf(JindoDirectCommitter.class, committer);
    // The work path is the output directory itself, so task output is written in place with no
    // staging directory.
    assertEquals(fs.makeQualified(output), fs.makeQualified(committer.getWorkPath()));

    // With OUTDIR unset, the job's output comes only from runJob's setOutputPath, while
    // fs.oss.committer.name=direct stays in conf for the whole job.
    conf.unset(FileOutputFormat.OUTDIR);
    runJob();
    assertEquals("[_SUCCESS, part-m-00000]", Arrays.toString(names(output)));
    assertEquals("0\ta\n2\tb\n4\tc\n", read(new Path(output, "part-m-00000")));
  }

  /** An old-API job with the mapred JindoCommitter, on the given output. */
  private void runLegacyJob(Path in, Path out) throws IOException {
    JobConf job = new JobConf(conf);
    // The old-API JindoCommitter is set directly on the JobConf, and it picks a real committer for
    // the output path.
    job.setOutputCommitter(JindoCommitter.class);
    job.setNumReduceTasks(0);
    job.setOutputKeyClass(LongWritable.class);
    job.setOutputValueClass(Text.class);
    org.apache.hadoop.mapred.FileInputFormat.addInputPath(job, in);
    org.apache.hadoop.mapred.FileOutputFormat.setOutputPath(job, out);
    assertTrue(JobClient.runJob(job).isSuccessful());
  }

  private static Class<?> realCommitter(JobConf job, Path out) throws IOException {
    org.apache.hadoop.mapred.FileOutputFormat.setOutputPath(job, out);
    JindoCommitter committer = new JindoCommitter();
    committer.setupJob(new org.apache.hadoop.mapred.JobContextImpl(job, new org.apache.hadoop.mapred.JobID("local", 1)));
    return committer.getRealCommitter().getClass();
  }

  @Test
  void legacyCommitterPicksJindoOnOssAndFileOutputCommitterElsewhere() throws Exception {
    Path localOut = new Path(root.resolve("local-out").toUri());
    // On oss the delegate is the magic committer. On a local path, or on oss with
    // fs.oss.committer.ban.jindo set, it is Hadoop's FileOutputCommitter.
    assertEquals(JindoMagicCommitter.class, realCommitter(new JobConf(conf), new Path("oss://bucket/o1")));
    assertEquals(FileOutputCommitter.class, realCommitter(new JobConf(conf), new Path(root.resolve("o2").toUri())));
    JobConf banned = new JobConf(conf);
    banned.setBoolean("fs.oss.committer.ban.jindo", true);
    assertEquals(FileOutputCommitter.class, realCommitter(banned, new Path("oss://bucket/o3")));

    runLegacyJob(input, output);
    // The old API names map output part-00000, without the -m- of the new API.
    assertEquals("[_SUCCESS, part-00000]", Arrays.toString(names(output)));
    assertEquals("0\ta\n2\tb\n4\tc\n", read(new Path(output, "part-00000")));
    assertTrue(read(new Path(output, "_SUCCESS")).contains("JindoMagicCommitter"));

    runLegacyJob(input, localOut);
    FileSystem local = FileSystem.getLocal(conf);
    // Names starting with a dot are skipped because the local file system keeps hidden .crc
    // checksum files next to each file it writes.
    FileStatus[] parts = local.listStatus(localOut, p -> !p.getName().startsWith("."));
    assertEquals("[_SUCCESS, part-00000]", Arrays.toString(Arrays.stream(parts).map(s -> s.getPath().getName()).sorted().toArray()));
    // FileOutputCommitter writes an empty _SUCCESS marker, unlike the magic committer's marker,
    // which names the committer.
    assertEquals(0, local.getFileStatus(new Path(localOut, "_SUCCESS")).getLen());
  }
}
