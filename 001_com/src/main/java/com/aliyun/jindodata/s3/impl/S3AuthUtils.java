package com.aliyun.jindodata.s3.impl;

import com.aliyun.jindodata.auth.JindoCredentialProviderList;
import com.aliyun.jindodata.auth.JindoMarshalledCredentials;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.impl.util.AuthUtils;
import com.aliyun.jindodata.impl.util.LoginHelper;
import org.apache.hadoop.security.ProviderUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.s3.JindoS3Constant;
import com.aliyun.jindodata.s3.auth.SimpleCredentialsProvider;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extension of AuthUtils for the s3 scheme: looks up credentials, credential providers
 * and endpoints from the "fs.s3." configuration options.
 */
public class S3AuthUtils extends AuthUtils {
  static final Logger LOG = LoggerFactory.getLogger(S3AuthUtils.class);

  /**
   * Returns a {@link JindoMarshalledCredentials} by reading the configuration.
   *
   * Static method to look up the credentials for a bucket.
   */
  public static JindoMarshalledCredentials lookupCredential(
      @Nullable final URI binding,
      final Configuration conf) throws IOException {
    // A null binding gives an empty bucket name rather than null.
    final String bucket = binding != null ? getBucketName(binding) : "";
    // The lookup below uses the configuration returned here, not the caller's conf.
    final Configuration leanConf =
        ProviderUtils.excludeIncompatibleCredentialProviders(
            conf, JindoHadoopSystem.class);
    JindoMarshalledCredentials creds = lookupCredential(bucket, leanConf);
    return creds;
  }

  /**
   * Convert the credentials parsed from JindoMarshalledCredentials to LoginHelper.Login.
   **/
  public static LoginHelper.Login getAccessKeys(URI uri, Configuration conf)
      throws IOException {
    // Values go into the Login unchecked; an empty id or secret is only rejected when
    // SimpleCredentialsProvider.getCredentials runs.
    com.aliyun.jindodata.auth.JindoMarshalledCredentials creds = lookupCredential(uri, conf);
    return new LoginHelper.Login(creds.getAccessKeyId(), creds.getAccessKeySecret(), creds.getSecurityToken());
  }

  /**
   * Look up the access key id, access key secret and security token for a bucket
   * in the configuration, also checking the deprecated keys.
   */
  public static JindoMarshalledCredentials lookupCredential(String bucket, Configuration conf) throws IOException {
    // Each of the three values is looked up with the bucket and its deprecated key names. The
    // token goes through the same lookup even though it is optional.
    final String accessKeyId = lookupS3aPassword(bucket, conf,
        "fs.s3.accessKeyId", JindoS3Constant.DEPRECATED_S3_ACCESS_KEY_ID);
    final String accessKeySecret = lookupS3aPassword(bucket, conf,
        "fs.s3.accessKeySecret", JindoS3Constant.DEPRECATED_S3_ACCESS_KEY_SECRET);
    final String securityToken = lookupS3aPassword(bucket, conf,
        "fs.s3.securityToken", JindoS3Constant.DEPRECATED_S3_SECURITY_TOKEN);
    return new JindoMarshalledCredentials(accessKeyId, accessKeySecret, securityToken);
  }

  /**
   * Look up a secret for the s3 scheme.
   *
   * @param bucket bucket to use in the key lookup (can be null)
   * @param conf configuration
   * @param key key to look up
   * @param deprecatedKeys deprecated keys to look up as well
   * @return the value found
   * @throws IOException IO problem
   */
  public static String lookupS3aPassword(String bucket, Configuration conf,
      String key, String[] deprecatedKeys) throws IOException {
    // Both the current "fs.s3." prefix and the deprecated prefix are passed on to lookupPassword.
    return lookupPassword(bucket, conf, key, deprecatedKeys,
        "fs.s3.", JindoS3Constant.DEPRECATED_FS_S3_PREFIX);
  }

  /**
   * List of standard credential providers for S3 supported by the JindoSDK.
   */
  public static final List<Class<?>> S3_STANDARD_CREDENTIAL_PROVIDERS =
      Collections.unmodifiableList(
          Arrays.asList(
              SimpleCredentialsProvider.class));

  public static JindoCredentialProviderList createCredentialProviderSet(
      @Nullable URI binding,
      Configuration conf,
      String schema) throws IOException {
    return createCredentialProviderSet(binding, conf);
  }

  public static JindoCredentialProviderList createCredentialProviderSet(
      @Nullable URI binding,
      Configuration conf) throws IOException {
    // Called first, so this check happens before any provider list is built.
    LoginHelper.rejectSecretsInURIs(binding, conf);

    // get the bucket name to its bucket-specific provider list.
    String bucket = binding != null ? binding.getHost() : "";
    // Stays null when the URI has no host, so no bucket-specific key is passed. The whole host is
    // used, so host "b1.example.com" gives "fs.s3.bucket.b1.example.com.credentials.provider".
    // getEndpoint instead splits the host at its first dot.
    String bucketKey = null;
    if (!StringUtils.isEmpty(bucket)) {
      bucketKey = "fs.s3.bucket." + bucket + ".credentials.provider";
    }

    // SimpleCredentialsProvider is the only class in the standard list passed here.
    JindoCredentialProviderList providerList = buildProviderList(binding,
        conf,
        "fs.s3.credentials.provider",
        bucketKey,
        S3_STANDARD_CREDENTIAL_PROVIDERS,
        new HashSet<>());
    LOG.debug("For URI {}, using credential providers {}",
            binding, providerList);
    return providerList;
  }

