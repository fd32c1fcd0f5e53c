package com.aliyun.jindodata.auth;

/**
 * Credentials as plain strings, as read from the configuration or the environment. A missing
 * value is held as "".
 */
public final class JindoMarshalledCredentials {

  /**
   * What toAliyunCredentials accepts.
   */
  public enum CredentialTypeRequired {
    /** Anything, including empty credentials. */
    AnyIncludingEmpty("any"),
    /** A key pair, with or without a security token. */
    AnyNonEmpty("any non-empty"),
    /** A key pair without a security token. */
    FullCredentials("full credentials"),
    /** A key pair with a security token. */
    SessionOnly("session credentials");

    private final String text;

    CredentialTypeRequired(String text) {
      this.text = text;
    }

    public String getText() {
      return text;
    }

    @Override
    public String toString() {
      return getText();
    }
  }

  private final String accessKeyId;
  private final String accessKeySecret;
  private final String securityToken;

  public JindoMarshalledCredentials(String accessKeyId, String accessKeySecret, String securityToken) {
    this.accessKeyId = accessKeyId == null ? "" : accessKeyId;
    this.accessKeySecret = accessKeySecret == null ? "" : accessKeySecret;
    this.securityToken = securityToken == null ? "" : securityToken;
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

  public boolean hasSecurityToken() {
    return !securityToken.isEmpty();
  }

  /**
   * True when neither the id nor the secret is set.
   */
  public boolean isEmpty() {
    return accessKeyId.isEmpty() && accessKeySecret.isEmpty();
  }

  /**
   * True when the id and the secret are both set, whatever the token.
   */
  public boolean hasFullKeys() {
    return !accessKeyId.isEmpty() && !accessKeySecret.isEmpty();
  }

  public boolean isValid(CredentialTypeRequired required) {
    switch (required) {
      case AnyIncludingEmpty:
        return true;
      case AnyNonEmpty:
        return hasFullKeys();
      case FullCredentials:
        return hasFullKeys() && !hasSecurityToken();
      case SessionOnly:
        return hasFullKeys() && hasSecurityToken();
      default:
        return false;
    }
  }

  /**
   * Says what is missing, without revealing any secret.
   */
  public String buildInvalidCredentialsError(CredentialTypeRequired required) {
    if (isEmpty()) {
      return "No credentials";
    }
    StringBuilder sb = new StringBuilder("Invalid credentials, required: ").append(required);
    if (accessKeyId.isEmpty()) {
      sb.append("; access key id is unset");
    }
    if (accessKeySecret.isEmpty()) {
      sb.append("; access key secret is unset");
    }
    if (required == CredentialTypeRequired.SessionOnly && !hasSecurityToken()) {
      sb.append("; security token is unset");
    }
    if (required == CredentialTypeRequired.FullCredentials && hasSecurityToken()) {
      sb.append("; a security token is set");
    }
    return sb.toString();
  }

  @Override
  public String toString() {
    return "JindoMarshalledCredentials{accessKeyId=" + (accessKeyId.isEmpty() ? "(unset)" : "(set)")
        + ", accessKeySecret=" + (accessKeySecret.isEmpty() ? "(unset)" : "(set)")
        + ", securityToken=" + (hasSecurityToken() ? "(set)" : "(unset)") + "}";
  }
}
