package com.aliyun.jindodata.auth;

/**
 * Supplies the credentials of one file system. Providers are created by class name from the
 * "fs.<scheme>.credentials.provider" options, with a (URI, Configuration) constructor.
 */
public interface JindoCredentialsProvider {
  /**
   * The current credentials. An implementation that has none throws an unchecked
   * NoCredentialProviderException, or returns null when its credentials are fetched elsewhere.
   */
  JindoCloudCredentials getCredentials();

  /**
   * Reloads the credentials, where the provider caches them.
   */
  void refresh();
}
