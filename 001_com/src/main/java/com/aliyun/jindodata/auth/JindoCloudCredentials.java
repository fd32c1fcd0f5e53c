package com.aliyun.jindodata.auth;

/**
 * An access key pair, with a security token for temporary (STS) credentials.
 */
public class JindoCloudCredentials {
  private final String accessKeyId;
  private final String accessKeySecret;
  private final String securityToken;

  public JindoCloudCredentials(String accessKeyId, String accessKeySecret) {
    this(accessKeyId, accessKeySecret, null);
  }

  public JindoCloudCredentials(String accessKeyId, String accessKeySecret, String securityToken) {
    this.accessKeyId = accessKeyId;
    this.accessKeySecret = accessKeySecret;
    this.securityToken = securityToken;
  }

  public String getAccessKeyId() {
    return accessKeyId;
  }

  public String getAccessKeySecret() {
    return accessKeySecret;
  }

  public String getSecurityToken() {
    return securityToken;
  }

  /**
   * True when a non-empty security token comes with the key pair.
   */
  public boolean useSecurityToken() {
    return securityToken != null && !securityToken.isEmpty();
  }
}
