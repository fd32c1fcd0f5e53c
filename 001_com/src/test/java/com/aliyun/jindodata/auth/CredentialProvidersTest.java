/*
 * Starts each Jindo file system against the backend under a temporary root and reads back the
 * configuration it holds afterwards. That configuration is where credential resolution leaves the
 * access keys, endpoint and provider settings for the native layer. The tests cover the OSS
 * default chain, bucket keys and a bucket's own provider, legacy OSS key names gated by
 * fs.oss.legacy.version, and a DLS assume-role provider turned into a provider URL. They also
 * cover COS bucket and deprecated keys, and the jindo scheme copying oss, s3 and cos bucket
 * credentials. Removing the last source of keys makes startup fail with an IOException.
 */
package com.aliyun.jindodata.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The credentials each file system resolves when it starts, as it hands them to the native layer
 * (its configuration), on the native stand-in.
 */
class CredentialProvidersTest {
  /**
   * With this provider and a provider URL for the bucket, no keys are copied; the URL becomes the
   * provider endpoint with format JSON.
   */
  private static final String CUSTOM = "com.aliyun.jindodata.oss.auth.CustomCredentialsProvider";

  @TempDir
  java.nio.file.Path root;

  private Configuration conf() {
    // false skips Hadoop's default resources, so only the keys set in these tests are present.
    Configuration conf = new Configuration(false);
    // fs.jindo.standin.root points the file systems at the per-test temporary directory.
    conf.set("fs.jindo.standin.root", root.toString());
    conf.set("fs.oss.impl", "com.aliyun.jindodata.oss.JindoOssFileSystem");
    conf.set("fs.dls.impl", "com.aliyun.jindodata.dls.JindoDlsFileSystem");
    conf.set("fs.cos.impl", "com.aliyun.jindodata.cos.JindoCosFileSystem");
    conf.set("fs.cosn.impl", "com.aliyun.jindodata.cos.JindoCosFileSystem");
    conf.set("fs.jindo.impl", "com.aliyun.jindodata.jindo.JindoFileSystem");
    conf.set("fs.hdfs.impl", "com.aliyun.jindodata.hdfs.JindoHdfsFileSystem");
    return conf;
  }

  /** The configuration the file system of uri ends up with; it also lists the root. */
  private static Configuration started(String uri, Configuration conf) throws IOException {
    // newInstance bypasses the FileSystem cache, so every call builds a fresh instance and
    // resolves credentials again from the current conf. Tests that unset a key and start again
    // depend on this.
    try (FileSystem fs = FileSystem.newInstance(URI.create(uri), conf)) {
      // An IOException from startup or from this listing propagates to the caller, which is how
      // the failure cases are detected.
      fs.listStatus(new Path(uri));
      // getConf() is taken before the file system closes; the returned configuration is read by
      // the test after closing.
      return fs.getConf();
    }
  }

  @Test
  void ossProviderChainAndBucketSettings() throws IOException {
    Configuration conf = conf();
    conf.set("fs.oss.endpoint", "oss-cn-hangzhou.aliyuncs.com");
    conf.set("jindo.common.accessKeyId", "common-id");
    conf.set("jindo.common.accessKeySecret", "common-secret");
    conf.set("fs.oss.bucket.b1.accessKeyId", "b1-id");
    conf.set("fs.oss.bucket.b1.accessKeySecret", "b1-secret");
    conf.set("fs.oss.bucket.b1.securityToken", "b1-token");
    conf.set("fs.oss.bucket.b1.endpoint", "oss-cn-shanghai.aliyuncs.com");
    conf.set("fs.oss.bucket.b2.credentials.provider", CUSTOM);
    conf.set("fs.oss.bucket.b2.aliyun.oss.provider.url", "http://localhost:1/sts");

    // No fs.oss keys: the third provider of the default chain, CommonCredentialsProvider.
    Configuration b0 = started("oss://b0/", conf);
    assertEquals("common-id", b0.get("fs.oss.accessKeyId"));
    assertEquals("common-secret", b0.get("fs.oss.accessKeySecret"));
    // b0 has no bucket endpoint, so the global fs.oss.endpoint is kept.
    assertEquals("oss-cn-hangzhou.aliyuncs.com", b0.get("fs.oss.endpoint"));

    // Bucket keys come first (SimpleCredentialsProvider), with the bucket's endpoint.
    Configuration b1 = started("oss://b1/", conf);
    assertEquals("b1-id", b1.get("fs.oss.accessKeyId"));
    assertEquals("b1-secret", b1.get("fs.oss.accessKeySecret"));
    assertEquals("b1-token", b1.get("fs.oss.securityToken"));
    assertEquals("oss-cn-shanghai.aliyuncs.com", b1.get("fs.oss.endpoint"));

    // A bucket's own provider list replaces the chain: the native layer fetches from the URL.
    Configuration b2 = started("oss://b2/", conf);
    assertNull(b2.get("fs.oss.accessKeyId"));
    assertEquals("http://localhost:1/sts", b2.get("fs.oss.provider.endpoint"));
    assertEquals("JSON", b2.get("fs.oss.provider.format"));

    // With the common key gone, nothing in the chain supplies credentials for b0, and startup
    // fails with the message checked below.
    conf.unset("jindo.common.accessKeyId");
    IOException e = assertThrows(IOException.class, () -> started("oss://b0/", conf));
    assertTrue(e.getMessage().startsWith("No credentials from any of the credential providers"));
  }

