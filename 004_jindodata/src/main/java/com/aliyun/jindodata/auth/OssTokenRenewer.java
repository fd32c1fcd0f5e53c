/*
 * Hadoop TokenRenewer for tokens of AUTH_TOKEN_KIND. Renewing makes no remote call and never reads
 * the token; it only computes a new expiry time from the configured interval. Cancelling only
 * writes a debug log line.
 */
package com.aliyun.jindodata.auth;

import static com.aliyun.jindodata.auth.JindoAuthConstant.AUTH_TOKEN_KIND;
import static com.aliyun.jindodata.auth.JindoAuthConstant.DEFAULT_DELEGATION_TOKEN_RENEW_INTERVAL_MS;
import static com.aliyun.jindodata.auth.JindoAuthConstant.DELEGATION_TOKEN_RENEW_INTERVAL_MS;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.security.token.Token;
import org.apache.hadoop.security.token.TokenRenewer;
import org.apache.hadoop.util.Time;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OssTokenRenewer extends TokenRenewer {
  public static final Logger LOG = LoggerFactory
      .getLogger(OssTokenRenewer.class);

  @Override
  public boolean handleKind(Text kind) {
    return AUTH_TOKEN_KIND.equals(kind);
  }

  @Override
  public boolean isManaged(Token<?> token) throws IOException {
    // Reports every token as managed, whatever its kind.
    return true;
  }


  @Override
  public long renew(Token<?> token, Configuration conf) throws IOException, InterruptedException {
    LOG.debug("Renewing the delegation token");
    // With the key unset, the default is 604800000 ms, so renewUntil is now plus seven days; a
    // configured 0 or negative value is rejected below.
    long tokenLifeTime = conf.getLong(
        DELEGATION_TOKEN_RENEW_INTERVAL_MS,
        DEFAULT_DELEGATION_TOKEN_RENEW_INTERVAL_MS);
    if (tokenLifeTime <= 0) {
      throw new IOException(DELEGATION_TOKEN_RENEW_INTERVAL_MS + " must be greater than zero");
    }
    // The result is an absolute time in epoch milliseconds, not a duration.
    long renewUntil = Time.now() + tokenLifeTime;
    LOG.debug("Finished to renew the delegation token " + renewUntil);
    return renewUntil;
  }

  @Override
  public void cancel(Token<?> token, Configuration conf) throws IOException, InterruptedException {
    // Nothing is revoked here; the call only logs.
    LOG.debug("Cancelling the delegation token");
  }
}
