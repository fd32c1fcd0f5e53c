package com.aliyun.jindodata.dls.auth;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.hadoop.conf.Configuration;

/**
 * Process-wide record of who each dls namespace was opened for: the user name sent to the native
 * layer and the configuration the file system was initialized with. The last registration of a
 * namespace wins.
 */
public final class DlsAuthEssentials {
  private static final Map<String, String> USER_NAMES = new ConcurrentHashMap<>();
  private static final Map<String, Configuration> CONFS = new ConcurrentHashMap<>();

  private DlsAuthEssentials() {
  }

  public static void registerAuthParams(String userName, String namespace, Configuration conf) {
    USER_NAMES.put(namespace, userName);
    CONFS.put(namespace, conf);
  }

  /**
   * Null when the namespace was never registered.
   */
  public static String getUserName(String namespace) {
    return USER_NAMES.get(namespace);
  }

  /**
   * Null when the namespace was never registered.
   */
  public static Configuration getConf(String namespace) {
    return CONFS.get(namespace);
  }
}
