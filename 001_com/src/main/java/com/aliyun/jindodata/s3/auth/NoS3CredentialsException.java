package com.aliyun.jindodata.s3.auth;

import com.aliyun.jindodata.auth.NoCredentialProviderException;

/**
 * A provider has no S3 credentials to give.
 */
public class NoS3CredentialsException extends NoCredentialProviderException {
  private static final long serialVersionUID = 1L;

  public NoS3CredentialsException(String source, String message) {
    super(source, message);
  }
}
