/*
 * Turns audit logs into a directory change log. `processOptions` takes the audit log directory,
 * the change log directory and an optional start time. `formatDistJobRequest` wraps them in a
 * `ChangeLogRequest`, and `execute` has a `ChangeLogService` build its jobs and run them one after
 * another. The work directory is derived as a tmp folder beside the change log directory, and the
 * start time becomes the request's last batch time.
 */
package com.aliyun.jindodata.distjob.tool;

import com.aliyun.jindodata.distapp.hdfschangelog.ChangeLogRequest;
import com.aliyun.jindodata.distapp.hdfschangelog.ChangeLogService;
import com.aliyun.jindodata.distjob.job.JindoDistJob;
import org.apache.hadoop.fs.shell.CommandFormat;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DistMkChangeLogCmd extends DistJobCmd {

    public static final String NAME = "mkChangeLog";
    public static final String USAGE = "-auditLogDir <logDir> -changeLogDir <path> ...";
    public static final String DESCRIPTION =  "The command to convert audit log into dir change log";

    public static void registerCommands(DistJobCmdFactory factory) {
        factory.addClass(DistMkChangeLogCmd.class, "-mkChangeLog");
    }

    private final String OPTION_AUDIT_LOG_DIR = "auditLogDir";

    private final String OPTION_DIR_CHANGE_LOG_DIR = "changeLogDir";

    private final String OPTION_START_TIME = "startTime";

    private String auditLogDir = "";

    private String changeLogDir = "";

    /**
     * Milliseconds since the epoch of -startTime; stays 0 when the option is absent.
     */
    private long lastBatchTime = 0;

    private static final Logger LOG = LoggerFactory.getLogger(
            DistMkChangeLogCmd.class);


    /**
     * -startTime must match this pattern, with a dash between date and hour; it is read in the
     * JVM's default time zone.
     */
    static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");

    @Override
    public void formatDistJobRequest() {
        ChangeLogRequest changeLogRequest = new ChangeLogRequest();
        changeLogRequest.setConf(getConf());
        changeLogRequest.setAuditLogPath(auditLogDir);
        changeLogRequest.setChangeLogPath(changeLogDir);
        changeLogRequest.setWorkTempDir(workTempDir);
        // Provisional; `execute` sets the batch time again just before the jobs are built.
        changeLogRequest.setBatchTime(new Date().getTime());
        this.request = changeLogRequest;
    }

    @Override
    public void processOptions() {
        CommandFormat cf = new CommandFormat(0, Integer.MAX_VALUE);
        cf.addOptionWithValue(OPTION_AUDIT_LOG_DIR);
        cf.addOptionWithValue(OPTION_DIR_CHANGE_LOG_DIR);
        cf.addOptionWithValue(OPTION_START_TIME);
        cf.parse(options);
        auditLogDir = cf.getOptValue(OPTION_AUDIT_LOG_DIR);
        changeLogDir = cf.getOptValue(OPTION_DIR_CHANGE_LOG_DIR);
        // Both directories are required; a missing or empty value stops the command before any
        // request is built.
        if (StringUtils.isEmpty(auditLogDir)
                || StringUtils.isEmpty(changeLogDir)) {
            throw new IllegalArgumentException("Incompatible options: "
                    + OPTION_AUDIT_LOG_DIR + " and "
                    + OPTION_DIR_CHANGE_LOG_DIR + " cannot be null");
        }

        this.workTempDir = getParentPath(changeLogDir) + "/tmp";

        String startTimeString = cf.getOptValue(OPTION_START_TIME);

        if (!StringUtils.isEmpty(startTimeString)) {
            try {
                // A string the pattern cannot read is reported as an IllegalArgumentException
                // quoting the text given.
                Date time = df.parse(startTimeString);
                lastBatchTime = time.getTime();
            } catch (ParseException exception) {
                throw new IllegalArgumentException("Invalid parameter. Invalid data time format: " + startTimeString);
            }

        }
    }

    @Override
    public int execute() throws IOException {
        ChangeLogRequest changeLogRequest = (ChangeLogRequest)request;
        // `lastBatchTime` reaches the request only here, not in `formatDistJobRequest`, and the
        // batch time is refreshed to the moment execution starts.
        changeLogRequest.setLastBatchTime(lastBatchTime);
        changeLogRequest.setBatchTime(new Date().getTime());

        ChangeLogService service = new ChangeLogService();
        service.buildAllJobs(request);
        // Jobs run one at a time in the order the service returns them; an IOException from any
        // job ends the command.
        for (JindoDistJob job : service.getAllJobs()) {
            service.runJob(job);
        }
        return 0;
    }

    /**
     * Drops one trailing slash, then everything from the last remaining slash. A path with no
     * slash comes back unchanged, so "change" yields workTempDir "change/tmp".
     */
    private String getParentPath(String path) {
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        int lastPartIndex = path.lastIndexOf("/");
        if (lastPartIndex != -1) {
            path = path.substring(0, lastPartIndex);
        }
        return path;
    }
}
