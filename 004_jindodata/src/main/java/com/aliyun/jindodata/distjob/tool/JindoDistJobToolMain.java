/*
 * Command-line entry for the distjob tool. Its factory gets the archive, unarchive, restore,
 * change log and checksum commands, each added through that class's static `registerCommands`
 * hook.
 */
package com.aliyun.jindodata.distjob.tool;

public class JindoDistJobToolMain extends JindoDistJobMain {
    private static final String usagePrefix = "Usage: distjob";

    @Override
    protected void registerCommands(DistJobCmdFactory factory) {
        // If two classes register the same name, the one registered later replaces the earlier.
        factory.registerCommands(DistArchiveCmd.class);
        factory.registerCommands(DistUnarchiveCmd.class);
        factory.registerCommands(DistRestoreCmd.class);
        factory.registerCommands(DistMkChangeLogCmd.class);
        factory.registerCommands(CheckSumCmd.class);
    }

    @Override
    public String getUsagePrefix() {
        return usagePrefix;
    }
}
