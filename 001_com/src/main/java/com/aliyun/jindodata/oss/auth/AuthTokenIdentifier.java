package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.AbstractTokenIdentifier;
import com.aliyun.jindodata.auth.JindoAuthConstant;
import com.aliyun.jindodata.auth.JindoMarshalledCredentials;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.io.Text;

/**
 * Identifier of the auth tokens (kind "OssDelegationToken/Auth") that AuthTokenBinding issues and
 * OssTokenRenewer renews. Besides the identities it carries the credentials of the issuing file
 * system, so that a job's tasks can reach the store with them.
 */
public class AuthTokenIdentifier extends AbstractTokenIdentifier {
  private JindoMarshalledCredentials marshalledCredentials = new JindoMarshalledCredentials("", "", "");

  public AuthTokenIdentifier() {
    super(JindoAuthConstant.AUTH_TOKEN_KIND);
  }

  public AuthTokenIdentifier(URI uri, Text owner, Text renewer, Text realUser) {
    super(JindoAuthConstant.AUTH_TOKEN_KIND, uri, owner, renewer, realUser);
  }

  public AuthTokenIdentifier(URI uri, Text owner, Text renewer, Text realUser,
                             JindoMarshalledCredentials marshalledCredentials) {
    this(uri, owner, renewer, realUser);
    this.marshalledCredentials = marshalledCredentials;
  }

  public JindoMarshalledCredentials getMarshalledCredentials() {
    return marshalledCredentials;
  }

  @Override
  public void write(DataOutput out) throws IOException {
    super.write(out);
    Text.writeString(out, marshalledCredentials.getAccessKeyId());
    Text.writeString(out, marshalledCredentials.getAccessKeySecret());
    Text.writeString(out, marshalledCredentials.getSecurityToken());
  }

  @Override
  public void readFields(DataInput in) throws IOException {
    super.readFields(in);
    marshalledCredentials = new JindoMarshalledCredentials(Text.readString(in), Text.readString(in),
        Text.readString(in));
  }
}
