/*
 * Parses the distcp command line into fields, validates them, packs them into a DistCpRequest and
 * runs the copy through DistCpService. processOptions must run first. It fills the fields, some of
 * them inherited from DistJobCmd such as numWorkers and the matcher files, and rejects bad values
 * with IllegalArgumentException. formatDistJobRequest then copies those fields into a request kept
 * in the inherited request field. execute hands that request to a new DistCpService and returns
 * the service's error code as the command's exit code. setPolicy and setHadoopConf normalise two
 * of the options while they are parsed.
 */
package com.aliyun.jindodata.distcp;

import com.aliyun.jindodata.distjob.request.DistJobResponse;
import com.aliyun.jindodata.distjob.tool.DistJobCmd;
import com.aliyun.jindodata.distjob.tool.DistJobCmdFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.apache.hadoop.fs.shell.CommandFormat;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.util.LinkedList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.fs.Path;

// -------------------------------------
// command line
// -------------------------------------

public class DistCpCmd extends DistJobCmd {
    private final static Log log = LogFactory.getLog(DistCpCmd.class);
    /**
     * Hands this class to the factory under the command word "-cp".
     */
    public static void registerCommands(DistJobCmdFactory factory) {
        factory.addClass(DistCpCmd.class, "-cp");
    }

    public static final String NAME = "cp";

    /**
     * Names here carry two dashes while the OPTION_ constants below carry one. Hadoop's
     * CommandFormat strips a single leading dash from each argument before looking it up, so
     * "--src" typed on the command line matches the key "-src".
     */
    public static final String USAGE = "--src <srcDir> --dest <destDir> --bandWidth <bandWidth> --codec <codec> "
            +"--policy <policy> --filters <filters> --srcPrefixesFile <prefixes> --parallelism <parallelism> "
            +"--jobBatch <jobBatch> --taskBatch <taskBatch> --taskSerializeConcurrency <taskSerializeConcurrency> "
            +"--taskSplitMode <taskSplitMode> --sizePerTask <sizePerTask> --tmp <tmpDir> "
            +"--hadoopConf <key=value> --disableChecksum --deleteOnSuccess --enableTransaction "
            +"--ignore --enableCMS --diff --update --preserveMeta";
    public static final String DESCRIPTION = "distcp command.";
    private final String OPTION_SRC_DIR = "-src";
    private final String OPTION_DEST_DIR = "-dest";
    private final String OPTION_DIST_CP_REQUEST_FILE = "-distCpRequestFile";
    private final String OPTION_BANDWIDTH_LIMIT = "-bandWidth";
    private final String OPTION_OUTPUT_CODEC = "-codec";
    private final String OPTION_DISABLE_CHECKSUM = "-disableChecksum";
    private final String OPTION_DELETE_ON_SUCCESS = "-deleteOnSuccess";
    private final String OPTION_ENABLE_TRANSACTION = "-enableTransaction";
    private final String OPTION_STORAGE_CLASS = "-policy";
    private final String OPTION_DIFF = "-diff";
    private final String OPTION_UPDATE = "-update";
    private final String OPTION_OVERWRITE = "-overwrite";
    private final String OPTION_IGNORE_FAILURES = "-ignore";
    private final String OPTION_ENABLE_CMS = "-enableCMS";
    private final String OPTION_FILTERS = "-filters";
    private final String OPTION_SRC_PREFIXES_FILE = "-srcPrefixesFile";
    private final String OPTION_PARALLELISM = "-parallelism";
    private final String OPTION_JOB_BATCH = "-jobBatch";
    private final String OPTION_TASK_BATCH = "-taskBatch";
    private final String OPTION_TASK_SERIALIZE_CONCURRENCY = "-taskSerializeConcurrency";
    private final String OPTION_TASK_SPLIT_MODE = "-taskSplitMode";
    private final String OPTION_SIZE_PER_TASK = "-sizePerTask";
    private final String OPTION_TEMP_DIR = "-tmp";
    private final String OPTION_HADOOP_CONF_DIR = "-hadoopConf";
    private final String OPTION_PRESERVER_META = "-preserveMeta";
    private final String OPTION_SYNC_SOURCE_DELETE = "-syncSourceDelete";


    /**
     * outputCodec starts as "keep", but processOptions overwrites it with the raw option value,
     * which is null when --codec is absent. formatDistJobRequest skips a null or empty codec, so
     * the request then keeps its own default.
     */
    private String outputCodec = "keep";
    private boolean disableChecksum = false;
    private boolean deleteOnSuccess = false;
    private boolean enabledTransaction = false;

