package com.aliyun.jindodata.oss.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aliyun.jindodata.auth.JindoAuthConstant;
import com.aliyun.jindodata.auth.JindoMarshalledCredentials;

import java.net.URI;
import java.security.PrivilegedExceptionAction;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.security.UserGroupInformation;
import org.apache.hadoop.security.token.Token;
import org.apache.hadoop.util.Time;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Delegation tokens of oss:// and dls:// under Kerberos settings (no KDC is contacted). */
class DelegationTokenTest {
  @TempDir
  java.nio.file.Path root;

  @ParameterizedTest
  @ValueSource(strings = {"oss", "dls"})
  void tokenCarriesCredentialsAndRenews(String scheme) throws Exception {
    // No default resources are loaded, so the implementation keys and credentials below are the
    // whole setup.
    Configuration conf = new Configuration(false);
    conf.set("fs.jindo.standin.root", root.toString());
    conf.set("fs.oss.impl", "com.aliyun.jindodata.oss.JindoOssFileSystem");
    conf.set("fs.dls.impl", "com.aliyun.jindodata.dls.JindoDlsFileSystem");
    conf.set("fs.oss.endpoint", "oss-cn-hangzhou.aliyuncs.com");
    conf.set("fs." + scheme + ".accessKeyId", "id");
    conf.set("fs." + scheme + ".accessKeySecret", "secret");
    conf.set("fs." + scheme + ".securityToken", "sts");
    URI uri = URI.create(scheme + "://tokens/");
    try (FileSystem fs = FileSystem.newInstance(uri, conf)) {
      // With Hadoop's default simple authentication, no token is issued and null comes back.
      assertNull(fs.getDelegationToken("yarn"));
    }

    conf.set("hadoop.security.authentication", "kerberos");
    // One hour, 3,600,000 ms, for the renewal check below.
    conf.setLong(JindoAuthConstant.DELEGATION_TOKEN_RENEW_INTERVAL_MS, 3_600_000L);
    Token<?> token;
    try (FileSystem fs = FileSystem.newInstance(uri, conf)) {
      // The service name is the scheme and bucket without the trailing slash of the URI.
      assertEquals(scheme + "://tokens", fs.getCanonicalServiceName());
      token = fs.getDelegationToken("yarn");
    }
    assertEquals(JindoAuthConstant.AUTH_TOKEN_KIND, token.getKind());
    assertEquals(new Text(scheme + "://tokens"), token.getService());
    // Hadoop decodes the identifier through its TokenIdentifier service file.
    AuthTokenIdentifier id = assertInstanceOf(AuthTokenIdentifier.class, token.decodeIdentifier());
    assertEquals(new Text("yarn"), id.getRenewer());
    // The identifier keeps the URI as given, trailing slash included, unlike the service name.
    assertEquals(uri.toString(), id.getUri());
    JindoMarshalledCredentials creds = id.getMarshalledCredentials();
    assertEquals("id", creds.getAccessKeyId());
    assertEquals("secret", creds.getAccessKeySecret());
    assertEquals("sts", creds.getSecurityToken());

    // Hadoop finds OssTokenRenewer through its TokenRenewer service file.
    assertTrue(token.isManaged());
    long before = Time.now();
    // The new expiry must lie at least one interval after the time taken before renewing.
    assertTrue(token.renew(conf) >= before + 3_600_000L);
    // Without the setting a renewal lasts a week.
    Configuration unset = new Configuration(conf);
    unset.unset(JindoAuthConstant.DELEGATION_TOKEN_RENEW_INTERVAL_MS);
    // 7 × 24 × 3,600,000 = 604,800,000 ms past the same starting time.
    assertTrue(token.renew(unset) >= before + 7 * 24 * 3_600_000L);
    token.cancel(conf);

    // A user holding the token (a job's task) gets the same token back.
    UserGroupInformation task = UserGroupInformation.createRemoteUser("task");
    task.addToken(token);
    // Running as a user that already holds the token, a new file system asked for a token with
    // another renewer must hand back the held one.
    Token<?> again = task.doAs((PrivilegedExceptionAction<Token<?>>) () -> {
      try (FileSystem fs = FileSystem.newInstance(uri, conf)) {
        return fs.getDelegationToken("other");
      }
    });
    // Same instance, not merely an equal token, so no new token was issued.
    assertSame(token, again);
  }
}
