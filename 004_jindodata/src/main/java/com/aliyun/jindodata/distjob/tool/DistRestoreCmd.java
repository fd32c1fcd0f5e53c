/*
 * Restores objects under a path. `processOptions` reads -path, -days and -tmp, and
 * `formatDistJobRequest` copies them with the configuration into a `DistRestoreRequest`. `execute`
 * then has a `DistRestoreService` build its jobs and run each in turn.
 */
package com.aliyun.jindodata.distjob.tool;

import com.aliyun.jindodata.distapp.restore.DistRestoreRequest;
import com.aliyun.jindodata.distapp.restore.DistRestoreService;
import com.aliyun.jindodata.distjob.job.JindoDistJob;
import org.apache.hadoop.fs.shell.CommandFormat;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;

public class DistRestoreCmd extends DistJobCmd {
    public static final String NAME = "restore";

    public static final String USAGE = "-workDir <workDir> [-i|c] <path> ...";

    public static final String DESCRIPTION =
            "Archive commands. Store the objects under dir to Archive, IA(Infrequent Access) or Cold Archive " +
                    "storage class.\n" +
                    "[-i] store the file or directory to IA(Infrequent Access) storage class.\n" +
                    "[-c] store the file or directory to Cold Archive storage class.\n" +
                    "Default store objects under dir to Archive storage class.\n";

    public static void registerCommands(DistJobCmdFactory factory) {
        factory.addClass(DistRestoreCmd.class, "-restore");
    }

    private final String OPTION_PATH = "path";
    private final String OPTION_DAYS = "days";
    private final String OPTION_TEMP_DIR = "tmp";

    /**
     * Stays 1 unless -days gives a whole number from 1 to 7.
     */
    private int days = 1;
    private String path;

    @Override
    public void formatDistJobRequest() {
        DistRestoreRequest distRestoreRequest = new DistRestoreRequest();
        distRestoreRequest.setPath(path);
        distRestoreRequest.setDays(days);
        if (! StringUtils.isEmpty(workTempDir)) {
            distRestoreRequest.setWorkTempDir(workTempDir);
        }
        distRestoreRequest.setConf(getConf());
        this.request = distRestoreRequest;
    }

    @Override
    public void processOptions() {
        CommandFormat cf = new CommandFormat(0, Integer.MAX_VALUE);
        cf.addOptionWithValue(OPTION_PATH);
        cf.addOptionWithValue(OPTION_DAYS);
        cf.addOptionWithValue(OPTION_TEMP_DIR);
        cf.parse(options);
        // Not checked here; when -path is absent, a null path goes into the request.
        path =  cf.getOptValue(OPTION_PATH);

        String daysVal =  cf.getOptValue(OPTION_DAYS);
        // Example: "-days 3" sets 3, while "-days 8" and "-days x" both fail with
        // IllegalArgumentException; an empty value leaves the default 1.
        if (daysVal != null && ! daysVal.isEmpty()) {
            try {
                days = Integer.parseInt(daysVal);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("-days option should set a integer between 1 and 7", e);
            }
            if (days < 1 || days > 7) {
                throw new IllegalArgumentException("-days option should set a integer between 1 and 7");
            }
        }
        // Replaces any work directory set before, with null when -tmp is absent;
        // `formatDistJobRequest` then skips setting it on the request.
        workTempDir = cf.getOptValue(OPTION_TEMP_DIR);
    }

    @Override
    public int execute() throws IOException {
        DistRestoreService service = new DistRestoreService();
        service.buildAllJobs(request);
        // Jobs run one after another; an IOException from any job ends the command, so 0 is
        // returned only when all finish.
        for (JindoDistJob job : service.getAllJobs()) {
            service.runJob(job);
        }
        return 0;
    }
}
