/*
 * Defines the dls and oss scheme names, their fs.<scheme>. key prefixes, and user-agent keys built
 * from those prefixes, each paired with a default module string. JfsConfiguration uses
 * FS_DLS_PREFIX to build its credential keys.
 */
package com.aliyun.jindodata.jfssdk;

public class JfsConstants {
  public static final String FS_DLS_SCHEME = "dls";
  public static final String FS_DLS_PREFIX = "fs.dls.";

  public static final String FS_OSS_SCHEME = "oss";
  public static final String FS_OSS_PREFIX = "fs.oss.";

  public static final String DLS_USER_AGENT_MODULE = FS_DLS_PREFIX + "user.agent.module";
  public static final String OSS_USER_AGENT_MODULE = FS_OSS_PREFIX + "user.agent.module";

  public static final String DLS_USER_AGENT_MODULE_DEFAULT =
      "JindoFSSDK/6.13.9-15ed5-1022_1246";
  public static final String OSS_USER_AGENT_MODULE_DEFAULT =
      "JindoFSSDK/6.13.9-15ed5-1022_1246";
}
