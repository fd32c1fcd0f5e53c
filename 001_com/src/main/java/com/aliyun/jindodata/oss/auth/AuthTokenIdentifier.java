package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.AbstractTokenIdentifier;
import com.aliyun.jindodata.auth.JindoAuthConstant;

import java.net.URI;

import org.apache.hadoop.io.Text;

/**
 * Identifier of the auth tokens (kind "OssDelegationToken/Auth") that AuthTokenBinding issues and
 * OssTokenRenewer renews. It carries identities only, no secrets.
 */
public class AuthTokenIdentifier extends AbstractTokenIdentifier {

  public AuthTokenIdentifier() {
    super(JindoAuthConstant.AUTH_TOKEN_KIND);
  }

  public AuthTokenIdentifier(URI uri, Text owner, Text renewer, Text realUser) {
    super(JindoAuthConstant.AUTH_TOKEN_KIND, uri, owner, renewer, realUser);
  }
}
