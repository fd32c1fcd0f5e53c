/*
 * Base for strategies that carry out a Plan under a Hadoop Configuration; subclasses implement run
 * and may print progress when printConsole is set.
 */
package com.aliyun.jindodata.table.tools.hive.policy.internal;

import org.apache.hadoop.conf.Configuration;

abstract class Executor {
    static final String UNKNOWN_MARKER = "<UNKNOWN>";

    protected final Plan plan;
    protected final Configuration conf;
    protected boolean printConsole = false;

    Executor(Plan plan, Configuration conf) {
        this.plan = plan;
        this.conf = conf;
    }

    void setPrintConsole(boolean printConsole) {
        this.printConsole = printConsole;
    }

    abstract void run() throws Exception;
}
