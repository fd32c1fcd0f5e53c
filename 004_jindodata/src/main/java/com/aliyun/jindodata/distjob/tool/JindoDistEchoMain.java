/*
 * Command-line entry whose factory holds only the commands `DistEchoCmd` registers, with a
 * distecho usage prefix.
 */
package com.aliyun.jindodata.distjob.tool;

public class JindoDistEchoMain extends JindoDistJobMain {
    private static final String usagePrefix = "Usage: distecho";

    @Override
    protected void registerCommands(DistJobCmdFactory factory) {
        factory.registerCommands(DistEchoCmd.class);
    }

    @Override
    public String getUsagePrefix() {
        return usagePrefix;
    }
}
