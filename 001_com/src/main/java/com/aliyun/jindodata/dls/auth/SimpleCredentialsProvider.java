/*
 * Supplies static DLS credentials. The constructor resolves the key pair and token once through
 * DlsAuthUtils.getAccessKeys. getCredentials then builds a new credentials object from those
 * fields on each call, adding the token only when it is non-empty. Configuration changes after
 * construction are never seen, so refresh has nothing to reload.
 */
package com.aliyun.jindodata.dls.auth;

import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.aliyun.jindodata.auth.NoCredentialProviderException;
import com.aliyun.jindodata.dls.impl.DlsAuthUtils;
import com.aliyun.jindodata.impl.util.LoginHelper;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.conf.Configuration;

/**
 * Credentials from fs.dls.accessKeyId, fs.dls.accessKeySecret and the optional
 * fs.dls.securityToken (namespace keys first), read once at construction.
 */
@InterfaceAudience.Public
public class SimpleCredentialsProvider implements JindoCredentialsProvider {

  /**
   * Equal to this class's fully qualified name, so configuration can refer to the provider by it.
   */
  public static final String NAME = "com.aliyun.jindodata.dls.auth.SimpleCredentialsProvider";

  private final String accessKeyId;
  private final String accessKeySecret;
  private final String securityToken;

  public SimpleCredentialsProvider(URI uri, Configuration conf) throws IOException {
    // The URI authority selects the namespace-specific keys. Each value comes back trimmed, or
    // null when unset.
    LoginHelper.Login login = DlsAuthUtils.getAccessKeys(uri, conf);
    accessKeyId = login.getUser();
    accessKeySecret = login.getPassword();
    securityToken = login.getToken();
  }

  @Override
  public JindoCloudCredentials getCredentials() {
    // Both parts of the key pair must be non-empty; a missing token alone still yields
    // credentials. An empty or null id or secret ends in NoCredentialProviderException.
    if (StringUtils.isNotEmpty(accessKeyId) && StringUtils.isNotEmpty(accessKeySecret)) {
      if (StringUtils.isNotEmpty(securityToken)) {
        return new JindoCloudCredentials(accessKeyId, accessKeySecret, securityToken);
      }
      return new JindoCloudCredentials(accessKeyId, accessKeySecret);
    }
    throw new NoCredentialProviderException("SimpleCredentialsProvider", "No DLS credentials in the configuration");
  }

  @Override
  public void refresh() {}

  @Override
  public String toString() {
    return getClass().getSimpleName();
  }
}
