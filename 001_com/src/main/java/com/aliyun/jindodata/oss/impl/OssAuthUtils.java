/*
 * Resolves OSS credentials, credential provider classes, endpoints and a per-bucket data lake flag
 * from a Hadoop Configuration, mostly by calling helpers inherited from AuthUtils. A credential
 * lookup turns the URI into a bucket name, strips incompatible Hadoop credential providers from
 * the configuration, then reads the key id, secret and token separately, checking current and
 * deprecated keys. A provider set is built from the per-bucket provider key when it is set, else
 * from the global key or a fixed default list; deprecated class names are rewritten to their
 * current names before loading. getEndpoint reconciles an endpoint taken from the URI host with
 * bucket-scoped and global settings.
 */
package com.aliyun.jindodata.oss.impl;

import com.aliyun.jindodata.auth.JindoCredentialProviderList;
import com.aliyun.jindodata.auth.JindoMarshalledCredentials;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.impl.util.AuthUtils;
import com.aliyun.jindodata.impl.util.LoginHelper;
import org.apache.hadoop.security.ProviderUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.oss.JindoOssConstant;
import com.aliyun.jindodata.oss.auth.CommonCredentialsProvider;
import com.aliyun.jindodata.oss.auth.EnvironmentVariableCredentialsProvider;
import com.aliyun.jindodata.oss.auth.SimpleCredentialsProvider;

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
 * Provide an function for obtaining keys
 */
public class OssAuthUtils extends AuthUtils {

    static final Logger LOG = LoggerFactory.getLogger(OssAuthUtils.class);

    /**
     * These exact names are matched in getClasses after trimming and swapped for classes in the
     * oss.auth package. Any other name is loaded unchanged.
     */
    public static final String DEPRECATED_SIMPLE_CREDENTIAL = "com.aliyun.jindodata.auth.SimpleAliyunCredentialsProvider";
    public static final String DEPRECATED_ENV_CREDENTIAL = "com.aliyun.jindodata.auth.EnvironmentVariableCredentialsProvider";
    public static final String DEPRECATED_COMMON_CREDENTIAL = "com.aliyun.jindodata.auth.JindoCommonCredentialsProvider";
    public static final String DEPRECATED_TMP_CREDENTIAL = "com.aliyun.jindodata.auth.TemporaryAliyunCredentialsProvider";
    public static final String DEPRECATED_ECS_CREDENTIAL = "com.aliyun.jindodata.auth.EcsStsCredentialsProvider";
    public static final String DEPRECATED_EMR_CREDENTIAL = "com.aliyun.jindodata.auth.EmrStsCredentialsProvider";
    public static final String DEPRECATED_CUSTOM_CREDENTIAL = "com.aliyun.jindodata.auth.CustomCredentialsProvider";
    public static final String DEPRECATED_CUPID_CREDENTIAL = "com.aliyun.jindodata.auth.CupidStsCredentialsProvider";

    public static final String CONSTRUCTOR_EXCEPTION = "constructor exception";
    public static final String INSTANTIATION_EXCEPTION
        = "instantiation exception";
    public static final String NOT_JINDO_PROVIDER =
        "does not implement JindoCredentialsProvider";
    public static final String ABSTRACT_PROVIDER =
        "is abstract and therefore cannot be created";

  public static final String ENDPOINT_KEY = "Endpoint";

  // the OSS Access key ID
  public static final String OSS_ACCESS_KEY_ID_ENV_VAR = "OSS_ACCESS_KEY_ID";
  // the OSS Secret Access key
  public static final String OSS_ACCESS_KEY_SECRET_ENV_VAR = "OSS_ACCESS_KEY_SECRET";
  // the OSS session token
  public static final String OSS_SECURITY_TOKEN_ENV_VAR = "OSS_SECURITY_TOKEN";

