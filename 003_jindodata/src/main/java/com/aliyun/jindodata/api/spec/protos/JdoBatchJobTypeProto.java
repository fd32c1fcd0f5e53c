/*
 * Byte codes for batch job kinds; names holds each kind's text at the index equal to its code.
 */
package com.aliyun.jindodata.api.spec.protos;

public final class JdoBatchJobTypeProto {
  private JdoBatchJobTypeProto() { }

  public static final byte RENAME = (byte)0;
  public static final byte REMOVE = (byte)1;
  public static final byte GET_CONTENT_SUMMARY = (byte)2;
  public static final byte GET_FILE_INFO = (byte)3;
  public static final byte LIST_DIRECTORY = (byte)4;
  public static final String[] names = { "RENAME", "REMOVE", "GET_CONTENT_SUMMARY", "GET_FILE_INFO", "LIST_DIRECTORY", };

  /**
   * Looks up by index, so 2 gives "GET_CONTENT_SUMMARY", and a value outside 0 to 4 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static String name(int e) { return names[e]; }
}
