/*
 * Holds the build identity as constants, and its main method prints the release string, the full
 * build id, the builder and the build time, one line each.
 */
package com.aliyun.jindodata.jfssdk;

public class Version {

  protected static final String build_number =
      "15ed50db99c9071350a9f10beecd0546e21a7280";
  protected static final String build_user = "";
  protected static final String build_time = "1022_1238";
  protected static final String build_number_short = "15ed5";
  /**
   * Joined at class load from a fixed release prefix, the short build id and the build time,
   * separated by hyphens.
   */
  public static final String jindodata_version = "6.13.9-"
                                        + build_number_short
                                        + "-"
                                        + build_time;

  public static void main(String[] args) {
    System.out.println("JindoData JindoFS " + jindodata_version);
    System.out.println("Subversion " + build_number);
    System.out.println("Compiled by " + build_user + " on " + build_time);
  }
}
