package com.aliyun.jindodata.impl.util;

import java.net.URI;

import org.apache.hadoop.conf.Configuration;

/**
 * Login details of a store: access key id, secret and optional security token.
 */
public final class LoginHelper {

  private LoginHelper() {
  }

  /**
   * Secrets must come from the configuration or a provider, never from the URI: a URI whose user
   * info carries a password ("id:secret@bucket") is rejected. A null URI passes.
   */
  public static void rejectSecretsInURIs(URI uri, Configuration conf) {
    String userInfo = uri == null ? null : uri.getRawUserInfo();
    int colon = userInfo == null ? -1 : userInfo.indexOf(':');
    if (colon >= 0 && colon < userInfo.length() - 1) {
      throw new IllegalArgumentException("FS URI must not contain secrets: "
          + uri.getScheme() + "://" + uri.getHost() + uri.getRawPath());
    }
  }

  public static class Login {
    private final String user;
    private final String password;
    private final String token;

    public Login(String user, String password, String token) {
      this.user = user;
      this.password = password;
      this.token = token;
    }

    public String getUser() {
      return user;
    }

    public String getPassword() {
      return password;
    }

    public String getToken() {
      return token;
    }
  }
}
