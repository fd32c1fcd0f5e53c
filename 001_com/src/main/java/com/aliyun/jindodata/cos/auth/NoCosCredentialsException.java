package com.aliyun.jindodata.cos.auth;

import com.aliyun.jindodata.auth.NoCredentialProviderException;

/**
 * A provider has no COS credentials to give.
 */
public class NoCosCredentialsException extends NoCredentialProviderException {
  private static final long serialVersionUID = 1L;

  public NoCosCredentialsException(String source, String message) {
    super(source, message);
  }
}
