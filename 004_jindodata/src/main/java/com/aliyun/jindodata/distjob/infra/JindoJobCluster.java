/*
 * Configures, submits and waits for one map-only MapReduce job that carries out a DistJobPlan,
 * then writes the outcome into the plan's DistJobResult. submitJob sets the options field and the
 * application ID that getAppId exposes to other threads. Subclasses supply the job name, the
 * mapper and extra job setup, and may replace the output format. Input and output live under the
 * job manifest's subdirectory, which is deleted afterwards unless DistCp status preservation still
 * needs it. In DistCp DIFF mode, diff records left under that subdirectory are gathered into local
 * gzip files first.
 */
package com.aliyun.jindodata.distjob.infra;

import com.aliyun.jindodata.distcp.DistCpJobOptions;
import com.aliyun.jindodata.distcp.DistCpMode;
import com.aliyun.jindodata.distjob.job.DistJobCallback;
import com.aliyun.jindodata.distjob.job.DistJobCmsCallback;
import com.aliyun.jindodata.distjob.job.DistJobDescriptor;
import com.aliyun.jindodata.distjob.job.DistJobOptions;
import com.aliyun.jindodata.distjob.job.DistJobResult;
import com.aliyun.jindodata.distjob.mapred.DistJobInputFormat;
import com.aliyun.jindodata.distjob.plan.DistJobPlan;
import com.aliyun.jindodata.distjob.plan.DistJobPlanner;
import com.aliyun.jindodata.distjob.util.DistJobProgressThread;
import com.aliyun.jindodata.distjob.util.HadoopUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPOutputStream;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.RemoteIterator;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.JobStatus;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.mapreduce.OutputFormat;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.mapreduce.lib.output.TextOutputFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class JindoJobCluster {

    private static final Logger LOG = LoggerFactory.getLogger(JindoJobCluster.class);

    protected DistJobOptions options;
    /**
     * Null until a submit succeeds; the AtomicReference lets a cancelling thread that calls
     * getAppId see the value set in submitJob.
     */
    private AtomicReference<String> jobId = new AtomicReference<String>(null);

    public String getAppId() {
        return jobId.get();
    }

    public abstract String getJobName(String dirPath);

    public abstract Class<? extends Mapper> getMapperClass();

    // 如果子类实现了不同的输出格式且没有调用 submitJob 字类需要单独设置该值
    public Class<? extends OutputFormat> getOutputFormatClass() {
        return TextOutputFormat.class;
    }

    // 执行 Job
    public void submitJob(DistJobPlan jobPlan) throws IOException {
        DistJobResult result = jobPlan.getTheJob().getJobResult();
        DistJobCallback callback = jobPlan.getTheJob().getJobCallback();

        // Also stored in the field that handleDiff reads, so handleDiff depends on this assignment
        // having run.
        options = jobPlan.getTheJob().getJobOptions();
        Configuration conf = options.getJobConf();

        // 填充动态任务参数
        // 填充输入目录
        // 填充输出目录

        String jobSubDir = jobPlan.getTheJob().getJobManifest().getJobSubdir();
        Path dynamicTaskInDir = new Path(jobSubDir, DistJobPlanner.getTaskInSubDir());
        Path dynamicTaskOutDir = new Path(jobSubDir, DistJobPlanner.getTaskOutSubDir());
        Path tempInputPath = new Path(jobSubDir, "input");
        Path tempOutputPath = new Path(jobSubDir, "output");

        // Input and output left by an earlier run in the same subdirectory are removed first,
        // because FileOutputFormat rejects a job whose output directory already exists.
        HadoopUtils.deleteRecursive(conf, tempInputPath);
        HadoopUtils.deleteRecursive(conf, tempOutputPath);

        conf.set("jindo.distjob.dynamic.input.path", dynamicTaskInDir.toString());
        conf.set("jindo.distjob.dynamic.output.path", dynamicTaskOutDir.toString());
        // These keys travel in the job Configuration: the task total is the number of DistTasks in
        // the plan, and parallelism is the worker count from the options.
        conf.setInt("jindo.distjob.dist.task.total", jobPlan.getDistTasks().size());
        conf.setInt("jindo.distjob.parallelism", options.getNumWorkers());

        // if queue name is addtionally set, just use it.
        if (options.getQueue() != null) {
            conf.set("mapreduce.job.queuename", options.getQueue());
        }
        // if conf timeout is not above 60s, use task timeout as conf timeout
        if (conf.getLong("mapreduce.task.timeout", 60000L) <= 60000L) {
            conf.setLong("mapreduce.task.timeout", options.getTaskTimeOut());
        }

        // use CMS callback if enableCMS
        if (options.isEnableCMS()) {
            // Replaces whatever callback the job carried, so submission, progress and completion
            // are reported to the CMS callback only.
            DistJobCmsCallback cmsCallback = new DistJobCmsCallback();
            cmsCallback.init();
            callback = cmsCallback;
        }

        Job job = null;
        try {
            // Job.getInstance copies conf, so changes made to conf after this line do not reach
            // the submitted job.
            job = Job.getInstance(conf);
        } catch (IOException e) {
            LOG.error("Failed to get job instance " + e.getMessage(), e);
            throw e;
        }
        // The subclass hook runs before the settings that follow. Any jar, name, speculation flag,
        // input format, output types, mapper, reducer count or output format it sets is therefore
        // overwritten.
        setupMrJob(job);

        job.setJarByClass(getClass());
        job.setJobName(getJobName(options.getWorkDir().getDirPath()));
        // 关闭预测执行
        job.setMapSpeculativeExecution(false);
        job.setReduceSpeculativeExecution(false);

        // 填充输入目录 和 输出目录: 动态任务和任务数由自定义 InputFormat 来创建
        try {
            // A failure here is logged and rethrown, so the job is not submitted.
            FileInputFormat.addInputPath(job, tempInputPath);
            FileOutputFormat.setOutputPath(job, tempOutputPath);
        } catch (IOException e) {
            LOG.error("Failed to init job path: " + e.getMessage(), e);
            throw e;
        }

        // 设置自定义 InputFormat: 控制动态任务
        job.setInputFormatClass(DistJobInputFormat.class);
        // 所有子类只有单一的 Text 输出
        job.setOutputKeyClass(Text.class);
        job.setOutputValueClass(Text.class);
        // 由子类实现, Mapper 的实现需要从环境变量中获取到 DistTask
        job.setMapperClass(getMapperClass());
        // 不需要 Reduce
        job.setNumReduceTasks(0);
        // 输出格式由子类决定, 当使用 TextOutputFormat 时, Context 的 write K,V 不应该是 NullWritable
        job.setOutputFormatClass(getOutputFormatClass());

        try {
            // Any failure records the message, deletes jobSubDir and is rethrown unchecked.
            job.submit();
        } catch (ClassNotFoundException | InterruptedException e) {
            LOG.warn("Failed to submit job " + e.getMessage(), e);
            result.setErrorMsg(e.getMessage());
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag that catching InterruptedException cleared.
                Thread.currentThread().interrupt();
            }
            HadoopUtils.deleteRecursiveNoThrow(conf, new Path(jobSubDir));
            throw new RuntimeException("Error running job " + e.getMessage(), e);
        } catch (IOException e) {
            // if submit failed, we need to delete tmp dir
            HadoopUtils.deleteRecursiveNoThrow(conf, new Path(jobSubDir));
            // for submit failed, we need to collect the info to result
            result.setErrorMsg(e.getMessage());
            throw new RuntimeException("Error running job " + e.getMessage(), e);
        }

        DistJobDescriptor descriptor = new DistJobDescriptor();

        // The ID is read only after a successful submit; cancelJob in JindoDistJobService polls
        // getAppId for this value.
        String jobAppId = HadoopUtils.getJobApplicationId(job);
        jobId.set(jobAppId);
        descriptor.setJobId(jobAppId);
        jobPlan.getTheJob().setJobDescriptor(descriptor);

        DistJobProgressThread jobProgressThread = null;
        // The progress thread exists only when there is a callback, and it is interrupted later
        // under the same condition.
        if (callback != null) {
            callback.onJobSubmit(descriptor);
            jobProgressThread = new DistJobProgressThread(conf, callback, descriptor);
            jobProgressThread.start();
        }

        boolean jobSucceeded = false;
        try {
            // Blocks until the job ends while printing progress; handleDiff runs whether the job
            // succeeded or failed, but not when this call throws.
            jobSucceeded = job.waitForCompletion(true);

            // handle diff output code
            handleDiff(conf, jobSubDir);

        } catch (ClassNotFoundException | InterruptedException e) {
            // Not rethrown: jobSucceeded stays false, so the code below sets error code -1 and may
            // replace this message with the job's failure info.
            LOG.warn("Failed to complete job " + e.getMessage(), e);
            result.setErrorMsg(e.getMessage());
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
        } catch (IOException e) {
            // for complete failed, we need to collect the info to result
            result.setErrorMsg(e.getMessage());

            throw new RuntimeException("Error complete job " + e.getMessage(), e);
        } finally {
            // The subdirectory, which holds the manifest, is kept only when status preservation is
            // on, isPreserveDirMetaStatus is false and the mode is not DIFF. Otherwise it is
            // deleted on every exit from the try, including the rethrown IOException.
            if (options instanceof DistCpJobOptions
                    && ((DistCpJobOptions) options).isEnablePreserveStatus()
                    && !((DistCpJobOptions) options).isPreserveDirMetaStatus()
                    && ((DistCpJobOptions) options).getMode() != DistCpMode.DIFF) {
                LOG.info("the manifest file will be used by sync dir meta, will not delete job tmp dir now.");
            } else {
                HadoopUtils.deleteRecursiveNoThrow(conf, new Path(jobSubDir));
                LOG.info("jobId: " + jobAppId + ", jobSubDir: " + jobSubDir + " deleted.");
            }
        }

        if (callback != null) {
            jobProgressThread.interrupt();
        }

        // Counters are recorded for failed jobs as well.
        Map<String, Long> jobCounters = HadoopUtils.getJobCounters(job);
        result.setCounters(jobCounters);

        if (!jobSucceeded) {
            // Any failure gives -1. The message becomes the job's failure info when the status can
            // be read; otherwise it is the message of the status exception.
            result.setErrorCode(-1);

            JobStatus jobStatus = null;
            try {
                jobStatus = job.getStatus();
            } catch (InterruptedException | IOException e) {
                LOG.warn("Failed to get job status " + e.getMessage(), e);
                result.setErrorMsg(e.getMessage());
            }

            if (jobStatus != null) {
                String errorMessage = "The MapReduce job failed: " + jobStatus.getFailureInfo();
                LOG.error(errorMessage);
                result.setErrorMsg(errorMessage);
            }
        } else {
            result.setErrorCode(0);
        }

        if (callback != null) {
            // Runs after the code, message and counters are set, so the callback sees the final
            // result.
            callback.onJobComplete(result);
        }
    }

    protected abstract void setupMrJob(Job job);

    /**
     * Acts only for DistCpJobOptions in DIFF mode with a non-empty subdirectory. File diffs and
     * meta diffs sit under diff/file and diff/meta of that subdirectory and are exported
     * separately.
     */
    private void handleDiff(Configuration conf, String jobSubdir) throws IOException {
        if (!(options instanceof DistCpJobOptions)) {
            return;
        }
        if (((DistCpJobOptions)options).getMode() != DistCpMode.DIFF) {
            return;
        }
        if (StringUtils.isEmpty(jobSubdir)) {
            return;
        }
        Path diffTempPath = new Path(jobSubdir, "diff");
        Path fileDiffPath = new Path(diffTempPath, "file");
        Path metaDiffPath = new Path(diffTempPath, "meta");

        Date now = new Date();
        // Output names carry a local timestamp with second resolution, in the order year, month,
        // day, hour, minute, second.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String time = dateFormat.format(now);
        String fileDiffName = "distcp-diff-file-" + time;
        String metaDiffName = "distcp-diff-meta-" + time;

        writeOutput(conf, fileDiffPath, fileDiffName);
        writeOutput(conf, metaDiffPath, metaDiffName);

    }
    /**
     * Writes every file under diffPath, each followed by a newline, into gzip files named
     * outputName_N.gz. A relative java.io.File name places them in the JVM's working directory,
     * not on the Hadoop file system. A missing diffPath writes nothing, while an existing but
     * empty one still creates an empty _0.gz.
     */
    private void writeOutput(Configuration conf, Path diffPath, String outputName) throws IOException {
        FileSystem fs = diffPath.getFileSystem(conf);
        if (!fs.exists(diffPath)) {
            return;
        }
        long index = 0;
        String fileName = outputName + "_" + index + ".gz";
        File fileDiff = new File(fileName);
        OutputStream diffStream = new GZIPOutputStream(new FileOutputStream(fileDiff));
        RemoteIterator<FileStatus> iter = fs.listStatusIterator(diffPath);
        // Records per output file, default 100000: with 250000 listed files, _0.gz and _1.gz get
        // 100000 records each and _2.gz gets 50000.
        long perFileNum = conf.getLong("jindo.distjob.diff.records.per.file",
                100000);
        long numberOfRecords = 0;
        try {
            while(iter.hasNext()) {
                // The check runs before the next entry is read, so a new part file is opened only
                // when another record exists.
                if (numberOfRecords >= perFileNum) {
                    diffStream.close();
                    index += 1;
                    numberOfRecords = 0;
                    fileName = outputName + "_" + index + ".gz";
                    fileDiff = new File(fileName);
                    diffStream = new GZIPOutputStream(new FileOutputStream(fileDiff));
                }
                FileStatus fileStatus = iter.next();
                FSDataInputStream instream = fs.open(fileStatus.getPath());
                // Reads the whole file into one buffer sized by its length, using a positional
                // read from offset 0.
                int size = (int)fileStatus.getLen();
                byte[] buffer = new byte[size];
                try {
                    instream.readFully(0, buffer);
                } finally {
                    instream.close();
                }
                diffStream.write(buffer);
                String outLine = "\n";
                diffStream.write(outLine.getBytes("utf-8"));
            numberOfRecords += 1;
        }
        } finally {
            // Closes the last open part; earlier parts were closed at each rollover.
            diffStream.close();
        }
        LOG.info("the remain file has been write to the File : " + outputName);
    }
}