  /**
   * A null URI leaves the bucket as the empty string, which is passed on to the bucket-aware
   * lookup as it is.
   */
  public static JindoMarshalledCredentials lookupCredential(URI uri, Configuration conf) throws IOException {
    String bucket = "";
    if (uri != null) {
      bucket = getBucketName(uri);
    }
    // Hadoop's ProviderUtils removes credential provider path entries that would need a
    // JindoHadoopSystem instance, so reading a password here does not depend on the filesystem
    // being initialised.
    Configuration leanConf = ProviderUtils.excludeIncompatibleCredentialProviders(conf, JindoHadoopSystem.class);
    JindoMarshalledCredentials creds = lookupCredential(bucket, leanConf);
    return creds;
  }

  /**
   * Repackages the three looked-up values into a Login, keeping their order: id, secret, token.
   */
  public static LoginHelper.Login getAccessKeys(URI uri, Configuration conf) throws IOException {
    JindoMarshalledCredentials creds = lookupCredential(uri, conf);
    return new LoginHelper.Login(creds.getAccessKeyId(), creds.getAccessKeySecret(), creds.getSecurityToken());
  }

  /**
   * The id, secret and token are looked up independently, each under its fs.oss.* key with
   * deprecated fallbacks. Nothing here checks that they are all present or that they belong
   * together.
   */
  public static JindoMarshalledCredentials lookupCredential(String bucket, Configuration conf) throws IOException {
    String accessKeyId = null;
    String accessKeySecret = null;
    String securityToken = null;
    accessKeyId = lookupOssPassword(bucket, conf,
        "fs.oss.accessKeyId",
        JindoOssConstant.DEPRECATED_OSS_ACCESS_KEY_ID);

    accessKeySecret = lookupOssPassword(bucket, conf,
        "fs.oss.accessKeySecret",
        JindoOssConstant.DEPRECATED_OSS_ACCESS_KEY_SECRET);

    securityToken = lookupOssPassword(bucket, conf,
        "fs.oss.securityToken",
        JindoOssConstant.DEPRECATED_OSS_SECURITY_TOKEN);

    return new JindoMarshalledCredentials(accessKeyId, accessKeySecret, securityToken);
  }

  /**
   * This variant passes only the fs.oss. prefix and no deprecated keys or prefix.
   */
  public static String lookupOssPassword(String bucket, Configuration conf, String baseKey)
      throws IOException {
    return lookupPassword(bucket, conf, baseKey, "fs.oss.");
  }

  /**
   * The deprecated key names and the deprecated prefix let older configuration names still
   * resolve.
   */
  public static String lookupOssPassword(String bucket, Configuration conf,
                                         String baseKey, String[] deprecatedKeys) throws IOException {
    return lookupPassword(bucket, conf, baseKey, deprecatedKeys, "fs.oss.", JindoOssConstant.DEPRECATED_FS_OSS_PREFIX);
  }

  /**
   * The standard OSS credential provider list.
   */
  public static final List<Class<?>>
      OSS_STANDARD_CREDENTIAL_PROVIDERS = Collections.unmodifiableList(
      Arrays.asList(
          SimpleCredentialsProvider.class,
          EnvironmentVariableCredentialsProvider.class,
          CommonCredentialsProvider.class));

  /**
   * Create the standard credential provider context bound
   * to the specific binding.
   *
   * @param uri filesystem URI
   * @param conf configuration
   * @param ignoreNonAK passed on when creating the context from the providers
   * @return the context
   * @throws IOException problems loading the providers (including reading
   * secrets from credential files).
   */
  public static CredentialContext createCredentialContext(URI uri, Configuration conf, boolean ignoreNonAK) throws IOException {
    // The ignoreNonAK flag is not used here; it is only forwarded to the context built from the
    // providers.
    JindoCredentialProviderList providers = createCredentialProviderSet(uri, conf);
    return createCredentialContext(providers, ignoreNonAK);
  }

