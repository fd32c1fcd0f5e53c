package com.aliyun.jindodata.context;

/**
 * Credentials resolved for one file system: either an access key pair (with an optional security
 * token), or a provider endpoint and token format from which the native layer fetches them. Unset
 * values are null.
 */
public class CredentialContext {
  public String accessKeyId;
  public String accessKeySecret;
  public String securityToken;
  public String providerEndpoint;
  public String providerTokenFormat;
}
