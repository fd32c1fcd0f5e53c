package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.NoCredentialProviderException;

/**
 * A provider has no OSS credentials to give.
 */
public class NoOssCredentialsException extends NoCredentialProviderException {
  private static final long serialVersionUID = 1L;

  public NoOssCredentialsException(String source, String message) {
    super(source, message);
  }
}
