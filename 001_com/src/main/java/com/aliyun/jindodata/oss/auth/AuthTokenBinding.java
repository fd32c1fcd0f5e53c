package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.AbstractTokenIdentifier;
import com.aliyun.jindodata.auth.JindoAuthConstant;
import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialProviderList;
import com.aliyun.jindodata.auth.JindoMarshalledCredentialBinding;
import com.aliyun.jindodata.auth.JindoMarshalledCredentials;
import com.aliyun.jindodata.dls.JindoDlsConstant;
import com.aliyun.jindodata.dls.impl.DlsAuthUtils;
import com.aliyun.jindodata.oss.impl.OssAuthUtils;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.security.UserGroupInformation;
import org.apache.hadoop.util.Time;

/**
 * The default token binding (option fs.delegation.token.binding): issues auth tokens for the
 * owner of a file system. Another binding is a subclass named by that option.
 */
public class AuthTokenBinding {
  protected URI canonicalUri;
  protected UserGroupInformation owner;
  protected Configuration conf;

  public void bind(URI canonicalUri, UserGroupInformation owner, Configuration conf) {
    this.canonicalUri = canonicalUri;
    this.owner = owner;
    this.conf = conf;
  }

  /**
   * The kind of the tokens this binding issues.
   */
  public Text getKind() {
    return JindoAuthConstant.AUTH_TOKEN_KIND;
  }

  /**
   * A new identifier for the owner with the credentials of the file system, valid from now for
   * fs.oss.delegation.token.renew.interval.ms, the interval OssTokenRenewer extends it by.
   */
  public AbstractTokenIdentifier createTokenIdentifier(Text renewer) throws IOException {
    UserGroupInformation realUser = owner.getRealUser();
    AuthTokenIdentifier identifier = new AuthTokenIdentifier(canonicalUri,
        new Text(owner.getUserName()), renewer,
        realUser != null ? new Text(realUser.getUserName()) : new Text(), getCredentials());
    long now = Time.now();
    identifier.setIssueDate(now);
    identifier.setMaxDate(now + conf.getLong(JindoAuthConstant.DELEGATION_TOKEN_RENEW_INTERVAL_MS,
        JindoAuthConstant.DEFAULT_DELEGATION_TOKEN_RENEW_INTERVAL_MS));
    return identifier;
  }

  /**
   * The key pair the credential providers of the file system's scheme give (fs.oss. or fs.dls.
   * credentials.provider); empty when they give none.
   */
  protected JindoMarshalledCredentials getCredentials() throws IOException {
    JindoCredentialProviderList providers =
        JindoDlsConstant.FS_DLS_SCHEME.equals(canonicalUri.getScheme())
            ? DlsAuthUtils.createCredentialProviderSet(canonicalUri, conf)
            : OssAuthUtils.createCredentialProviderSet(canonicalUri, conf);
    JindoCloudCredentials credentials = providers.getCredentials();
    return credentials == null ? new JindoMarshalledCredentials("", "", "")
        : JindoMarshalledCredentialBinding.fromAliyunCredentials(credentials);
  }
}