    private String srcDir;
    private String destDir;
    private String distCpRequestFile;

    /**
     * Empty means no policy. It holds the raw --policy value, which setPolicy replaces with the
     * canonical spelling when the name is recognised.
     */
    private String storageClass = "";
    /**
     * Stays -1 when --bandWidth is not given, and goes to the request unchanged.
     */
    private int bandWidthLimit = -1;
    private DistCpMode mode = DistCpMode.COPY;
    private boolean preserveMeta = false;

    private boolean syncSourceDeleteOnDest = false;
    /**
     * Defaults come from DistCpJobOptions, so the command and the job options start from the same
     * values.
     */
    private int taskSerializeConcurrency = DistCpJobOptions.DEFAULT_TASK_SERIALIZE_CONCURRENCY;
    private DistCpTaskSplitMode taskSplitMode = DistCpTaskSplitMode.HYBRID;
    private long sizePerTask = DistCpJobOptions.DEFAULT_SIZE_PER_TASK;

    /**
     * Overrides the base getter and setter with the batchPerTask field declared below, whose
     * default is 10. setBatchPerTask does no range check; processOptions rejects values of zero or
     * less.
     */
    @Override
    public int getBatchPerTask() {
        return batchPerTask;
    }

    @Override
    public void setBatchPerTask(int batchPerTask) {
        this.batchPerTask = batchPerTask;
    }

    private int batchPerTask = 10;