  public static CredentialContext createCredentialContext(URI uri, Configuration conf) throws IOException {
    // Defaults ignoreNonAK to false.
    return createCredentialContext(uri, conf, false);
  }

  /**
   * Load/Create the credential provider list.
   * This uses the {@link AuthUtils} code to build the list.
   *
   * @param binding filesystem URI, may be null
   * @param conf configuration
   * @return the credential provider list
   * @throws IOException Problems loading the providers (including reading
   *                     secrets from credential files).
   */
  public static JindoCredentialProviderList createCredentialProviderSet(
          final @Nullable URI binding,
          final Configuration conf) throws IOException {
    // Runs before any provider key is read, so a URI carrying credentials is handled before the
    // provider list is built.
    LoginHelper.rejectSecretsInURIs(binding, conf);
    // The raw host is used here, not getBucketName. A host "b.e1.e2" therefore gives the bucket
    // key fs.oss.bucket.b.e1.e2.credentials.provider.
    String bucket = (binding != null) ? binding.getHost() : "";
    String bucketKey = null;
    // With a null URI or an empty host, bucketKey stays null and only the global key and defaults
    // are consulted.
    if (!StringUtils.isEmpty(bucket)) {
      bucketKey = "fs.oss.bucket." + bucket + ".credentials.provider";
    }
    List<Class<?>> classes = getCredentialProviderClasses(
            conf,
            "fs.oss.credentials.provider",
            bucketKey,
            OSS_STANDARD_CREDENTIAL_PROVIDERS);

    // The global key name and an empty HashSet are handed to AuthUtils, which instantiates the
    // chosen classes.
    JindoCredentialProviderList providerList = AuthUtils.buildProviderList(binding,
            conf, "fs.oss.credentials.provider", classes, new HashSet<>());
    LOG.debug("For URI {}, using credential providers {}", binding, providerList);
    return providerList;
  }

  /**
   * Get credential provider class according to returning list with prior param.
   *
   * @param conf              configuration when input base credential key
   * @param key               base credential key
   * @param bucketKey         per-bucket credential key, checked first
   * @param defaultValues     default credential providers
   * @return  credential provider for bucket or default provider
   * @throws IOException Problems loading the providers (including reading
   *                     secrets from credential files).
   */
  public static List<Class<?>> getCredentialProviderClasses(
          Configuration conf,
          String key,
          String bucketKey,
          List<Class<?>> defaultValues) throws IOException {
    List<Class<?>> credentialClasses = null;
    // The per-bucket key has no default, so an unset bucket key yields null here rather than the
    // standard list.
    if (!StringUtils.isEmpty(bucketKey)) {
      credentialClasses = loadCredentialProviderClasses(
              conf,
              bucketKey,
              null);
    }
    // A null or empty per-bucket result falls back to the global key with the three standard
    // providers as default. If both keys are unset, the defaults are returned.
    if (credentialClasses == null || credentialClasses.isEmpty()) {
      credentialClasses = loadCredentialProviderClasses(
              conf,
              key,
              defaultValues.toArray(new Class[defaultValues.size()]));
    }
    return credentialClasses;
  }

  /**
   * Load list of credential provider classes.
   *
   * @param conf              configuration
   * @param key               key
   * @param defaultValue      list of default values
   * @return list of credential provider classes, or null if none
   * @throws IOException on a failure to load the list.
   */
  public static List<Class<?>> loadCredentialProviderClasses(
      Configuration conf, String key, Class<?>... defaultValue) throws IOException {
    try {
      final Class<?>[] classes = getClasses(conf, key, defaultValue);
      // An empty array and null are treated alike. For example, a key set to an empty string makes
      // getTrimmedStrings return no names, so this returns null and the default list is not used.
      if (classes == null || classes.length == 0) {
        return null;
      }
      return Arrays.asList(classes);
    } catch (RuntimeException e) {
      // Unwraps the RuntimeException that getClasses raises around ClassNotFoundException, so the
      // IOException names the key and carries the real cause.
      Throwable c = e.getCause() != null ? e.getCause() : e;
      throw new IOException("From option " + key + ' ' + c, c);
    }
  }

