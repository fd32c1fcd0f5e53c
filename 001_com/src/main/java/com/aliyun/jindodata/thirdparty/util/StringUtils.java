package com.aliyun.jindodata.thirdparty.util;

import java.util.Locale;

/**
 * String helpers used across the project, also imported as impl.util.StringUtils. The work is
 * handed to commons-lang3; toLowerCase follows Hadoop's StringUtils (English locale).
 */
public final class StringUtils {

  private StringUtils() {
  }

  public static boolean isEmpty(CharSequence cs) {
    return org.apache.commons.lang3.StringUtils.isEmpty(cs);
  }

  public static boolean isNotEmpty(CharSequence cs) {
    return org.apache.commons.lang3.StringUtils.isNotEmpty(cs);
  }

  public static boolean equalsIgnoreCase(CharSequence cs1, CharSequence cs2) {
    return org.apache.commons.lang3.StringUtils.equalsIgnoreCase(cs1, cs2);
  }

  /** Null stays null; surrounding control characters and spaces are removed. */
  public static String trim(String str) {
    return org.apache.commons.lang3.StringUtils.trim(str);
  }

  /** Joins the elements with the separator; a null array gives null. */
  public static String join(Object[] array, String separator) {
    return org.apache.commons.lang3.StringUtils.join(array, separator);
  }

  public static String toLowerCase(String str) {
    return str.toLowerCase(Locale.ENGLISH);
  }
}