  public static CredentialContext createCredentialContext(
      URI uri,
      Configuration conf,
      boolean ignoreNonAK) throws IOException {
    JindoCredentialProviderList providers = createCredentialProviderSet(uri, conf);
    return createCredentialContext(providers, ignoreNonAK);
  }

  public static CredentialContext createCredentialContext(
      URI uri,
      Configuration conf) throws IOException {
    // ignoreNonAK defaults to false.
    return createCredentialContext(uri, conf, false);
  }

  public static Configuration propagateBucketOptions(Configuration source,
                                                     String bucket) {
    return propagateBucketOptions(source,
        bucket,
        "fs.s3.",
        "fs.s3.bucket.");
  }

  public static void patchSecurityCredentialProviders(
      Configuration conf) {
    patchSecurityCredentialProviders(conf,
        "fs.s3.security.credential.provider.path");
  }

  /**
   * Set a single bucket-specific option: the generic key
   * {@code fs.s3.$KEY} is stored as {@code fs.s3.bucket.$BUCKET.$KEY}.
   *
   * @param conf configuration to update
   * @param bucket bucket name
   * @param genericKey key to generic option. This should begin "fs.s3."
   * @param value new value
   */
  public static void setBucketOption(Configuration conf,
                                     String bucket,
                                     String genericKey,
                                     String value) {
    // Example: bucket "b1", key "fs.s3.endpoint" is stored as "fs.s3.bucket.b1.endpoint". A key
    // without the prefix is appended whole, so "endpoint" gives the same result.
    final String baseKey = genericKey.startsWith("fs.s3.") ?
        genericKey.substring("fs.s3.".length())
        : genericKey;
    // "AuthUtils" is recorded as the source of the value.
    conf.set("fs.s3.bucket." + bucket + '.' + baseKey, value,
        "AuthUtils");
  }

  //check the endpoint in the bucket config and the endpoint in uri.
  //if they are equal, set the equal endpoint.
  //if both of them are empty, get endpoint from global config.
  //if they are conflict, throw an exception.
  public static String getEndpoint(Configuration conf, URI uri) throws IOException {
    String endpoint = null;
    String endpointFromUri = null;

    //if the uri has no host (such as just `s3://`), the bucket will be null
    String host = uri.getHost();
    String bucket = null;
    if (!StringUtils.isEmpty(host)) {
      // Only the first dot splits: host "b1.s3.example.com" gives bucket "b1" and endpoint
      // "s3.example.com".
      if (host.contains(".")) {
        // such as bucket-name.oss-cn-hangzhou-internal.aliyuncs.com
        endpointFromUri = host.substring(host.indexOf(".") + 1);
        bucket = host.substring(0, host.indexOf("."));
      } else {
        // such as bucket-name
        bucket = host;
      }
    }
    // The key uses only the bucket part, so the endpoint part of the host never enters it.
    String endpointFromBucketConfig = getEndpointFromBucketConfig("fs.s3.bucket.", conf, bucket);
    // both endpoints are set, they must not conflict
    if (!StringUtils.isEmpty(endpointFromUri) && !StringUtils.isEmpty(endpointFromBucketConfig)) {
      // Exact string comparison. Only the config value is trimmed, so any difference in case or
      // spelling counts as a conflict.
      if (!endpointFromUri.equals(endpointFromBucketConfig)) {
        throw new IOException("the endpoint in config with bucket prefix : " + endpointFromBucketConfig +
                " and in uri " + endpointFromUri + " is different.");
      } else {
        endpoint = endpointFromUri;
      }
    } else if (!StringUtils.isEmpty(endpointFromUri)) {
      endpoint = endpointFromUri;
    } else if (!StringUtils.isEmpty(endpointFromBucketConfig)){
      endpoint = endpointFromBucketConfig;
    } else{
      // Global key, with the deprecated key also passed; used only when neither the host nor the
      // bucket key gives an endpoint.
      endpoint = getConfig(conf, "fs.s3.endpoint",
          JindoS3Constant.DEPRECATED_S3_ENDPOINT);
    }
    return endpoint;
  }

  /**
   * Get the endpoint property {@code fs.s3.bucket.$BUCKET.endpoint}
   * of a bucket.
   *
   * @param conf configuration to scan.
   * @param bucket bucket name.
   * @return the endpoint, or null if unset
   */
  private static String getS3aEndpointFromBucketConfig(Configuration conf,
                                                       @Nullable String bucket) {
    String bucketPrefix = "fs.s3.bucket." + bucket + '.';
    String key = bucketPrefix + "endpoint";
    String value = conf.getTrimmed(key);
    return value;
  }

  /**
   * Get the endpoint property {@code $PREFIX$BUCKET.endpoint}
   * of a bucket.
   *
   * @param prefix bucket option prefix
   * @param conf configuration to scan.
   * @param bucket bucket name.
   * @return the endpoint, or null if unset
   */
  private static String getEndpointFromBucketConfig(String prefix,
                                                       Configuration conf,
                                                       @Nullable String bucket) {
    String bucketPrefix = prefix + bucket + '.';
    String key = bucketPrefix + "endpoint";
    String value = conf.getTrimmed(key);
    return value;
  }
}
