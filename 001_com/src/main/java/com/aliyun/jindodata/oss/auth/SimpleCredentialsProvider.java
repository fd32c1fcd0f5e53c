/*
 * Supplies the OSS key pair and token from configuration. The public constructor resolves them
 * once through OssAuthUtils.getAccessKeys for the URI's bucket, and getCredentials returns them,
 * adding the token only when it is non-empty, or throws when the pair is incomplete.
 */
package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.aliyun.jindodata.impl.util.LoginHelper;
import com.aliyun.jindodata.oss.impl.OssAuthUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.google.common.annotations.VisibleForTesting;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.conf.Configuration;

/**
 * Credentials from fs.oss.accessKeyId, fs.oss.accessKeySecret and the optional
 * fs.oss.securityToken (per-bucket and deprecated keys included), read once at construction.
 */
@InterfaceAudience.Public
public class SimpleCredentialsProvider implements JindoCredentialsProvider {

  public static final String NAME = "com.aliyun.jindodata.oss.auth.SimpleCredentialsProvider";

  private final String accessKeyId;
  private final String accessKeySecret;
  private final String securityToken;

  public SimpleCredentialsProvider(URI uri, Configuration conf) throws IOException {
    // Values are read here only, so configuration changes after construction are not seen.
    this(OssAuthUtils.getAccessKeys(uri, conf));
  }

  @VisibleForTesting
  SimpleCredentialsProvider(LoginHelper.Login login) {
    accessKeyId = login.getUser();
    accessKeySecret = login.getPassword();
    securityToken = login.getToken();
  }

  @Override
  public JindoCloudCredentials getCredentials() {
    // A null or empty id or secret fails the check; a token alone never suffices.
    if (StringUtils.isNotEmpty(accessKeyId) && StringUtils.isNotEmpty(accessKeySecret)) {
      if (StringUtils.isNotEmpty(securityToken)) {
        return new JindoCloudCredentials(accessKeyId, accessKeySecret, securityToken);
      }
      return new JindoCloudCredentials(accessKeyId, accessKeySecret);
    }
    throw new NoOssCredentialsException("SimpleCredentialsProvider", "No OSS credentials in the configuration");
  }

  /**
   * Nothing to reload, because the fields are final.
   */
  @Override
  public void refresh() {}

  @Override
  public String toString() {
    return getClass().getSimpleName();
  }
}
