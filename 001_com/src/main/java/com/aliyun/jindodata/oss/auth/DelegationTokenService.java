package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.AbstractTokenIdentifier;
import com.aliyun.jindodata.auth.JindoAuthConstant;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.security.UserGroupInformation;
import org.apache.hadoop.security.token.Token;
import org.apache.hadoop.security.token.TokenIdentifier;
import org.apache.hadoop.service.AbstractService;
import org.apache.hadoop.util.ReflectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Delegation tokens of one file system, started when Kerberos is on. Bind it to the file system's
 * canonical URI and owner, then init and start it. On start it looks in the owner's credentials
 * for a token of its binding's kind issued for that URI (as a job's tasks find the token their
 * client issued); without one it issues new tokens through the binding.
 */
public class DelegationTokenService extends AbstractService {
  private static final Logger LOG = LoggerFactory.getLogger(DelegationTokenService.class);

  public enum TokenIssuingPolicy {
    /** No token can be given. */
    NoTokensAvailable,
    /** The token this service was started with is handed out again. */
    SelfIssuing,
    /** A new token is issued on request. */
    RequestNewToken
  }

  private URI canonicalUri;
  private UserGroupInformation owner;
  private Text service;
  private AuthTokenBinding tokenBinding;
  private Token<AbstractTokenIdentifier> boundDT;

  public DelegationTokenService() {
    super("DelegationTokenService");
  }

  public void bindToFileSystem(URI uri, UserGroupInformation owner) {
    this.canonicalUri = uri;
    this.owner = owner;
    this.service = new Text(getCanonicalServiceName());
  }

  @Override
  protected void serviceInit(Configuration conf) throws Exception {
    super.serviceInit(conf);
    Preconditions.checkState(canonicalUri != null, "Not bound to a file system");
    Class<? extends AuthTokenBinding> bindingClass = conf.getClass(
        JindoAuthConstant.DELEGATION_TOKEN_BINDING, AuthTokenBinding.class, AuthTokenBinding.class);
    tokenBinding = ReflectionUtils.newInstance(bindingClass, conf);
    tokenBinding.bind(canonicalUri, owner, conf);
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void serviceStart() throws Exception {
    super.serviceStart();
    Token<? extends TokenIdentifier> token = owner.getCredentials().getToken(service);
    if (token != null && tokenBinding.getKind().equals(token.getKind())) {
      boundDT = (Token<AbstractTokenIdentifier>) token;
      LOG.debug("Bound to the delegation token {}", token);
    }
  }

  public boolean isBoundToDT() {
    return boundDT != null;
  }

  public Token<AbstractTokenIdentifier> getBoundDT() {
    return boundDT;
  }

  public TokenIssuingPolicy getTokenIssuingPolicy() {
    if (!isInState(STATE.STARTED)) {
      return TokenIssuingPolicy.NoTokensAvailable;
    }
    return isBoundToDT() ? TokenIssuingPolicy.SelfIssuing : TokenIssuingPolicy.RequestNewToken;
  }

  /**
   * The service of the tokens: scheme and authority of the canonical URI of the file system, e.g.
   * "oss://bucket" (the file system may be started with a URI that has a path).
   */
  public String getCanonicalServiceName() {
    return canonicalUri.getScheme() + "://" + canonicalUri.getAuthority();
  }

  /**
   * The token this service was started with, or else a new one.
   */
  public Token<AbstractTokenIdentifier> getBoundOrNewDT(Text renewer) throws IOException {
    return isBoundToDT() ? boundDT : createDelegationToken(renewer);
  }

  public Token<AbstractTokenIdentifier> createDelegationToken(Text renewer) throws IOException {
    if (getTokenIssuingPolicy() == TokenIssuingPolicy.NoTokensAvailable) {
      throw new IOException("The delegation token service of " + canonicalUri + " is not started");
    }
    AbstractTokenIdentifier identifier = tokenBinding.createTokenIdentifier(renewer);
    Token<AbstractTokenIdentifier> token =
        new Token<>(identifier.getBytes(), new byte[0], identifier.getKind(), service);
    LOG.debug("Created the delegation token {}", token);
    return token;
  }
}
