/*
 * Supplies an access key from the process environment. getCredentials rereads and trims the three
 * OSS_* variables on each call, so nothing is cached between calls.
 */
package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.aliyun.jindodata.oss.impl.OssAuthUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import org.apache.hadoop.classification.InterfaceAudience;

/**
 * Credentials from the environment variables OSS_ACCESS_KEY_ID, OSS_ACCESS_KEY_SECRET and the
 * optional OSS_SECURITY_TOKEN, read on every getCredentials.
 */
@InterfaceAudience.Public
public class EnvironmentVariableCredentialsProvider implements JindoCredentialsProvider {

  public static final String NAME = "com.aliyun.jindodata.oss.auth.EnvironmentVariableCredentialsProvider";

  public EnvironmentVariableCredentialsProvider() {
  }

  @Override
  public JindoCloudCredentials getCredentials() {
    // trim keeps an unset variable null and turns one made only of spaces into an empty string, so
    // both fail the check below.
    String accessKeyId = StringUtils.trim(System.getenv(OssAuthUtils.OSS_ACCESS_KEY_ID_ENV_VAR));
    String accessKeySecret = StringUtils.trim(System.getenv(OssAuthUtils.OSS_ACCESS_KEY_SECRET_ENV_VAR));
    String securityToken = StringUtils.trim(System.getenv(OssAuthUtils.OSS_SECURITY_TOKEN_ENV_VAR));
    // With id and secret set but OSS_SECURITY_TOKEN unset or blank, the two-argument credentials
    // are returned.
    if (StringUtils.isNotEmpty(accessKeyId) && StringUtils.isNotEmpty(accessKeySecret)) {
      if (StringUtils.isNotEmpty(securityToken)) {
        return new JindoCloudCredentials(accessKeyId, accessKeySecret, securityToken);
      }
      return new JindoCloudCredentials(accessKeyId, accessKeySecret);
    }
    // The message names only the two required variables because the token is optional.
    throw new NoOssCredentialsException("EnvironmentVariableCredentialsProvider",
        "No OSS credentials in the environment variables " + OssAuthUtils.OSS_ACCESS_KEY_ID_ENV_VAR
            + " and " + OssAuthUtils.OSS_ACCESS_KEY_SECRET_ENV_VAR);
  }

  /**
   * Nothing to reload, as nothing is cached.
   */
  @Override
  public void refresh() {}

  @Override
  public String toString() {
    return getClass().getSimpleName();
  }
}
