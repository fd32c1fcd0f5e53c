package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.JindoAuthConstant;

import java.io.IOException;

import org.apache.hadoop.security.UserGroupInformation;
import org.apache.hadoop.security.token.Token;

/**
 * The Hadoop user a file system acts for, as sent to the native layer at initialization: the short
 * user name, the real authentication method (of the real user for a proxy user) and the user's
 * auth delegation token, if it holds one, encoded as a URL-safe string ("" otherwise).
 */
public class HadoopLoginUserInfo {
  private final String shortUserName;
  private final String realAuthenticationMethod;
  private final String authToken;

  public HadoopLoginUserInfo() throws IOException {
    this(UserGroupInformation.getCurrentUser());
  }

  public HadoopLoginUserInfo(UserGroupInformation ugi) throws IOException {
    shortUserName = ugi.getShortUserName();
    UserGroupInformation.AuthenticationMethod method = ugi.getRealAuthenticationMethod();
    realAuthenticationMethod = method == null ? "" : method.name();
    String token = "";
    for (Token<?> t : ugi.getTokens()) {
      if (JindoAuthConstant.AUTH_TOKEN_KIND.equals(t.getKind())) {
        token = t.encodeToUrlString();
        break;
      }
    }
    authToken = token;
  }

  public String getShortUserName() {
    return shortUserName;
  }

  public String getRealAuthenticationMethod() {
    return realAuthenticationMethod;
  }

  public String getAuthToken() {
    return authToken;
  }
}
