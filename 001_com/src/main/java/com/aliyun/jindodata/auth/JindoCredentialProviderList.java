package com.aliyun.jindodata.auth;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The credential providers of one file system, in the order they are asked.
 */
public class JindoCredentialProviderList implements JindoCredentialsProvider {
  private final List<JindoCredentialsProvider> providers = new ArrayList<>();

  public JindoCredentialProviderList() {
  }

  public JindoCredentialProviderList(Collection<? extends JindoCredentialsProvider> providers) {
    this.providers.addAll(providers);
  }

  public void add(JindoCredentialsProvider provider) {
    providers.add(provider);
  }

  public List<JindoCredentialsProvider> getProviders() {
    return providers;
  }

  public int size() {
    return providers.size();
  }

  public boolean isEmpty() {
    return providers.isEmpty();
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
        if (credentials != null && !isEmpty(credentials.getAccessKeyId())
            && !isEmpty(credentials.getAccessKeySecret())) {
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

  private static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }

  @Override
  public String toString() {
    return "JindoCredentialProviderList" + providers;
  }
}