  @Test
  void ossLegacyKeyNames() throws IOException {
    Configuration conf = conf();
    conf.set("fs.jfs.cache.oss.endpoint", "oss-cn-beijing.aliyuncs.com");
    conf.set("cilent.oss.accessKeyId", "legacy-id");
    conf.set("cilent.oss.accessKeySecret", "legacy-secret");
    conf.set("client.temp-data-dirs", "/tmp/legacy-data");
    // Without fs.oss.legacy.version the old names are not read.
    assertThrows(IOException.class, () -> started("oss://b0/", conf));

    // Once a legacy version is set, the old names are mapped onto the fs.oss keys, including the
    // data directory option, which becomes fs.oss.tmp.data.dirs.
    conf.set("fs.oss.legacy.version", "3.8.0");
    Configuration b0 = started("oss://b0/", conf);
    assertEquals("legacy-id", b0.get("fs.oss.accessKeyId"));
    assertEquals("legacy-secret", b0.get("fs.oss.accessKeySecret"));
    assertEquals("oss-cn-beijing.aliyuncs.com", b0.get("fs.oss.endpoint"));
    assertEquals("/tmp/legacy-data", b0.get("fs.oss.tmp.data.dirs"));
  }

  @Test
  void dlsAssumeRoleProvider() throws IOException {
    Configuration conf = conf();
    conf.set("fs.dls.namespace.ns1.credentials.provider",
        "com.aliyun.jindodata.dls.auth.AssumeRoleStsCredentialsProvider");
    // The key id carries surrounding spaces. In the provider URL below, the key id and secret
    // appear encoded rather than as set, while the other options appear as given.
    conf.set("assume.role.sts.accessKeyId", " id ");
    conf.set("assume.role.sts.accessKeySecret", "secret");
    conf.set("assume.role.sts.endpoint", "sts.cn-hangzhou.aliyuncs.com");
    conf.set("assume.role.roleArn", "acs:ram::1:role/r");
    conf.set("assume.role.roleSessionName", "s");

    Configuration ns1 = started("dls://ns1/", conf);
    // The URL lists its options sorted by key name, and durationSeconds=3600 appears although no
    // duration was set here.
    assertEquals("provider://ASSUME_ROLE?assume.role.durationSeconds=3600"
            + "&assume.role.roleArn=acs:ram::1:role/r&assume.role.roleSessionName=s"
            + "&assume.role.sts.accessKeyId=aWQ=&assume.role.sts.accessKeySecret=c2VjcmV0"
            + "&assume.role.sts.endpoint=sts.cn-hangzhou.aliyuncs.com",
        ns1.get("fs.dls.provider.endpoint"));
    assertEquals("PLAIN", ns1.get("fs.dls.provider.format"));
    // With a provider URL, no plain access key is written.
    assertNull(ns1.get("fs.dls.accessKeyId"));

    // Another namespace has no provider of its own and no keys.
    assertThrows(IOException.class, () -> started("dls://ns2/", conf));
  }

