/*
 * Implements the listTables shell command. processOptions reads the optional -db value into dbName
 * and falls back to "default". processRawArguments relies on that field, so it must run
 * afterwards; it passes the name to TableOperations.listTables and then prints a completion line.
 */
package com.aliyun.jindodata.table.shell;

import com.aliyun.jindodata.table.tools.hive.utils.TableOperations;

import java.io.IOException;
import java.util.LinkedList;

import org.apache.hadoop.fs.shell.CommandFormat;

public class ListTables extends JindoTableCommand { 
    private static final String OPTION_DB = "db";
    public static final String NAME = "listTables";
    public static final String USAGE = "[-" + OPTION_DB + " <dbName>]";
    public static final String DESCRIPTION =
            "ListTables commands. Lists tables in given database (default database is `default`).";
    private String dbName;

    public static void registerCommands(JindoTableCommandFactory factory) {
        factory.addClass(ListTables.class, "-" + NAME);
    }

    @Override
    protected void processOptions(LinkedList<String> args)
            throws IOException {
        CommandFormat cf = new CommandFormat(0, Integer.MAX_VALUE);
        cf.addOptionWithValue(OPTION_DB);
        cf.parse(args);
        dbName = cf.getOptValue(OPTION_DB);
        // A missing -db and an explicit empty value both become "default", so listTables never
        // receives null or an empty name.
        if (dbName == null || dbName.length() == 0) {
            dbName = "default";
        }
    }

    @Override
    protected void processRawArguments(LinkedList<String> args)
            throws IOException {
        TableOperations.listTables(dbName);
        out.println("List tables finished.");
    }
}
