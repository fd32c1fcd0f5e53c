/*
 * Supplies static OBS keys: the constructor reads them once through ObsAuthUtils.getAccessKeys.
 * getCredentials then hands out the same values on every call, or throws when the id or the secret
 * is empty.
 */
package com.aliyun.jindodata.obs.auth;

import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.aliyun.jindodata.auth.NoCredentialProviderException;
import com.aliyun.jindodata.impl.util.LoginHelper;
import com.aliyun.jindodata.obs.impl.ObsAuthUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.conf.Configuration;

/**
 * Credentials from fs.obs.accessKeyId, fs.obs.accessKeySecret and the optional
 * fs.obs.securityToken (bucket keys first), read once at construction.
 */
@InterfaceAudience.Public
public class SimpleCredentialsProvider implements JindoCredentialsProvider {

  public static final String NAME = "com.aliyun.jindodata.obs.auth.SimpleCredentialsProvider";

  private final String accessKeyId;
  private final String accessKeySecret;
  private final String securityToken;

  /**
   * Takes (URI, Configuration), the first constructor shape that
   * AuthUtils.createCredentialProvider tries.
   */
  public SimpleCredentialsProvider(URI uri, Configuration conf) throws IOException {
    LoginHelper.Login login = ObsAuthUtils.getAccessKeys(uri, conf);
    accessKeyId = login.getUser();
    accessKeySecret = login.getPassword();
    securityToken = login.getToken();
  }

  @Override
  public JindoCloudCredentials getCredentials() {
    if (StringUtils.isNotEmpty(accessKeyId) && StringUtils.isNotEmpty(accessKeySecret)) {
      // The token is attached only when it is non-empty; otherwise the two-argument credentials
      // carry none.
      if (StringUtils.isNotEmpty(securityToken)) {
        return new JindoCloudCredentials(accessKeyId, accessKeySecret, securityToken);
      }
      return new JindoCloudCredentials(accessKeyId, accessKeySecret);
    }
    // A null or empty id or secret ends in NoCredentialProviderException rather than a null
    // return.
    throw new NoCredentialProviderException("SimpleCredentialsProvider", "No OBS credentials in the configuration");
  }

  /**
   * Nothing to reload: the keys are fixed at construction, so later configuration changes are not
   * seen by this instance.
   */
  @Override
  public void refresh() {}

  @Override
  public String toString() {
    return getClass().getSimpleName();
  }
}