  public static Class<?>[] getClasses(Configuration conf,
                                       String name,
                                       Class<?>... defaultValue) {
    // getRaw tests whether the key is set at all, without variable expansion. Only a truly unset
    // key returns the defaults.
    String valueString = conf.getRaw(name);
    if (null == valueString) {
      return defaultValue;
    }
    // getTrimmedStrings splits the value on commas and trims each entry, so "a, b" gives two
    // names.
    String[] classnames = conf.getTrimmedStrings(name);
    try {
      Class<?>[] classes = new Class[classnames.length];
      for (int i = 0; i < classnames.length; ++i) {
        String classname = classnames[i];
        // The comparison uses the configured entry, and classname keeps that entry when no
        // deprecated name matches.
        if (DEPRECATED_SIMPLE_CREDENTIAL.equals(classnames[i])) {
          classname = "com.aliyun.jindodata.oss.auth.SimpleCredentialsProvider";
        } else if (DEPRECATED_ENV_CREDENTIAL.equals(classnames[i])) {
          classname = "com.aliyun.jindodata.oss.auth.EnvironmentVariableCredentialsProvider";
        } else if (DEPRECATED_COMMON_CREDENTIAL.equals(classnames[i])) {
          classname = "com.aliyun.jindodata.oss.auth.CommonCredentialsProvider";
        } else if (DEPRECATED_TMP_CREDENTIAL.equals(classnames[i])) {
          classname = "com.aliyun.jindodata.oss.auth.TemporaryCredentialsProvider";
        } else if (DEPRECATED_ECS_CREDENTIAL.equals(classnames[i])) {
          classname = "com.aliyun.jindodata.oss.auth.EcsStsCredentialsProvider";
        } else if (DEPRECATED_EMR_CREDENTIAL.equals(classnames[i])) {
          classname = "com.aliyun.jindodata.oss.auth.EmrStsCredentialsProvider";
        } else if (DEPRECATED_CUSTOM_CREDENTIAL.equals(classnames[i])) {
          classname = "com.aliyun.jindodata.oss.auth.CustomCredentialsProvider";
        } else if (DEPRECATED_CUPID_CREDENTIAL.equals(classnames[i])) {
          classname = "com.aliyun.jindodata.oss.auth.CupidStsCredentialsProvider";
        }
        // getClassByName uses the configuration's class loader. A missing class aborts the whole
        // list instead of skipping that entry.
        classes[i] = conf.getClassByName(classname);
      }
      return classes;
    } catch (ClassNotFoundException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Propagates bucket-specific settings into generic options.
   *
   * @param source source configuration
   * @param bucket bucket name
   * @return the resulting configuration
   */
  public static Configuration propagateBucketOptions(Configuration source,
                                                     String bucket) {
    // Copies fs.oss.bucket.<bucket>.* values onto their fs.oss.* equivalents in the returned
    // configuration.
    return propagateBucketOptions(source, bucket,
        "fs.oss.", "fs.oss.bucket.");
  }

  /**
   * Patch the security credential providers using the OSS credential provider path key.
   *
   * @param conf All config that including for finding credential provider
   */
  public static void patchSecurityCredentialProviders(Configuration conf) {
    // Uses the OSS-specific key fs.oss.security.credential.provider.path as the source for
    // patching.
    patchSecurityCredentialProviders(conf,"fs.oss.security.credential.provider.path");
  }

  public static void setBucketOption(Configuration conf,
      String bucket,
      String genericKey,
      String value) {
    // Strips a leading fs.oss. so the key nests under the bucket prefix. For example, genericKey
    // fs.oss.endpoint with bucket b sets fs.oss.bucket.b.endpoint, while a key without the prefix
    // is appended whole. The value is tagged with the source "AuthUtils".
    final String baseKey = genericKey.startsWith("fs.oss.")
        ? genericKey.substring("fs.oss.".length())
        : genericKey;
    conf.set("fs.oss.bucket." + bucket + '.' + baseKey, value, "AuthUtils");
  }

  public static String getEndpoint(Configuration conf, URI uri) throws IOException {
    String endpoint = null;
    String endpointFromUri = null;
    // getHost may be null, for example for a URI without an authority; StringUtils.isEmpty covers
    // that, leaving bucket null.
    String host = uri.getHost();
    String bucket = null;
    if (!StringUtils.isEmpty(host)) {
      // host is either "bucket" or "bucket.endpoint"
      if (host.contains(".")) {
        // Splits at the first dot only. For example, host "b.e1.e2" gives bucket "b" and endpoint
        // "e1.e2".
        endpointFromUri = host.substring(host.indexOf(".") + 1);
        bucket = host.substring(0, host.indexOf("."));
      } else {
        bucket = host;
      }
    }

    // If bucket is still null, string concatenation builds the key fs.oss.bucket.null.endpoint.
    String endpointFromBucketConfig = getEndpointFromBucketConfig("fs.oss.bucket.", conf, bucket);
    // When the URI and the bucket config both name an endpoint, they must match exactly or an
    // IOException is thrown. On a match the URI value is used.
    if (!StringUtils.isEmpty(endpointFromUri) && !StringUtils.isEmpty(endpointFromBucketConfig)) {
      if (!endpointFromUri.equals(endpointFromBucketConfig)) {
        throw new IOException("the endpoint in config with bucket prefix : " + endpointFromBucketConfig + " and in uri " + endpointFromUri + " is different.");
      }
      endpoint = endpointFromUri;
    } else if (!StringUtils.isEmpty(endpointFromUri)) {
      endpoint = endpointFromUri;
    } else if (!StringUtils.isEmpty(endpointFromBucketConfig)) {
      endpoint = endpointFromBucketConfig;
    } else {
      // Reached only when neither the URI nor the bucket config gives an endpoint. It reads the
      // global key with a deprecated-key fallback, so the result may still be null.
      endpoint = getConfig(conf, "fs.oss.endpoint", JindoOssConstant.DEPRECATED_OSS_ENDPOINT);
    }
    return endpoint;
  }

  /**
   * Reads the same key as getEndpointFromBucketConfig with the fs.oss.bucket. prefix fixed.
   */
  private static String getOssEndpointFromBucketConfig(Configuration conf, String bucket) {
    String bucketPrefix = "fs.oss.bucket." + bucket + '.';
    String key = bucketPrefix + "endpoint";
    String value = conf.getTrimmed(key);
    return value;
  }

  /**
   * getTrimmed returns null when the key is unset, which the caller's isEmpty checks treat as
   * absent.
   */
  private static String getEndpointFromBucketConfig(String bucketPrefixKey, Configuration conf, String bucket) {
    String bucketPrefix = bucketPrefixKey + bucket + '.';
    String key = bucketPrefix + "endpoint";
    String value = conf.getTrimmed(key);
    return value;
  }

  public static boolean getOssDataLakeStorage(Configuration conf, URI uri) {
    // Any Throwable, including one from parsing the bucket name out of the URI, turns into false
    // instead of propagating.
    try {
      String bucket = getBucketName(uri);
      return getOssDataLakeStorage(conf, bucket);
    } catch (Throwable e) {
      return false;
    }
  }

  public static boolean getOssDataLakeStorage(Configuration conf, String bucket) {
    String bucketPrefix = "fs.oss.bucket." + bucket + '.';
    String key = bucketPrefix + "data.lake.storage.enable";
    // The flag is read only from the per-bucket key,
    // fs.oss.bucket.<bucket>.data.lake.storage.enable, and is false when unset.
    boolean value = conf.getBoolean(key, false);
    return value;
  }
}
