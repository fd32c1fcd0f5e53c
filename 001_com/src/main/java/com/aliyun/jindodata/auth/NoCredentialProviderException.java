package com.aliyun.jindodata.auth;

/**
 * No usable credentials could be obtained. Unchecked, so that providers can throw it from
 * getCredentials.
 */
public class NoCredentialProviderException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public NoCredentialProviderException(String message) {
    super(message);
  }

  /**
   * The message becomes "source: message".
   */
  public NoCredentialProviderException(String source, String message) {
    super(source + ": " + message);
  }
}
