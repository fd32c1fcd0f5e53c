package com.aliyun.jindodata.auth;

import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The credential providers of one file system, in the order they are asked.
 */
public class JindoCredentialProviderList implements JindoCredentialsProvider {
  private final List<JindoCredentialsProvider> providers = new ArrayList<>();

  public void add(JindoCredentialsProvider provider) {
    providers.add(provider);
  }

  /**
   * The first credentials with a non-empty access key pair. A provider that throws
   * NoCredentialProviderException, or returns null, is skipped. Null when no provider has any.
   */
  @Override
  public JindoCloudCredentials getCredentials() {
    for (JindoCredentialsProvider provider : providers) {
      try {
        JindoCloudCredentials credentials = provider.getCredentials();
        if (credentials != null && StringUtils.isNotEmpty(credentials.getAccessKeyId())
            && StringUtils.isNotEmpty(credentials.getAccessKeySecret())) {
          return credentials;
        }
      } catch (NoCredentialProviderException e) {
        // try the next provider
      }
    }
    return null;
  }

  /**
   * The first provider whose credentials the native layer fetches from a provider URL. When the
   * list has none, null is returned if ignoreNonAK is set (only key pairs are wanted); otherwise
   * an IOException says that no credentials are configured.
   */
  public AbstractCredentialsProvider getJindoCredentialsProvider(boolean ignoreNonAK)
      throws IOException {
    for (JindoCredentialsProvider provider : providers) {
      if (provider instanceof AbstractCredentialsProvider) {
        return (AbstractCredentialsProvider) provider;
      }
    }
    if (ignoreNonAK) {
      return null;
    }
    throw new IOException("No credentials from any of the credential providers " + this);
  }

  @Override
  public void refresh() {
    for (JindoCredentialsProvider provider : providers) {
      provider.refresh();
    }
  }

  @Override
  public String toString() {
    return "JindoCredentialProviderList" + providers;
  }
}
