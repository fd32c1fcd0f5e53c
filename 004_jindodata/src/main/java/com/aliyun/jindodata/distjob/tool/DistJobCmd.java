/*
 * Base for the distributed job commands. `run` copies argv into a list and turns it into
 * `options`. It then calls `processOptions`, `formatDistJobRequest` and `execute` in that order.
 * Each subclass parses options into its fields, builds `request` from those fields, then runs it.
 * Name, usage and description come by reflection from the static NAME, USAGE and DESCRIPTION
 * fields each subclass declares for itself. The shared fields hold tuning values with defaults,
 * plus the request handed from the second step to the third.
 */
package com.aliyun.jindodata.distjob.tool;

import com.aliyun.jindodata.distjob.request.DistJobRequest;
import com.aliyun.jindodata.distjob.util.CommonUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;

import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.Path;

public class DistJobCmd extends Configured {
    /**
     * `getCommandField` looks up the field declared on the runtime class, so a subclass's own
     * NAME, USAGE and DESCRIPTION are used. These stay null, and reading them through a plain
     * `DistJobCmd` ends in a RuntimeException.
     */
    public static String NAME;
    public static String USAGE;
    public static String DESCRIPTION;

    private String help;

    /**
     * Arguments left for `processOptions` to parse; set only once `run` has started.
     */
    protected LinkedList<String> options;
    /**
     * Name the factory looked the command up by, such as "-restore"; `getName` drops its leading
     * dash.
     */
    public String name;

    protected String workTempDir = null;
    protected int numWorkers = 10;
    protected int batchPerJob = 10000;
    protected int batchPerTask = 1;
    protected boolean enableCMS = false;
    protected boolean ignoreFailures = false;
    protected String includeMatcherFile = null;
    protected String excludeMatcherFile = null;

    /**
     * Built by `formatDistJobRequest` and read by `execute`; null until `run` reaches the second
     * step.
     */
    protected DistJobRequest request = null;

    /**
     * Extra Hadoop settings; the constructor seeds the OSS user agent so every command starts with
     * it.
     */
    protected HashMap<String, String> hadoopConfMap = new HashMap<>();

    public DistJobCmd() {
        hadoopConfMap.put("fs.oss.user.agent", "JindoDistCP 6.10.9-nextarch");
    }

    /**
     * True when path lies below dir: the text of dir followed by a '/', so "/ab" is not under "/a".
     * Only a root path ends with '/' already.
     */
    protected static boolean isUnder(Path path, Path dir) {
        // Example: dir "/a" gives prefix "/a/", so "/a/b" is under it, "/ab" is not, and "/a"
        // itself is not either.
        String dirStr = dir.toString();
        return path.toString().startsWith(dirStr.endsWith("/") ? dirStr : dirStr + "/");
    }

    public String getWorkTempDir() {
        return workTempDir;
    }

    public void setWorkTempDir(String workDir) {
        this.workTempDir = workDir;
    }

    public int getNumWorkers() {
        return numWorkers;
    }

    public void setNumWorkers(int numWorkers) {
        this.numWorkers = numWorkers;
    }

    public int getBatchPerJob() {
        return batchPerJob;
    }

    public void setBatchPerJob(int batchPerJob) {
        this.batchPerJob = batchPerJob;
    }

    public int getBatchPerTask() {
        return batchPerTask;
    }

    public void setBatchPerTask(int batchPerTask) {
        this.batchPerTask = batchPerTask;
    }

    public boolean isEnableCMS() {
        return enableCMS;
    }

    public void setEnableCMS(boolean enableCMS) {
        this.enableCMS = enableCMS;
    }

    public boolean isIgnoreFailures() {
        return ignoreFailures;
    }

    public void setIgnoreFailures(boolean ignoreFailures) {
        this.ignoreFailures = ignoreFailures;
    }

    public String getIncludeMatcherFile() {
        return includeMatcherFile;
    }

    public void setIncludeMatcherFile(String includeMatcherFile) {
        this.includeMatcherFile = includeMatcherFile;
    }

    public String getExcludeMatcherFile() {
        return excludeMatcherFile;
    }

    public void setExcludeMatcherFile(String excludeMatcherFile) {
        this.excludeMatcherFile = excludeMatcherFile;
    }

    /**
     * Static hook the factory calls by reflection; a subclass declares its own to add itself under
     * its command names, and a class without one reaches this empty version instead.
     */
    public static void registerCommands(DistJobCmdFactory factory) {

    }

    /**
     * Step one of `run`: subclasses parse `options` into their fields here.
     */
    public void processOptions() {

    }

    /**
     * Step two of `run`: subclasses build `request` from the fields `processOptions` filled.
     */
    public void formatDistJobRequest() {

    }

    /**
     * With name "-restore" this returns "restore"; without a name it falls back to the class's
     * NAME field.
     */
    public String getName() {
        return name == null ? getCommandField("NAME") :
            (name.startsWith("-") ? name.substring(1) : name);
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * For `DistRestoreCmd` this yields "-restore -workDir <workDir> [-i|c] <path> ..."; an empty
     * USAGE leaves only the dash and the name.
     */
    public String getUsage() {
        String cmd = "-" + getName();
        String usage = getCommandField("USAGE");
        return usage.isEmpty() ? cmd : cmd + " " + usage;
    }

    public String getDescription() {
        return getCommandField("DESCRIPTION");
    }

    public int run(String[] argv) throws IOException {
        // Copies argv into a resizable list, since `Arrays.asList` is fixed-size and later steps
        // may remove entries.
        LinkedList<String> args = new LinkedList<>(Arrays.asList(argv));
        options = CommonUtils.packHadoopConfArgs(args);
        // The order matters: `formatDistJobRequest` reads fields set by `processOptions`, and
        // `execute` reads `request`.
        processOptions();
        formatDistJobRequest();
        return execute();
    }

    /**
     * Step three of `run`; the returned int is the exit code, 0 here and in each subclass shown.
     */
    public int execute() throws IOException {

        return 0;
    }

    /**
     * `getDeclaredField` only sees fields declared on the runtime class itself, so each concrete
     * command must declare the field. A missing field, or one holding null, is rethrown as a
     * RuntimeException naming class and field. For a static field, `f.get(this)` ignores the
     * instance.
     */
    private String getCommandField(String field) {
        try {
            Field f = getClass().getDeclaredField(field);
            f.setAccessible(true);
            String value = f.get(this).toString();
            return value;
        } catch (Exception e) {
            throw new RuntimeException("failed to get " +
                    getClass().getSimpleName() + "." + field, e);
        }
    }
}
