/*
 * Holds fixed build identifiers and a release label as compile-time constants; running main prints
 * the label, the full build identifier, and the build user and time on three lines.
 */
package com.aliyun.jindodata;

public class Version {
    protected final static String build_number = "722d336fb9392311a8e2ad9c95e3ce75a8782462";
    protected final static String build_user = "emr-dev-support";
    protected final static String build_time = "0604_1127";
    protected final static String build_number_short = "722d3";
    /**
     * Only this constant is public; the build fields are protected, so only this package and
     * subclasses can read them.
     */
    public final static String jindodata_version = "6.9.1-nextarch";

    public static void main(String[] args) {
        System.out.println("EMR-JindoData " + jindodata_version);
        System.out.println("Subversion " + build_number);
        System.out.println("Compiled by " + build_user + " on " + build_time);
    }
}
