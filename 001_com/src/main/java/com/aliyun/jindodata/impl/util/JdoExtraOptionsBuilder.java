package com.aliyun.jindodata.impl.util;

import com.aliyun.jindodata.api.spec.protos.JdoExtraOptionEntry;
import com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsList;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the extra options sent with a native request. Every value is sent as its string form
 * ("true", "1024", ...), in the order added. The paths the request works on, the user agent and
 * the prefix-link switch travel as options too; a null value is left out.
 */
public class JdoExtraOptionsBuilder {
  public static final String JDO_OPTS_PATH = "JDO_OPTS_PATH";
  public static final String JDO_OPTS_DST_PATH = "JDO_OPTS_DST_PATH";
  public static final String JDO_OPTS_USER_AGENT_MODULE = "JDO_OPTS_USER_AGENT_MODULE";
  public static final String JDO_OPTS_USER_AGENT_FEATURES = "JDO_OPTS_USER_AGENT_FEATURES";
  public static final String JDO_OPTS_IS_PREFIX_LINK = "JDO_OPTS_IS_PREFIX_LINK";

  private final List<JdoExtraOptionEntry> entries = new ArrayList<>();

  public JdoExtraOptionsBuilder(String path) {
    addExtraOption(JDO_OPTS_PATH, path);
  }

  public JdoExtraOptionsBuilder(String srcPath, String dstPath) {
    this(srcPath);
    addExtraOption(JDO_OPTS_DST_PATH, dstPath);
  }

  public JdoExtraOptionsBuilder setUserAgentModule(String userAgentModule) {
    return addExtraOption(JDO_OPTS_USER_AGENT_MODULE, userAgentModule);
  }

  public JdoExtraOptionsBuilder setUserAgentFeatures(String userAgentFeatures) {
    return addExtraOption(JDO_OPTS_USER_AGENT_FEATURES, userAgentFeatures);
  }

  /**
   * Only an enabled prefix link is sent.
   */
  public JdoExtraOptionsBuilder enablePrefixLink(boolean enable) {
    return enable ? addExtraOption(JDO_OPTS_IS_PREFIX_LINK, true) : this;
  }

  public JdoExtraOptionsBuilder addExtraOption(String key, Object value) {
    if (value != null) {
      JdoExtraOptionEntry entry = new JdoExtraOptionEntry();
      entry.setOptKey(key);
      entry.setOptValue(String.valueOf(value));
      entries.add(entry);
    }
    return this;
  }

  public JdoExtraOptionsList build() {
    JdoExtraOptionsList options = new JdoExtraOptionsList();
    options.setOptionEntries(entries.toArray(new JdoExtraOptionEntry[0]));
    return options;
  }
}