    /**
     * Reads every option from the inherited options list. Either both --src and --dest or
     * --distCpRequestFile must be present. Each numeric option keeps its default when absent and
     * throws IllegalArgumentException when it does not parse. taskBatch, taskSerializeConcurrency
     * and sizePerTask must also be positive. The path checks and --hadoopConf parsing come last.
     */
    @Override
    public void processOptions() {
        // The first two arguments allow any number of positional arguments. The names that follow
        // are boolean flags read with getOpt. addOptionWithValue below registers options that take
        // a value; these are read with getOptValue, which gives null when the option is absent.
        CommandFormat cf = new CommandFormat(0, Integer.MAX_VALUE,
                OPTION_DISABLE_CHECKSUM,
                OPTION_DELETE_ON_SUCCESS,
                OPTION_ENABLE_TRANSACTION,
                OPTION_IGNORE_FAILURES,
                OPTION_ENABLE_CMS,
                OPTION_OVERWRITE,
                OPTION_DIFF,
                OPTION_UPDATE,
                OPTION_PRESERVER_META,
                OPTION_SYNC_SOURCE_DELETE);
        cf.addOptionWithValue(OPTION_SRC_DIR);
        cf.addOptionWithValue(OPTION_DEST_DIR);
        cf.addOptionWithValue(OPTION_DIST_CP_REQUEST_FILE);
        cf.addOptionWithValue(OPTION_BANDWIDTH_LIMIT);
        cf.addOptionWithValue(OPTION_OUTPUT_CODEC);
        cf.addOptionWithValue(OPTION_STORAGE_CLASS);
        cf.addOptionWithValue(OPTION_FILTERS);
        cf.addOptionWithValue(OPTION_SRC_PREFIXES_FILE);
        cf.addOptionWithValue(OPTION_PARALLELISM);
        cf.addOptionWithValue(OPTION_JOB_BATCH);
        cf.addOptionWithValue(OPTION_TASK_BATCH);
        cf.addOptionWithValue(OPTION_TASK_SERIALIZE_CONCURRENCY);
        cf.addOptionWithValue(OPTION_TASK_SPLIT_MODE);
        cf.addOptionWithValue(OPTION_SIZE_PER_TASK);
        cf.addOptionWithValue(OPTION_TEMP_DIR);
        cf.addOptionWithValue(OPTION_HADOOP_CONF_DIR);
        cf.parse(options);

        srcDir = cf.getOptValue(OPTION_SRC_DIR);
        destDir = cf.getOptValue(OPTION_DEST_DIR);
        distCpRequestFile = cf.getOptValue(OPTION_DIST_CP_REQUEST_FILE);
        String bandWidthLimitString = cf.getOptValue(OPTION_BANDWIDTH_LIMIT);

        // Example: --src /a with neither --dest nor --distCpRequestFile throws, while
        // --distCpRequestFile alone passes this check.
        if ((StringUtils.isEmpty(srcDir) || StringUtils.isEmpty(destDir))
                && StringUtils.isEmpty(distCpRequestFile)) {
            throw new IllegalArgumentException("srcDir, destDir or distCpRequestFile are null");
        } else {
            // Example: --bandWidth 100 gives 100, --bandWidth 10MB throws, and an absent option
            // leaves -1.
            if (!StringUtils.isEmpty(bandWidthLimitString)) {
                try {
                    bandWidthLimit = Integer.parseInt(bandWidthLimitString);
                } catch (NumberFormatException n) {
                    throw new IllegalArgumentException("illegal bandWidthLimit parameter");
                }
            }

            outputCodec = cf.getOptValue(OPTION_OUTPUT_CODEC);
            disableChecksum = cf.getOpt(OPTION_DISABLE_CHECKSUM);
            enableCMS = cf.getOpt(OPTION_ENABLE_CMS);
            // setPolicy only logs an unrecognised value, so in that case storageClass keeps the
            // raw string read here.
            storageClass = cf.getOptValue(OPTION_STORAGE_CLASS);
            if (!StringUtils.isEmpty(storageClass)) {
                setPolicy(storageClass);
            }


            // The checks run in order and each later one wins, so overwrite beats update, update
            // beats diff, and diff beats copy. For example, --diff --update gives UPDATE.
            boolean diff = cf.getOpt(OPTION_DIFF);
            boolean overwrite = cf.getOpt(OPTION_OVERWRITE);
            boolean update = cf.getOpt(OPTION_UPDATE);
            // Reset on every parse, so a call with none of the three flags yields COPY.
            mode = DistCpMode.COPY;
            if (diff) {
                mode = DistCpMode.DIFF;
            }
            if (update) {
                mode = DistCpMode.UPDATE;
            }
            if (overwrite) {
                mode = DistCpMode.OVERWRITE;
            }

            deleteOnSuccess = cf.getOpt(OPTION_DELETE_ON_SUCCESS);
            enabledTransaction = cf.getOpt(OPTION_ENABLE_TRANSACTION);
            ignoreFailures = cf.getOpt(OPTION_IGNORE_FAILURES);
            workTempDir = cf.getOptValue(OPTION_TEMP_DIR);
            // numWorkers and batchPerJob are inherited fields and get no range check here.
            String numWorkersString = cf.getOptValue(OPTION_PARALLELISM);
            if (!StringUtils.isEmpty(numWorkersString)) {
                try {
                    numWorkers = Integer.parseInt(numWorkersString);

                } catch (NumberFormatException n) {
                    throw new IllegalArgumentException("illegal --parallelism parameter with " + numWorkers);
                }
            }
            String jobBatchString = cf.getOptValue(OPTION_JOB_BATCH);
            if (!StringUtils.isEmpty(jobBatchString)) {
                try {
                    batchPerJob = Integer.parseInt(jobBatchString);

                } catch (NumberFormatException n) {
                    throw new IllegalArgumentException("illegal --jobBatch parameter with " + batchPerJob);
                }
            }
            String taskBatchString = cf.getOptValue(OPTION_TASK_BATCH);
            if (!StringUtils.isEmpty(taskBatchString)) {
                try {
                    batchPerTask = Integer.parseInt(taskBatchString);
                } catch (NumberFormatException n) {
                    throw new IllegalArgumentException("illegal --taskBatch parameter with " + batchPerTask);
                }
            }
            // Runs whether or not --taskBatch was given, so it also rejects a non-positive value
            // already held in batchPerTask.
            if(batchPerTask <= 0) {
                throw new IllegalArgumentException("illegal --taskBatch parameter with " + batchPerTask);
            }
            String taskSerializeConcurrencyString = cf.getOptValue(OPTION_TASK_SERIALIZE_CONCURRENCY);
            if (!StringUtils.isEmpty(taskSerializeConcurrencyString)) {
                try {
                    taskSerializeConcurrency = Integer.parseInt(taskSerializeConcurrencyString);
                } catch (NumberFormatException n) {
                    throw new IllegalArgumentException("illegal --taskSerializeConcurrency parameter with "
                            + taskSerializeConcurrency);
                }
            }
            if (taskSerializeConcurrency <= 0) {
                throw new IllegalArgumentException("illegal --taskSerializeConcurrency parameter with "
                        + taskSerializeConcurrency);
            }
            // Left at HYBRID when the option is absent.
            String taskSplitModeString = cf.getOptValue(OPTION_TASK_SPLIT_MODE);
            if (!StringUtils.isEmpty(taskSplitModeString)) {
                taskSplitMode = DistCpTaskSplitMode.fromString(taskSplitModeString);
            }
            // Example: --sizePerTask 134217728 gives that value. 0 or a negative number parses
            // fine but is rejected just below.
            String sizePerTaskString = cf.getOptValue(OPTION_SIZE_PER_TASK);
            if (!StringUtils.isEmpty(sizePerTaskString)) {
                try {
                    sizePerTask = Long.parseLong(sizePerTaskString);
                } catch (NumberFormatException n) {
                    throw new IllegalArgumentException("illegal --sizePerTask parameter with " + sizePerTask);
                }
            }
            if (sizePerTask <= 0) {
                throw new IllegalArgumentException("illegal --sizePerTask parameter with " + sizePerTask);
            }

            // --filters feeds the inherited exclude matcher file and --srcPrefixesFile the include
            // matcher file; each is null when its option is absent.
            excludeMatcherFile = cf.getOptValue(OPTION_FILTERS);
            includeMatcherFile = cf.getOptValue(OPTION_SRC_PREFIXES_FILE);
            preserveMeta = cf.getOpt(OPTION_PRESERVER_META);
            syncSourceDeleteOnDest = cf.getOpt(OPTION_SYNC_SOURCE_DELETE);
            // Runs after deleteOnSuccess has been read, because the dest-under-src check depends
            // on it.
            checkSrcAndDestDir();
            String hadoopConf = cf.getOptValue(OPTION_HADOOP_CONF_DIR);
            if (!StringUtils.isEmpty(hadoopConf)) {
                setHadoopConf(hadoopConf);
            }

        }
    }

