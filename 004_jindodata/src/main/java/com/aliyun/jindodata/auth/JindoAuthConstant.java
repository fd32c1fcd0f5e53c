/*
 * Configuration keys and token identifiers for the delegation-token setup; OssTokenRenewer reads
 * the renew-interval key with its default and matches tokens against AUTH_TOKEN_KIND.
 */
package com.aliyun.jindodata.auth;

import org.apache.hadoop.io.Text;

public class JindoAuthConstant {

  public static final String DELEGATION_TOKEN_CREDENTIALS_PROVIDER =
      "fs.oss.credentials.provider";

  public static final String DELEGATION_TOKEN_BINDING =
      "fs.delegation.token.binding";

  /**
   * Holds the same class name string as DEFAULT_DELEGATION_TOKEN_BINDING, so changing one does not
   * change the other.
   */
  public static final String DELEGATION_TOKEN_AUTH_BINDING =
      "com.aliyun.jindodata.oss.auth.AuthTokenBinding";

  public static final String DEFAULT_DELEGATION_TOKEN_BINDING = "com.aliyun.jindodata.oss.auth.AuthTokenBinding";

  public static final String DELEGATION_TOKEN_RENEW_INTERVAL_MS =
      "fs.oss.delegation.token.renew.interval.ms";

  /**
   * Evaluates to 604800000. OssTokenRenewer uses it when DELEGATION_TOKEN_RENEW_INTERVAL_MS is unset.
   */
  public static final long DEFAULT_DELEGATION_TOKEN_RENEW_INTERVAL_MS = 1000L * 60 * 60 * 24 * 7;

  public static final String TOKEN_NAME_PREFIX = "OssDelegationToken/";
  /**
   * The official name of a session token; value is {@value}.
   */
  public static final String SESSION_TOKEN_NAME = "OssDelegationToken/Session";

  /**
   * The <code>Kind</code> used in session tokens: {@value}.
   */
  public static final Text SESSION_TOKEN_KIND = new Text(
      SESSION_TOKEN_NAME);

  /**
   * Spells out the TOKEN_NAME_PREFIX text instead of concatenating it, so editing the prefix
   * leaves this name as it is.
   */
  public static final String AUTH_TOKEN_NAME = "OssDelegationToken/Auth";

  /**
   * OssTokenRenewer.handleKind accepts only this kind; tokens of SESSION_TOKEN_KIND are not
   * handled there.
   */
  public static final Text AUTH_TOKEN_KIND = new Text(
      AUTH_TOKEN_NAME);

  public static final Text HDFS_DELEGATION_KIND = new Text("HDFS_DELEGATION_TOKEN");
  public static final boolean DURATION_LOG_AT_INFO = true;

    /**
     * Class of constants.
     */
  private JindoAuthConstant() {
    }
}
