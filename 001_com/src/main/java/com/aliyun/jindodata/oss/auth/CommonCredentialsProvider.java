/*
 * Supplies one fixed access key for any scheme from the jindo.common.* options. The constructor
 * resolves the three values once through Configuration.getPassword, and getCredentials returns
 * them or throws when the key pair is incomplete.
 */
package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.aliyun.jindodata.common.JindoConstant;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.conf.Configuration;

/**
 * Credentials shared by all schemes: jindo.common.accessKeyId, jindo.common.accessKeySecret and
 * the optional jindo.common.securityToken, read once at construction (credential providers of
 * hadoop.security.credential.provider.path included).
 */
@InterfaceAudience.Public
public class CommonCredentialsProvider implements JindoCredentialsProvider {

  public static final String NAME = "com.aliyun.jindodata.oss.auth.CommonCredentialsProvider";

  private final String accessKeyId;
  private final String accessKeySecret;
  private final String securityToken;

  /**
   * The URI is ignored, so the same values serve every bucket, and later configuration changes are
   * not seen.
   */
  public CommonCredentialsProvider(URI uri, Configuration conf) throws IOException {
    accessKeyId = lookup(conf, JindoConstant.JINDO_COMMON_ACCESS_KEY_ID);
    accessKeySecret = lookup(conf, JindoConstant.JINDO_COMMON_ACCESS_KEY_SECRET);
    securityToken = lookup(conf, JindoConstant.JINDO_COMMON_SECURITY_TOKEN);
  }

  private static String lookup(Configuration conf, String key) throws IOException {
    char[] value = conf.getPassword(key);
    // A missing key gives null and a present one is trimmed, so a value made only of spaces counts
    // as empty below.
    return value == null ? null : new String(value).trim();
  }

  @Override
  public JindoCloudCredentials getCredentials() {
    // Id and secret are both required; an empty token gives two-argument credentials rather than
    // credentials with an empty token.
    if (StringUtils.isNotEmpty(accessKeyId) && StringUtils.isNotEmpty(accessKeySecret)) {
      if (StringUtils.isNotEmpty(securityToken)) {
        return new JindoCloudCredentials(accessKeyId, accessKeySecret, securityToken);
      }
      return new JindoCloudCredentials(accessKeyId, accessKeySecret);
    }
    throw new NoOssCredentialsException("CommonCredentialsProvider", "No jindo.common credentials in the configuration");
  }

  /**
   * Nothing to reload, as the values are fixed at construction.
   */
  @Override
  public void refresh() {}

  @Override
  public String toString() {
    return getClass().getSimpleName();
  }
}
