/*
 * Turns restore settings into job options: either one job for the single path with the current
 * days value, or, when a request file is set instead, one job per line of that file, where a line
 * holds a path and an optional days value separated by a space. Each job gets a work directory
 * with include and exclude matchers plus the worker count, batch size, temp dir and ignore-failure
 * setting. When neither a path nor a request file is set, buildJobOptions returns null.
 */
package com.aliyun.jindodata.distapp.restore;

import com.aliyun.jindodata.distjob.job.DistJobOptions;
import com.aliyun.jindodata.distjob.request.DistJobRequest;
import com.aliyun.jindodata.distjob.request.WorkDir;
import com.aliyun.jindodata.distjob.request.WorkFileMatcher;
import com.aliyun.jindodata.distjob.request.WorkFileRegexMatcher;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DistRestoreRequest extends DistJobRequest {
    private static final Logger LOG = LoggerFactory.getLogger(DistRestoreRequest.class);
    /**
     * Defaults to 1; values parsed from the request file are checked against 1 to 7, while setDays
     * applies no check.
     */
    private int days = 1;
    private String path;
    private String distArchiveRequestFile = null;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public List<DistJobOptions> buildJobOptions() {
        List<DistJobOptions> distJobOptionsList = new ArrayList<>();
        // A non-empty path takes precedence, and the request file is then not read.
        if (!StringUtils.isEmpty(this.path)) {
            distJobOptionsList.add(buildJobOption(getConf(), this.path, days));
            return distJobOptionsList;
        }
        else if (distArchiveRequestFile != null) {
            Path distEchoRequestPath = new Path(distArchiveRequestFile);

            // get filesystem
            FileSystem fs = null;
            try {
                fs = distEchoRequestPath.getFileSystem(getConf());
            } catch (IOException e) {
                LOG.error("Failed to get filesystem, path: " + distArchiveRequestFile + " " + e.getMessage(), e);
                // Failures to reach or open the request file are logged and yield an empty list
                // rather than an exception, unlike a bad days value, which throws.
                return distJobOptionsList;
            }

            // open file
            FSDataInputStream in = null;
            try {
                in = fs.open(distEchoRequestPath);
            } catch (FileNotFoundException e) {
                LOG.error("file not found, path: " + distEchoRequestPath + " " + e.getMessage(), e);
                return distJobOptionsList;
            } catch (IOException e) {
                LOG.error("Failed to open file, path: " + distEchoRequestPath + " " + e.getMessage(), e);
                return distJobOptionsList;
            }
            BufferedReader br = new BufferedReader(new InputStreamReader(in));

            // read and process
            String strLine = null;
            while (true) {
                try {
                    if ((strLine = br.readLine()) == null) {
                        break;
                    }
                } catch (IOException e) {
                    LOG.error("Failed to open file, path: " + distEchoRequestPath + " " + e.getMessage(), e);
                    break;
                }
                // For the line "/data/logs 3" the path is "/data/logs" and days becomes 3; a line
                // with only a path keeps the days value left by an earlier line, or the field's
                // starting value if none set it.
                String[] splitArray = strLine.split(" ");
                String path = splitArray[0];
                // the days column is optional
                String daysVal = splitArray.length > 1 ? splitArray[1] : null;
                if (!StringUtils.isEmpty(daysVal)) {
                    try {
                        // Writes the field rather than a local, so the value carries into later
                        // lines and into getDays after the call.
                        days = Integer.parseInt(daysVal);
                    } catch (NumberFormatException e) {
                        // The reader is closed before throwing, since the exception skips the
                        // close after the loop.
                        closeReader(br, distEchoRequestPath);
                        throw new IllegalArgumentException("-days option should set a integer between 1 and 7", e);
                    }

                    if (days < 1 || days > 7) {
                        closeReader(br, distEchoRequestPath);
                        throw new IllegalArgumentException("-days option should set a integer between 1 and 7");
                    }
                }
                distJobOptionsList.add(buildJobOption(getConf(), path, days));
            }

            closeReader(br, distEchoRequestPath);
            return distJobOptionsList;
        }
        return null;
    }

    private void closeReader(BufferedReader br, Path path) {
        try {
            br.close();
        } catch (IOException e) {
            LOG.error("Failed to close file, path: " + path + " " + e.getMessage(), e);
        }
    }

    /**
     * Builds one job's options; matchers from a matcher file take precedence over directly set
     * matchers, and a file-based matcher is created and initialized anew for every job.
     */
    private DistJobOptions buildJobOption(Configuration conf, String path, int days) {
        WorkDir workDir = new WorkDir();
        workDir.setDirPath(path);
        if (getIncludeMatcherFile() != null) {
            WorkFileMatcher matcher = new WorkFileRegexMatcher(getIncludeMatcherFile());
            matcher.initialize();
            workDir.setIncludeMatcher(matcher);
        } else if (getIncludeMatcher() != null) {
            workDir.setIncludeMatcher(getIncludeMatcher());
        }
        if (getExcludeMatcherFile() != null) {
            WorkFileMatcher matcher = new WorkFileRegexMatcher(getExcludeMatcherFile());
            matcher.initialize();
            workDir.setExcludeMatcher(matcher);
        } else if (getExcludeMatcher() != null) {
            workDir.setExcludeMatcher(getExcludeMatcher());
        }

        DistRestoreJobOptions jobOptions = new DistRestoreJobOptions(conf);
        jobOptions.setWorkDir(workDir);
        jobOptions.setWorkTempDir(getWorkTempDir());
        jobOptions.setNumWorkers(getNumWorkers());
        jobOptions.setBatchPerTask(getBatchPerTask());
        jobOptions.setIgnoreFailures(isIgnoreFailures());
        jobOptions.setDays(days);
        jobOptions.setPath(path);
        return jobOptions;
    }
}