    /**
     * Maps a case-insensitive policy name onto one canonical spelling; for example, "coldarchive"
     * or "COLDARCHIVE" becomes "ColdArchive", which is then stored in storageClass. Each if tests
     * the value as possibly rewritten by an earlier one. That does no harm, because no canonical
     * name matches a later case-insensitive test. Any other name is only logged, and storageClass
     * is left as it was.
     */
    private void setPolicy(String policy) {
        if("standard".equalsIgnoreCase(policy)) {
            policy = "Standard";
        }
        if("ia".equalsIgnoreCase(policy)) {
            policy = "IA";
        }
        if("archive".equalsIgnoreCase(policy)) {
            policy = "Archive";
        }
        if("coldarchive".equalsIgnoreCase(policy)) {
            policy = "ColdArchive";
        }
        if("deepcoldarchive".equalsIgnoreCase(policy)) {
            policy = "DeepColdArchive";
        }

        if("Standard".equals(policy) || "IA".equals(policy) || "Archive".equals(policy)
                || "ColdArchive".equals(policy) || "DeepColdArchive".equals(policy)) {
            storageClass = policy;
        } else {
            log.info("please use the correct policy type for Standard, IA, Archive, ColdArchive, DeepColdArchive");
        }
    }

    /**
     * Copies the parsed fields into a new DistCpRequest and stores it in the inherited request
     * field, which execute reads. It must therefore run after processOptions and before execute.
     * Optional strings are set only when non-empty, so the request keeps its own defaults for
     * absent ones.
     */
    @Override
    public void formatDistJobRequest() {
        DistCpRequest cpRequest = new DistCpRequest();

        cpRequest.setSrcDir(this.srcDir);
        cpRequest.setDestDir(this.destDir);
        if (!StringUtils.isEmpty(distCpRequestFile)) {
            cpRequest.setDistCpRequestFile(distCpRequestFile);
        }
        cpRequest.setBandWidthLimit(bandWidthLimit);
        cpRequest.setConf(this.getConf());
        if (!StringUtils.isEmpty(workTempDir)) {
            cpRequest.setWorkTempDir(workTempDir);
        }
        if (!StringUtils.isEmpty(outputCodec)) {
            cpRequest.setOutputCodec(outputCodec);
        }

        cpRequest.setEnableCMS(enableCMS);
        cpRequest.setDisableChecksum(disableChecksum);
        cpRequest.setEnablePreserveMetaStatus(preserveMeta);
        cpRequest.setSyncSourceDeleteOnDest(syncSourceDeleteOnDest);

        cpRequest.setMode(mode);

        // Transaction mode wins: when both flags are on, deleteOnSuccess is cleared both here and
        // in the request. checkSrcAndDestDir already ran in processOptions with deleteOnSuccess
        // still true, so a dest under src was rejected before reaching this point.
        if (enabledTransaction && deleteOnSuccess) {
            deleteOnSuccess = false;
            log.info("enabledTransaction and deleteOnSuccess cannot be both set to true. Disabling deleteOnSuccess.");
        }
        cpRequest.setDeleteOnSuccess(deleteOnSuccess);
        cpRequest.setEnableTransaction(enabledTransaction);

        if (!StringUtils.isEmpty(storageClass)) {
            cpRequest.setStorageClass(storageClass);
        }

        cpRequest.setIgnoreFailures(this.isIgnoreFailures());
        cpRequest.setNumWorkers(this.getNumWorkers());
        cpRequest.setBatchPerJob(this.getBatchPerJob());
        cpRequest.setBatchPerTask(this.getBatchPerTask());
        cpRequest.setTaskSerializeConcurrency(taskSerializeConcurrency);
        cpRequest.setTaskSplitMode(taskSplitMode);
        cpRequest.setSizePerTask(sizePerTask);

        cpRequest.setEnableCMS(this.isEnableCMS());

        if (!StringUtils.isEmpty(includeMatcherFile)) {
            cpRequest.setIncludeMatcherFile(this.getIncludeMatcherFile());
        }

        if (!StringUtils.isEmpty(excludeMatcherFile)) {
            cpRequest.setExcludeMatcherFile(this.getExcludeMatcherFile());
        }

        // Holds the pairs that setHadoopConf collected from --hadoopConf, or whatever the
        // inherited map held before if none were given.
        cpRequest.setHadoopConf(hadoopConfMap);

        this.request = cpRequest;
    }

