package com.aliyun.jindodata.oss.legacy;

import java.net.URI;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;

/**
 * Translates the configuration of an older client version (fs.oss.legacy.version) into current
 * keys. updateConf first adds the settings of the legacy client file that the configuration does
 * not have, then maps legacy keys and legacy key prefixes.
 */
public abstract class AbstractLegacyJavaShim {
  /**
   * Environment variable naming the directory of the legacy client file.
   */
  public static final String LEGACY_CONF_DIR_ENV = "B2SDK_CONF_DIR";
  /**
   * The legacy client file (INI format).
   */
  public static final String LEGACY_CONF_FILE = "bigboot.cfg";

  public Configuration updateConf(URI uri, Configuration source) {
    Configuration dest = new Configuration(source);
    Configuration fileConf = loadConfByFile(LEGACY_CONF_DIR_ENV, LEGACY_CONF_FILE);
    for (Map.Entry<String, String> entry : fileConf) {
      if (dest.get(entry.getKey()) == null) {
        dest.set(entry.getKey(), entry.getValue(), LEGACY_CONF_FILE);
      }
    }
    return updateConfByPrefix(uri, updateConfByKey(uri, dest));
  }

  protected abstract Configuration loadConfByFile(String env, String filename);

  protected abstract Configuration updateConfByKey(URI uri, Configuration source);

  protected abstract Configuration updateConfByPrefix(URI uri, Configuration source);
}
