package com.aliyun.jindodata.distjob.tool;

import com.aliyun.jindodata.distcp.DistCpCmd;
import com.google.common.collect.ObjectArrays;

/**
 * Entry point "jindodistcp", running the one command that DistCpCmd registers. The distcp options
 * are given directly, as its usage shows: "--src a --dest b" runs as "-cp --src a --dest b".
 */
public class JindoDistCpToolMain extends JindoDistJobMain {
    private static final String usagePrefix = "Usage: jindodistcp";

    @Override
    protected void registerCommands(DistJobCmdFactory factory) {
        factory.registerCommands(DistCpCmd.class);
    }

    @Override
    public String getUsagePrefix() {
        return usagePrefix;
    }

    @Override
    public int run(String[] argv) throws Exception {
        return super.run(ObjectArrays.concat("-cp", argv));
    }
}
