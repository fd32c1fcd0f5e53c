/*
 * Copies list settings for each scheme from a Hadoop Configuration into fields of the core
 * context. It then copies three of those fields onto a list call. load has to run before
 * applyToListCall, or the call receives whatever the context fields held before.
 */
package com.aliyun.jindodata.common;

import com.aliyun.jindodata.call.JindoListCall;
import com.aliyun.jindodata.context.JindoCoreContext;

import org.apache.hadoop.conf.Configuration;

/**
 * Read list-related config and apply to context and JindoListCall based on the
 * given scheme.
 */
public final class JindoListConfig {
  private JindoListConfig() {};

  public static void load(JindoCoreContext coreContext, String scheme, Configuration conf) {
    coreContext.listIsCmd = getBooleanConfForScheme(
        scheme, conf, JindoConstant.FS_IS_FROM_CMD, true);
    coreContext.listFallbackIterative = getBooleanConfForScheme(
        scheme, conf, JindoConstant.FS_LIST_FALLBACK_ITERATIVE, false);
    coreContext.listIterativeFirst = getBooleanConfForScheme(
        scheme, conf, JindoConstant.FS_LIST_ITERATIVE_FIRST,
        JindoConstant.FS_LIST_ITERATIVE_FIRST_DEFAULT);
    coreContext.listMaxKeys = getIntConfForScheme(scheme, conf,
        JindoConstant.FS_LIST_MAX_KEYS, JindoConstant.FS_LIST_MAX_KEYS_DEFAULT);
    coreContext.objDirTime = getBooleanConfForScheme(scheme, conf,
        JindoConstant.FS_SHOW_OBJ_DIR_TIMESTAMP_ENABLE,
        JindoConstant.FS_SHOW_OBJ_DIR_TIMESTAMP_DEFAULT);
  }

  /**
   * listMaxKeys and objDirTime stay on the context and are not copied to the call.
   */
  public static void applyToListCall(JindoCoreContext coreContext, JindoListCall call) {
    call.isCmd = coreContext.listIsCmd;
    call.fallbackToIterative = coreContext.listFallbackIterative;
    call.iterativeFirst = coreContext.listIterativeFirst;
  }

  private static boolean getBooleanConfForScheme(String scheme, Configuration conf,
      String suffix, boolean defaultValue) {
    // Builds the full key. For example, scheme "oss" with ".list.iterative.first" gives
    // "fs.oss.list.iterative.first". The default is returned when that key is absent.
    return conf.getBoolean(JindoConstant.FS_CONF_PREFIX_KEY + scheme + suffix, defaultValue);
  }

  private static int getIntConfForScheme(String scheme, Configuration conf, String suffix,
      int defaultValue) {
    return conf.getInt(JindoConstant.FS_CONF_PREFIX_KEY + scheme + suffix, defaultValue);
  }
}
