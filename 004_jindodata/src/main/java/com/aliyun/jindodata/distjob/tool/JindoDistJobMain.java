package com.aliyun.jindodata.distjob.tool;

import java.util.Arrays;

import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.util.Tool;

/**
 * The dispatcher behind every dist tool. The first argument names a registered command, e.g.
 * "-checksum", and the rest go to that command. With no or an unknown command, the usage of every
 * command is printed and -1 returned.
 */
public abstract class JindoDistJobMain extends Configured implements Tool {

    protected abstract void registerCommands(DistJobCmdFactory factory);

    public abstract String getUsagePrefix();

    @Override
    public int run(String[] argv) throws Exception {
        DistJobCmdFactory factory = new DistJobCmdFactory(getConf());
        registerCommands(factory);
        DistJobCmd cmd = argv.length > 0 ? factory.getInstance(argv[0]) : null;
        if (cmd == null) {
            if (argv.length > 0) {
                System.err.println(argv[0] + ": Unknown command");
            }
            printUsage(factory);
            return -1;
        }
        try {
            return cmd.run(Arrays.copyOfRange(argv, 1, argv.length));
        } catch (IllegalArgumentException e) {
            // Bad options print the command's own usage; any other failure propagates.
            System.err.println(cmd.getName() + ": " + e.getLocalizedMessage());
            System.err.println(getUsagePrefix() + " " + cmd.getUsage());
            return -1;
        }
    }

    private void printUsage(DistJobCmdFactory factory) {
        System.err.println(getUsagePrefix() + " <command> [options]");
        for (String name : factory.getNames()) {
            DistJobCmd cmd = factory.getInstance(name);
            System.err.println("  " + cmd.getUsage());
            System.err.println("      " + cmd.getDescription().trim().replace("\n", "\n      "));
        }
    }
}
