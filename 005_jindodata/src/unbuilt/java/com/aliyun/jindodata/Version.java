/*
 * Holds fixed build identifiers and a version label, and prints the version, source revision and
 * build details to standard output when run.
 */
package com.aliyun.jindodata;

public class Version {

    protected static final String build_number = "316a25f38752833bcb79ad5efccf2f7785446d09";
    protected static final String build_user = "";
    protected static final String build_time = "1022_1527";
    protected static final String build_number_short = "316a2";
    /**
     * Only this constant is public; the protected build fields are visible only within this
     * package and to subclasses.
     */
    public static final String jindodata_version = "6.10.9-nextarch";
    public static void main(String[] args) {
        System.out.println("EMR-JindoData " + jindodata_version);
        System.out.println("Subversion " + build_number);
        System.out.println("Compiled by " + build_user + " on " + build_time);
    }
}
