/*
 * Turns a checksum request into job options. With a source directory it yields one option;
 * otherwise it reads a list file of paths and block sizes and yields one option per line. Each
 * option gets the request's include and exclude matchers, worker and batch counts, failure policy,
 * block size and calculate flag, plus source, destination and temp paths resolved by
 * CheckSumUtils.
 */
package com.aliyun.jindodata.distapp.checksum;

import com.aliyun.jindodata.distapp.echo.DistEchoRequest;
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
import java.util.HashMap;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CheckSumRequest extends DistJobRequest {

    private static final Logger LOG = LoggerFactory.getLogger(DistEchoRequest.class);

    private HashMap<String, String> hadoopConf = new HashMap<>();

    /**
     * -1 is the default when no block size is set; in list-file mode each line's own block size is
     * used instead.
     */
    private long blockSize = -1;

    private boolean calculate = false;

    private String srcDir = null;

    private String destDir = null;

    /**
     * Read only by buildJobOptions; it is the path of a list file with one source path and block
     * size per line.
     */
    private String checkSumRequestFile = null;

    public long getBlockSize() {
        return blockSize;
    }

    public void setBlockSize(long blockSize) {
        this.blockSize = blockSize;
    }

    public boolean isCalculate() {
        return calculate;
    }

    public void setCalculate(boolean calculate) {
        this.calculate = calculate;
    }

    public String getSrcDir() {
        return srcDir;
    }

    public void setSrcDir(String path) {
        srcDir = path;
    }

    public String getDestDir() {
        return destDir;
    }

    public void setDestDir(String path) {
        destDir = path;
    }

    public HashMap<String, String> getHadoopConf() {
        return hadoopConf;
    }

    /**
     * Each entry is also copied into the request's Configuration, overwriting any key with the
     * same name, and the map kept here is the same object that was passed in. A null or empty map
     * copies nothing.
     */
    public void setHadoopConf(HashMap<String, String> hadoopConf) {
        this.hadoopConf = hadoopConf;
        if (hadoopConf != null && hadoopConf.size() > 0) {
            for (String key : hadoopConf.keySet()) {
                this.getConf().set(key, hadoopConf.get(key));
            }
        }
    }

    @Override
    public List<DistJobOptions> buildJobOptions() {
        List<DistJobOptions> distJobOptionsList = new ArrayList<>();
        // A non-empty srcDir wins: exactly one job option is built for it, and the list file is
        // not read.
        if (!StringUtils.isEmpty(srcDir)) {
            distJobOptionsList.add(buildJobOption(getConf(), srcDir, this.blockSize));
            return distJobOptionsList;
        } else if (checkSumRequestFile != null) {
            Path checkSumRequestPath = new Path(checkSumRequestFile);
            FileSystem fs = null;
            try {
                fs = checkSumRequestPath.getFileSystem(getConf());
            } catch (IOException e) {
                LOG.error("Failed to get filesystem, path: " + checkSumRequestFile + " "+e.getMessage(), e);
                return distJobOptionsList;
            }
            FSDataInputStream in = null;
            try {
                in = fs.open(checkSumRequestPath);
            } catch (FileNotFoundException e) {
                LOG.error("file not found, path: " + checkSumRequestPath + " " + e.getMessage(), e);
                return distJobOptionsList;
            } catch (IOException e) {
                LOG.error("Failed to open file, path: " + checkSumRequestPath + " "+e.getMessage(), e);
                return distJobOptionsList;
            }

            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String strLine = null;
            // Lines are read until end of file; a read error stops the loop and keeps the options
            // built so far.
            while (true) {
                try {
                    strLine = br.readLine();
                } catch (IOException e) {
                    LOG.error("Failed to open file, path: " + checkSumRequestPath + " " +e.getMessage(), e);
                    break;
                }
                if (strLine == null) {
                    break;
                }

                // each line holds "<path> <blockSize>"
                String[] splitArray = strLine.split(" ");
                String path = splitArray[0];
                // A line with no second space-separated token, or with a non-numeric one, throws
                // out of this method uncaught.
                long blockSize = Long.parseLong(splitArray[1]);
                distJobOptionsList.add(buildJobOption(getConf(), path, blockSize));
            }
            try {
                // Closing the reader also closes the underlying file stream; a failure to close is
                // only logged.
                br.close();
            } catch (IOException e) {
                LOG.error("Failed to close file, path: " + checkSumRequestPath + " " +e.getMessage(), e);
            }
            return distJobOptionsList;
        }
        // Neither a source directory nor a list file was given, so null is returned instead of an
        // empty list.
        return null;
    }

    /**
     * Builds one CheckSumJobOptions whose work directory is the given path, combined with the
     * request's shared settings.
     */
    private DistJobOptions buildJobOption(Configuration conf, String path, long blockSize) {
        WorkDir workDir = new WorkDir();
        workDir.setDirPath(path);
        // A matcher file takes precedence over a matcher object, and the file-based regex matcher
        // is initialised before use.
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

        // Source and destination come from the request fields, not from the path argument; these
        // calls create missing destination and temp directories, return fully qualified paths and
        // throw RuntimeException on failure.
        Path srcDirPath = CheckSumUtils.initSrcPathFromRequest(this);
        Path destDirPath = CheckSumUtils.initDestPathFromRequest(this);
        Path workTempDirPath = CheckSumUtils.initWorkTempPathFromRequest(this);

        CheckSumJobOptions jobOptions = new CheckSumJobOptions(conf);
        jobOptions.setWorkDir(workDir);
        jobOptions.setWorkTempDir(workTempDirPath.toString());
        jobOptions.setNumWorkers(getNumWorkers());
        jobOptions.setBatchPerTask(getBatchPerTask());
        jobOptions.setIgnoreFailures(isIgnoreFailures());
        jobOptions.setBlockSize(blockSize);
        jobOptions.setCalculate(calculate);
        jobOptions.setSrcDir(srcDirPath.toString());
        jobOptions.setDestDir(destDirPath.toString());
        return jobOptions;
    }
}