  @Test
  void cosSimpleProvider() throws IOException {
    String scheme = "cos";
    Configuration conf = conf();
    conf.set("fs.cos.endpoint", "cos.ap-guangzhou.myqcloud.com");
    conf.set("fs.cos.bucket.cb.accessKeyId", "cb-id");
    conf.set("fs.cos.bucket.cb.accessKeySecret", "cb-secret");
    conf.set("fs.cos.bucket.cb.endpoint", "cos.ap-beijing.myqcloud.com");
    conf.set("fs.jfs.cache.cos.accessKeyId", "old-id");
    conf.set("fs.jfs.cache.cos-accessKeySecret", "old-secret");

    Configuration cb = started(scheme + "://cb/", conf);
    assertEquals("cb-id", cb.get("fs.cos.accessKeyId"));
    assertEquals("cb-secret", cb.get("fs.cos.accessKeySecret"));
    assertEquals("cos.ap-beijing.myqcloud.com", cb.get("fs.cos.endpoint"));
    // The bucket options went to the file system's copy, not to the caller's settings.
    assertNull(conf.get("fs.cos.accessKeyId"));

    // Other buckets fall back to the deprecated key names.
    Configuration other = started(scheme + "://other/", conf);
    assertEquals("old-id", other.get("fs.cos.accessKeyId"));
    assertEquals("old-secret", other.get("fs.cos.accessKeySecret"));
    assertEquals("cos.ap-guangzhou.myqcloud.com", other.get("fs.cos.endpoint"));

    // Dropping the old key id leaves bucket other with no id from any source.
    conf.unset("fs.jfs.cache.cos.accessKeyId");
    assertThrows(IOException.class, () -> started(scheme + "://other/", conf));
  }

  /** JindoAuthUtils puts the credentials of every oss, s3 and cos bucket into the settings. */
  @Test
  void bucketCredentialsPropagation() throws IOException {
    String scheme = "jindo";
    Configuration conf = conf();
    conf.set("jindo.common.accessKeyId", "common-id");
    conf.set("jindo.common.accessKeySecret", "common-secret");
    conf.set("fs.oss.bucket.ob.credentials.provider", CUSTOM);
    conf.set("fs.oss.bucket.ob.aliyun.oss.provider.url", "http://localhost:1/sts");
    // ob has both a provider and a key id; the provider wins and the stale id is dropped, as the
    // null check below shows.
    conf.set("fs.oss.bucket.ob.accessKeyId", "stale-id");
    conf.set("fs.jfs.cache.s3.accessKeyId", "s3-id");
    conf.set("fs.jfs.cache.s3.accessKeySecret", "s3-secret");
    conf.set("fs.s3.bucket.sb.accessKeyId", "sb-id");
    conf.set("fs.s3.bucket.sb.accessKeySecret", "sb-secret");
    conf.set("fs.s3.bucket.sb.securityToken", "sb-token");
    // cb names the COS simple provider explicitly; its keys are kept under the bucket's own names.
    conf.set("fs.cos.bucket.cb.credentials.provider",
        "com.aliyun.jindodata.cos.auth.SimpleCredentialsProvider");
    conf.set("fs.cos.bucket.cb.accessKeyId", "cb-id");
    conf.set("fs.cos.bucket.cb.accessKeySecret", "cb-secret");

    Configuration c = started(scheme + "://ns/", conf);
    // oss: the chain's CommonCredentialsProvider for all buckets, a provider URL for bucket ob.
    assertEquals("common-id", c.get("fs.oss.accessKeyId"));
    assertEquals("common-secret", c.get("fs.oss.accessKeySecret"));
    assertEquals("http://localhost:1/sts", c.get("fs.oss.bucket.ob.provider.endpoint"));
    assertEquals("JSON", c.get("fs.oss.bucket.ob.provider.format"));
    assertNull(c.get("fs.oss.bucket.ob.accessKeyId"));
    // s3 and cos: their SimpleCredentialsProviders, deprecated names included.
    assertEquals("s3-id", c.get("fs.s3.accessKeyId"));
    assertEquals("s3-secret", c.get("fs.s3.accessKeySecret"));
    assertEquals("sb-id", c.get("fs.s3.bucket.sb.accessKeyId"));
    assertEquals("sb-token", c.get("fs.s3.bucket.sb.securityToken"));
    assertEquals("cb-id", c.get("fs.cos.bucket.cb.accessKeyId"));
    // No global COS key was set, so only the bucket-level entry appears.
    assertNull(c.get("fs.cos.accessKeyId"));
  }
}
