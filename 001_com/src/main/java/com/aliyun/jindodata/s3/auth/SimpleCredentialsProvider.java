/*
 * Hands out a fixed access key id, secret and optional security token as JindoCloudCredentials.
 * The public constructor resolves all three once through S3AuthUtils.getAccessKeys, which reads
 * the fs.s3. options and deprecated keys for the URI's bucket. It then delegates to the
 * Login-taking constructor. The fields are final and set only there, so refresh has nothing to
 * reload.
 */
package com.aliyun.jindodata.s3.auth;

import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.aliyun.jindodata.impl.util.LoginHelper;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.s3.impl.S3AuthUtils;
import com.google.common.annotations.VisibleForTesting;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.conf.Configuration;

/**
 * Support simple credentials for authenticating with S3.
 * </p>
 * This credentials provider is enabled by default and uses fs.s3.accessKeyId, fs.s3.accessKeySecret
 * and the optional fs.s3.securityToken from the configuration.
 */
@InterfaceAudience.Public
public class SimpleCredentialsProvider implements JindoCredentialsProvider {
  /**
   * Class name under which this provider can be configured.
   */
  public static final String NAME
      = "com.aliyun.jindodata.s3.auth.SimpleCredentialsProvider";

  private final String accessKeyId;
  private final String accessKeySecret;
  private final String securityToken;

  public SimpleCredentialsProvider(URI uri, Configuration conf)
      throws IOException {
    this(S3AuthUtils.getAccessKeys(uri, conf));
  }

  @VisibleForTesting
  SimpleCredentialsProvider(LoginHelper.Login login) {
    this.accessKeyId = login.getUser();
    this.accessKeySecret = login.getPassword();
    this.securityToken = login.getToken();
  }

  @Override
  public JindoCloudCredentials getCredentials() {
    // Id and secret must both be non-empty. Only then does the token choose between the three- and
    // two-argument forms, so an empty token yields credentials without one.
    if (StringUtils.isNotEmpty(accessKeyId) && StringUtils.isNotEmpty(accessKeySecret)) {
      if (StringUtils.isNotEmpty(securityToken)) {
        return new JindoCloudCredentials(accessKeyId, accessKeySecret, securityToken);
      }
      return new JindoCloudCredentials(accessKeyId, accessKeySecret);
    }
    // This is thrown on each call while the id or secret is missing or empty. It is unchecked,
    // since the method declares no exception.
    throw new NoS3CredentialsException(SimpleCredentialsProvider.class.getSimpleName(),
        "No S3 credentials in the configuration");
  }

  @Override
  public void refresh() {}

  @Override
  public String toString() {
    return getClass().getSimpleName();
  }
}
