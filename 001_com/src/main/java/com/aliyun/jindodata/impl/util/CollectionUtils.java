/*
 * Null-or-empty string check; the private constructor keeps the class from being instantiated.
 */
package com.aliyun.jindodata.impl.util;

public final class CollectionUtils {

  private CollectionUtils() {
  }

  public static boolean isNullOrEmpty(String value) {
    return value == null || value.isEmpty();
  }
}
