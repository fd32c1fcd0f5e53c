/*
 * Build constants; jindodata_version is the string each call class passes to FsStats.logStats.
 * main prints the version, the build number, the builder and the build time, each on its own line.
 */
package com.aliyun.jindodata;

public class Version {
    protected static final String build_number = "316a25f38752833bcb79ad5efccf2f7785446d09";
    protected static final String build_user = "";
    protected static final String build_time = "1022_1419";
    protected static final String build_number_short = "316a2";
    public static final String jindodata_version = "6.10.9-nextarch";

    public static void main(String[]args) {
        System.out.println("EMR-JindoData "+jindodata_version);
        System.out.println("Subversion "+build_number);
        System.out.println("Compiled by "+build_user+" on "+build_time);
    }
}
