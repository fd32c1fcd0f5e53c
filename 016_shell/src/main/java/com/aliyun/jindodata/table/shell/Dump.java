/*
 * Exports a MaxCompute (ODPS) table with one of two dumpers. A non-empty -hive value sends the
 * data into that Hive table; otherwise it goes to the -o output path. processOptions stores the
 * flags and fills defaults: 10 maps, 10000 records per map, and csv format. It throws IOException
 * when required values are missing, which run reports through displayError as exit code 1.
 * processRawArguments then picks the dumper and wraps any failure in IOException.
 */
package com.aliyun.jindodata.table.shell;

import com.aliyun.jindodata.table.tools.odps.OdpsDumper;
import com.aliyun.jindodata.table.tools.odps.OdpsTableDumper;

import java.io.IOException;
import java.util.LinkedList;

import org.apache.hadoop.fs.shell.CommandFormat;

/**
 * Registered under "-dumpmc".
 */
public class Dump extends JindoTableCommand {
    private static final String OPTION_MAPNUM = "m";
    private static final String OPTION_AK = "k";
    private static final String OPTION_ID = "i";
    /**
     * "-t" is the tunnel URL here, and the table uses the whole-word option "-table".
     */
    private static final String OPTION_TUNNEL = "t";
    private static final String OPTION_PROJECT = "project";
    private static final String OPTION_TABLE = "table";
    private static final String OPTION_PARTITION = "p";
    private static final String OPTION_COMPRESSION = "c";
    private static final String OPTION_FORMAT = "f";
    private static final String OPTION_OUTPUT = "o";
    private static final String OPTION_HIVE = "hive";
    private static final String OPTION_MAPSIZE = "ms";

    public static final String NAME = "dumpmc";
    public static final String USAGE = "-i <accessId> " +
            "-k <accessKey> " +
            "-ms <mapRecords> " +
            "-t <tunnelUrl> " +
            "-project <projectName> " +
            "-table <tablename> " +
            "-p <partitionSpec> " +
            "-c " +
            "-f <csv/tfrecord> " +
            "-o <outputPath> " +
            "-hive <hiveTable>";
    public static final String DESCRIPTION = "Dump maxcompute table commands. " +
            "Dumps ODPS table to given output path.";

    // odps config
    private String accessId;
    /**
     * Only the OdpsDumper call uses numMaps, and only the OdpsTableDumper call uses mapRecords.
     */
    private String accessKey;
    private String tunnelUrl;
    private String project;
    private String table;
    private String partition;

    // dump config
    private int numMaps;
    private String format;
    private boolean compression = false;
    /**
     * This initial value is replaced at parse time by the -hive value, which is null when the flag
     * is absent.
     */
    private String hiveTable = "";
    private String outputPath;
    private int mapRecords;

    public static void registerCommands(JindoTableCommandFactory factory) {
        factory.addClass(Dump.class, "-" + NAME);
    }

    @Override
    protected void processOptions(LinkedList<String> args) throws IOException {
        // Only -c is a flag; every other option consumes the following argument.
        CommandFormat cf = new CommandFormat(0, Integer.MAX_VALUE, new String[]{
                OPTION_COMPRESSION});
        cf.addOptionWithValue(OPTION_PARTITION);
        cf.addOptionWithValue(OPTION_TABLE);
        cf.addOptionWithValue(OPTION_TUNNEL);
        cf.addOptionWithValue(OPTION_PROJECT);
        cf.addOptionWithValue(OPTION_AK);
        cf.addOptionWithValue(OPTION_ID);
        cf.addOptionWithValue(OPTION_FORMAT);
        cf.addOptionWithValue(OPTION_MAPNUM);
        cf.addOptionWithValue(OPTION_OUTPUT);
        cf.addOptionWithValue(OPTION_HIVE);
        cf.addOptionWithValue(OPTION_MAPSIZE);
        cf.parse(args);

        accessId = cf.getOptValue(OPTION_ID);
        accessKey = cf.getOptValue(OPTION_AK);
        tunnelUrl = cf.getOptValue(OPTION_TUNNEL);
        project = cf.getOptValue(OPTION_PROJECT);
        table = cf.getOptValue(OPTION_TABLE);
        partition = cf.getOptValue(OPTION_PARTITION);
        // A non-numeric value throws NumberFormatException, which is not an IOException and so
        // propagates out of run. There is no range check, so "-m 0" is accepted.
        if (cf.getOptValue(OPTION_MAPNUM) != null) {
            numMaps = Integer.parseInt(cf.getOptValue(OPTION_MAPNUM));
        } else {
            numMaps = 10;
        }
        format = cf.getOptValue(OPTION_FORMAT);
        compression = cf.getOpt(OPTION_COMPRESSION);
        hiveTable = cf.getOptValue(OPTION_HIVE);
        outputPath = cf.getOptValue(OPTION_OUTPUT);
        if (cf.getOptValue(OPTION_MAPSIZE) != null) {
            mapRecords = Integer.parseInt(cf.getOptValue(OPTION_MAPSIZE));
        } else {
            mapRecords = 10000;
        }

        // Each message is printed here and printed again by displayError once run catches the
        // IOException.
        if (accessId == null || accessKey == null) {
            System.err.println("Invalid accessId or accessSecret!");
            throw new IOException("Invalid accessId or accessSecret!");
        }
        // A missing tunnel URL only prints a warning, and null is passed on to the dumper.
        if (tunnelUrl == null) {
            System.err.println("Tunnel URL not provided!");
        }
        if (project == null) {
            System.err.println("MaxCompute project not provided!");
            throw new IOException("MaxCompute project not provided!");
        }
        if (table == null) {
            System.err.println("Table name not provided!");
            throw new IOException("Table name not provided!");
        }
        if (format == null) {
            System.err.println("Dump format not provided, using csv by default.");
            format = "csv";
        }
        // A missing output path is allowed only when -hive was given. An empty -hive value passes
        // this check, but the call below then takes the output-path dumper because of its length
        // test.
        if (outputPath == null) {
            System.err.println("Output path not provided!");
            if (hiveTable == null) {
                throw new IOException("Output path not provided!");
            }
        }

    }

    @Override
    protected void processRawArguments(LinkedList<String> args) throws IOException {
        try {
            // Both null and empty select the output-path dumper.
            if (hiveTable != null && hiveTable.length() > 0) {
                // dump into the given hive table
                OdpsTableDumper.doDump(accessId, accessKey, tunnelUrl, project,
                        table, partition, mapRecords, compression, format, outputPath, hiveTable);
            }
            else {
                // dump the ODPS table to the output path
                OdpsDumper.doDump(accessId, accessKey, tunnelUrl, project,
                        table, partition, numMaps, compression, format, outputPath);
            }
        } catch (Exception e) {
            // Any exception from either dumper, checked or not, is printed with its stack trace.
            // It is then wrapped, so run shows "Failed dumping table." and returns exit code 1.
            e.printStackTrace();
            System.err.println("Failed dumping table.");
            throw new IOException("Failed dumping table.", e);
        }
    }
}
