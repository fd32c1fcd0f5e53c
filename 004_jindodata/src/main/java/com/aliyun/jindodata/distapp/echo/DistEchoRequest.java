/*
 * Turns an echo request into job options, one set per directory. A single echo directory takes
 * precedence; otherwise a request file is read line by line, and each line becomes one directory.
 * Every option set copies the request's include and exclude matchers, temp dir, worker count,
 * batch size and ignore-failures flag.
 */
package com.aliyun.jindodata.distapp.echo;

import com.aliyun.jindodata.distjob.job.DistJobOptions;
import com.aliyun.jindodata.distjob.request.DistJobRequest;
import com.aliyun.jindodata.distjob.request.WorkDir;
import com.aliyun.jindodata.distjob.request.WorkFileMatcher;
import com.aliyun.jindodata.distjob.request.WorkFileRegexMatcher;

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

public class DistEchoRequest extends DistJobRequest {
    private static final Logger LOG = LoggerFactory.getLogger(DistEchoRequest.class);
    /**
     * Set for a single-directory request, and checked before distEchoRequestFile.
     */
    private String echoDir = null;
    /**
     * Path of a file that lists one directory per line. It is used only when echoDir is null.
     */
    private String distEchoRequestFile = null;

    public String getEchoDir() {
        return echoDir;
    }

    public void setEchoDir(String echoDir) {
        this.echoDir = echoDir;
    }

    public String getDistEchoRequestFile() {
        return distEchoRequestFile;
    }

    public void setDistEchoRequestFile(String distEchoRequestFile) {
        this.distEchoRequestFile = distEchoRequestFile;
    }

    @Override
    public List<DistJobOptions> buildJobOptions() {
        List<DistJobOptions> distJobOptionsList = new ArrayList<>();
        // echoDir wins when both fields are set, so the request file is then never opened.
        if (echoDir != null) {
            distJobOptionsList.add(buildJobOption(this.getConf(), echoDir));
            return distJobOptionsList;
        } else if (distEchoRequestFile != null) {
            // each line of the request file names one directory to echo
            Path distEchoRequestPath = new Path(distEchoRequestFile);
            FileSystem fs = null;
            try {
                fs = distEchoRequestPath.getFileSystem(this.getConf());
            } catch (IOException e) {
                LOG.error("Failed to get filesystem, path: " + distEchoRequestFile + " " + e.getMessage(), e);
                // Failing to reach the file system or to open the file returns an empty list
                // rather than throwing, so the caller gets no jobs.
                return distJobOptionsList;
            }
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
            // Decodes the file with the platform default charset.
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String strLine = null;
            while (true) {
                try {
                    // Each line, blank ones included, is used untrimmed as a directory. For
                    // example, lines "/a" and "/b" yield two option sets. A read error stops
                    // reading but keeps the options built so far.
                    if (!((strLine = br.readLine()) != null)) break;
                } catch (IOException e) {
                    LOG.error("Failed to open file, path: " + distEchoRequestPath + " " + e.getMessage(), e);
                    break;
                }
                distJobOptionsList.add(buildJobOption(this.getConf(), strLine));
            }
            try {
                // Closing the reader also closes the underlying stream. A close failure is only
                // logged.
                br.close();
            } catch (IOException e) {
                LOG.error("Failed to close file, path: " + distEchoRequestPath + " " + e.getMessage(), e);
            }
            return distJobOptionsList;
        }
        // Returns null, not an empty list, when neither an echo directory nor a request file is
        // given.
        return null;
    }


    private DistJobOptions buildJobOption(Configuration conf, String echoDir) {
        WorkDir workDir = new WorkDir();
        workDir.setDirPath(echoDir);

        // A matcher file takes precedence over a matcher object. The regex matcher from the file
        // is built and initialized anew for each directory.
        if (this.getIncludeMatcherFile() != null) {
            WorkFileMatcher matcher = new WorkFileRegexMatcher(this.getIncludeMatcherFile());
            matcher.initialize();
            workDir.setIncludeMatcher(matcher);
        } else if (this.getIncludeMatcher() != null) {
            workDir.setIncludeMatcher(this.getIncludeMatcher());
        }

        // The exclude matcher follows the same precedence as the include matcher.
        if (this.getExcludeMatcherFile() != null) {
            WorkFileMatcher matcher = new WorkFileRegexMatcher(this.getExcludeMatcherFile());
            matcher.initialize();
            workDir.setExcludeMatcher(matcher);
        } else if (this.getExcludeMatcher() != null) {
            workDir.setExcludeMatcher(this.getExcludeMatcher());
        }
        // Options are created as DistEchoJobOptions with the given configuration, though typed as
        // the base class.
        DistJobOptions jobOptions = new DistEchoJobOptions(conf);
        jobOptions.setWorkDir(workDir);
        jobOptions.setWorkTempDir(this.getWorkTempDir());
        jobOptions.setNumWorkers(this.getNumWorkers());
        jobOptions.setBatchPerTask(this.getBatchPerTask());
        jobOptions.setIgnoreFailures(this.isIgnoreFailures());
        return jobOptions;
    }
}
