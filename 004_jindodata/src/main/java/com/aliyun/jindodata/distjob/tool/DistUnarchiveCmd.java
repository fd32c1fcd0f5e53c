/*
 * Moves objects under a path to another storage class. `processOptions` maps the -i and -a flags
 * to a storage class name and reads the path and -tmp. `formatDistJobRequest` packs them into a
 * `DistArchiveRequest`, and `execute` has a `DistUnarchiveService` build its jobs and run each in
 * turn.
 */
package com.aliyun.jindodata.distjob.tool;

import com.aliyun.jindodata.distapp.archive.DistArchiveRequest;
import com.aliyun.jindodata.distapp.unarchive.DistUnarchiveService;
import com.aliyun.jindodata.distjob.job.JindoDistJob;
import org.apache.hadoop.fs.shell.CommandFormat;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;

public class DistUnarchiveCmd extends DistJobCmd {
    public static final String NAME = "unarchive";

    public static final String USAGE = "-workDir <workDir> [-i|c] <path> ...";

    public static final String DESCRIPTION =
            "Archive commands. Store the objects under dir to Archive, IA(Infrequent Access) or Cold Archive " +
                    "storage class.\n" +
                    "[-i] store the file or directory to IA(Infrequent Access) storage class.\n" +
                    "[-c] store the file or directory to Cold Archive storage class.\n" +
                    "Default store objects under dir to Archive storage class.\n";

    public static void registerCommands(DistJobCmdFactory factory) {
        factory.addClass(DistUnarchiveCmd.class, "-unarchive");
    }

    private final String OPTION_PATH = "path";
    private final String OPTION_INFREQUENT = "i";
    private final String OPTION_ARCHIVE = "a";
    private final String OPTION_TEMP_DIR = "tmp";

    /**
     * Flags from -i and -a; at most one may be set.
     */
    private boolean infre = false;
    private boolean archive = false;
    /**
     * Result of the flags: -i gives "IA", -a gives "Archive", and neither gives "Standard".
     */
    private String storageClass = "Standard";
    private String path;

    @Override
    public void formatDistJobRequest() {
        DistArchiveRequest archiveRequest = new DistArchiveRequest();
        archiveRequest.setPath(path);
        if (! StringUtils.isEmpty(workTempDir)) {
            archiveRequest.setWorkTempDir(workTempDir);
        }
        archiveRequest.setConf(getConf());
        archiveRequest.setStorageClass(storageClass);
        this.request = archiveRequest;
    }

    @Override
    public void processOptions() {
        // i and a are declared as flags without values, alongside the two options that take one.
        CommandFormat cf = new CommandFormat(0, Integer.MAX_VALUE,
                OPTION_INFREQUENT, OPTION_ARCHIVE);
        cf.addOptionWithValue(OPTION_PATH);
        cf.addOptionWithValue(OPTION_TEMP_DIR);
        cf.parse(options);
        path =  cf.getOptValue(OPTION_PATH);
        if (path == null && !options.isEmpty()) {
            path = options.get(0);
        }
        infre = cf.getOpt(OPTION_INFREQUENT);
        archive = cf.getOpt(OPTION_ARCHIVE);
        // Both flags together are rejected before any request is built.
        if (infre && archive) {
            throw new IllegalArgumentException("Incompatible options: i and a");
        } else if (infre) {
            storageClass = "IA";
        } else if (archive) {
            storageClass = "Archive";
        } else {
            storageClass = "Standard";
        }
        // Replaces any work directory set before, with null when -tmp is absent;
        // `formatDistJobRequest` then skips setting it.
        workTempDir = cf.getOptValue(OPTION_TEMP_DIR);
    }

    @Override
    public int execute() throws IOException {
        DistUnarchiveService service = new DistUnarchiveService();
        service.buildAllJobs(request);
        // Jobs run one after another; an IOException from any job ends the command.
        for (JindoDistJob job : service.getAllJobs()) {
            service.runJob(job);
        }
        return 0;
    }
}