    /**
     * Requires both paths to be absolute and different. With deleteOnSuccess, dest must not lie
     * under src.
     */
    public void checkSrcAndDestDir() {
        Path srcPath = new Path(srcDir);
        Path destPath = new Path(destDir);
        if (!srcPath.isAbsolute()) {
            throw new IllegalArgumentException("Source path must be absolute");
        }
        if (!destPath.isAbsolute()) {
            throw new IllegalArgumentException("Destination path must be absolute");
        }
        // Compares the Path string forms; for example, /data/a against /data/b passes, while
        // /data/a against /data/a throws.
        if (srcPath.toString().equals(destPath.toString())) {
            throw new IllegalArgumentException("the srcPath is same as destPath and don't need to do distcp work");
        }
        if (isUnder(destPath, srcPath) && deleteOnSuccess) {
            throw new IllegalArgumentException("can't delete the src files because the dest is under src");
        }
    }

    /**
     * Expects a JSON array of "key=value" strings, such as ["fs.a=1","fs.b=x"], and puts each pair
     * into the inherited hadoopConfMap. An entry that does not split into exactly two parts on "="
     * is skipped. So "k=a=b" gives three parts, and "k=" gives one because split drops the
     * trailing empty part; both are ignored. Malformed JSON makes Gson throw.
     */
    public void setHadoopConf(String hadoopConf) {
        Gson gson = new Gson();
        if (!StringUtils.isEmpty(hadoopConf)) {
            LinkedList<String> hadoopConfs = gson.fromJson(hadoopConf,
                    new TypeToken<LinkedList<String>>(){}.getType());
            if (hadoopConfs.size() > 0) {
                for (int i = 0; i < hadoopConfs.size(); i++) {
                    String confVal = hadoopConfs.get(i);
                    String[] kvPair = confVal.split("=");
                    if (kvPair.length == 2) {
                        hadoopConfMap.put(kvPair[0], kvPair[1]);
                    }
                }
            }
        }
    }

    /**
     * Builds all jobs from request, runs them, and then cancels them in a finally block whether
     * the run succeeded or threw. An interrupt during cancel is logged and swallowed. If
     * runAllJobs throws, the exception propagates after cancellation and no result is collected.
     * Otherwise the collected error code becomes the return value, with 0 meaning success.
     */
    @Override
    public int execute() throws IOException {

        DistCpService service = new DistCpService();

        // request must already be set by formatDistJobRequest; this method does not build it.
        service.buildAllJobs(request);

        try {
            service.runAllJobs();
        } finally {
            try {
                service.cancelAllJobs();
            } catch (InterruptedException ignored) {
                log.error("Interrupted during cancelAllJobs");
            }
        }

        DistJobResponse response  = service.collectAllJobResult();

        // Any non-zero code from the response is passed through unchanged as the command's exit
        // code.
        if (response.getErrorCode() != 0) {
            log.error("JindoDistCp job exit with " + response.getErrorCode());
            return response.getErrorCode();
        }

        log.info("JindoDistCp job exit with 0");
        return 0;
    }

    @Override
    public String getUsage() {
        String usage = USAGE;
        return usage.isEmpty() ? "" : usage;
    }
}
