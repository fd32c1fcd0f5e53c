/*
 * Resolves object-store credentials for every bucket named in a Hadoop configuration and writes
 * them back into that same configuration. For each of the oss, s3, obs and cos schemes in turn, it
 * lists the bucket names found in per-bucket keys and always adds a placeholder bucket. It then
 * builds a credential context per bucket with that scheme's helper and stores either a key pair
 * with an optional token, or provider settings, under that bucket's key prefix. The placeholder
 * bucket maps to the scheme-wide prefix instead.
 */
package com.aliyun.jindodata.jindo.impl;

import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.cos.impl.CosAuthUtils;
import com.aliyun.jindodata.impl.util.AuthUtils;
import com.aliyun.jindodata.impl.util.CollectionUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.jindo.JindoFsConstant;
import com.aliyun.jindodata.obs.impl.ObsAuthUtils;
import com.aliyun.jindodata.oss.impl.OssAuthUtils;
import com.aliyun.jindodata.s3.impl.S3AuthUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.hadoop.conf.Configuration;

public class JindoAuthUtils extends AuthUtils {
  private static URI createUri(String schema, String bucket) throws IOException {
    String path = schema + "://" + bucket;
    try {
      URI uri = new URI(path);
      return uri;
    } catch (URISyntaxException e) {
      throw new IOException("failed to create URI with path: " + path, e);
    }
  }

  /**
   * The static keys are written only when both id and secret are non-empty. Otherwise any provider
   * settings are written and all three static keys are removed, so a prefix never keeps an old key
   * pair next to provider settings. The conf passed in is changed in place and returned.
   */
  private static Configuration setCredentialProperties(Configuration conf, String prefix, CredentialContext context) {
    if (!CollectionUtils.isNullOrEmpty(context.accessKeyId) &&
        !CollectionUtils.isNullOrEmpty(context.accessKeySecret)) {
      conf.set(prefix + "accessKeyId", context.accessKeyId);
      conf.set(prefix + "accessKeySecret", context.accessKeySecret);
      if (!CollectionUtils.isNullOrEmpty(context.securityToken)) {
        conf.set(prefix + "securityToken", context.securityToken);
      }
    } else {
      if (!CollectionUtils.isNullOrEmpty(context.providerEndpoint)) {
        conf.set(prefix + "provider.endpoint", context.providerEndpoint);
      }
      if (!CollectionUtils.isNullOrEmpty(context.providerTokenFormat)) {
        conf.set(prefix + "provider.format", context.providerTokenFormat);
      }
      conf.unset(prefix + "accessKeyId");
      conf.unset(prefix + "accessKeySecret");
      conf.unset(prefix + "securityToken");
    }
    return conf;
  }

  public static Configuration updateCredentialConfiguration(Configuration conf) throws IOException {
    // Each bucket set is built before its loop runs, so keys written inside the loop do not change
    // which buckets are visited.
    Set<String> ossBucketList = listOssBucket(conf);
    for (String bucket : ossBucketList) {
      URI uri = createUri(JindoFsConstant.FS_OSS_SCHEME, bucket);
      CredentialContext context = OssAuthUtils.createCredentialContext(uri, conf, true);
      String prefix = "fs.oss.bucket." + bucket + ".";
      // The comparison ignores case, so a bucket named DUMMY-BUCKET also gets the scheme-wide
      // prefix, here fs.oss.
      if (StringUtils.equalsIgnoreCase(bucket, "dummy-bucket")) {
        prefix = "fs.oss.";
      }
      conf = setCredentialProperties(conf, prefix, context);
    }

    Set<String> s3aBucketList = listS3aBucket(conf);
    for (String bucket : s3aBucketList) {
      URI uri = createUri(JindoFsConstant.FS_JINDO_S3_SCHEME, bucket);
      CredentialContext context = S3AuthUtils.createCredentialContext(uri, conf, true);
      String prefix = "fs.s3.bucket." + bucket + ".";
      if (StringUtils.equalsIgnoreCase(bucket, "dummy-bucket")) {
        prefix = "fs.s3.";
      }
      conf = setCredentialProperties(conf, prefix, context);
    }

    Set<String> obsBucketList = listObsBucket(conf);
    for (String bucket : obsBucketList) {
      URI uri = createUri("obs", bucket);
      CredentialContext context = ObsAuthUtils.createCredentialContext(uri, conf, true);
      String prefix = "fs.obs.bucket." + bucket + ".";
      if (StringUtils.equalsIgnoreCase(bucket, "dummy-bucket")) {
        prefix = "fs.obs.";
      }
      conf = setCredentialProperties(conf, prefix, context);
    }

    Set<String> cosBucketList = listCosBucket(conf);
    for (String bucket : cosBucketList) {
      URI uri = createUri("cos", bucket);
      CredentialContext context = CosAuthUtils.createCredentialContext(uri, conf, true);
      String prefix = "fs.cos.bucket." + bucket + ".";
      if (StringUtils.equalsIgnoreCase(bucket, "dummy-bucket")) {
        prefix = "fs.cos.";
      }
      conf = setCredentialProperties(conf, prefix, context);
    }

    return conf;
  }

  public static Set<String> listOssBucket(Configuration conf) {
    return listBucket(conf, "fs.oss.bucket.");
  }

  public static Set<String> listS3aBucket(Configuration conf) {
    return listBucket(conf, "fs.s3.bucket.");
  }

  public static Set<String> listCosBucket(Configuration conf) {
    return listBucket(conf, "fs.cos.bucket.");
  }

  public static Set<String> listObsBucket(Configuration conf) {
    return listBucket(conf, "fs.obs.bucket.");
  }

  public static Set<String> listBucket(Configuration source, String bucketPrefix) {
    Set<String> bucketList = new HashSet<>();
    for (Map.Entry<String, String> entry : source) {
      String key = entry.getKey();
      // With prefix fs.oss.bucket., the key fs.oss.bucket.data.endpoint strips to data.endpoint
      // and yields bucket data. The key fs.oss.bucket.data has no dot after the name and is
      // ignored, and a rest of a.b.endpoint yields a.
      if (key.startsWith(bucketPrefix) && !bucketPrefix.equals(key)) {
        String stripped = key.substring(bucketPrefix.length());
        String bucket = null;
        if (!StringUtils.isEmpty(stripped) && stripped.contains(".")) {
          bucket = stripped.substring(0, stripped.indexOf("."));
        }
        if (!StringUtils.isEmpty(bucket)) {
          bucketList.add(bucket);
        }
      }
    }
    // Added in every case, so the set is never empty and the scheme-wide prefix is always
    // processed; repeated names collapse in the HashSet.
    bucketList.add("dummy-bucket");
    return bucketList;
  }
}
