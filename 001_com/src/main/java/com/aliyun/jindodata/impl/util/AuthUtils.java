package com.aliyun.jindodata.impl.util;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;
import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialProviderList;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.security.alias.CredentialProviderFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Credential and option lookup shared by the per-scheme helpers (OssAuthUtils, S3AuthUtils,
 * CosAuthUtils, ...), which pass their own option prefixes. Per-bucket options live under
 * "{prefix}bucket.{bucket}.", e.g. "fs.oss.bucket.b1.accessKeyId" for "fs.oss.accessKeyId".
 */
public class AuthUtils {
  private static final Logger LOG = LoggerFactory.getLogger(AuthUtils.class);

  public static final String CONSTRUCTOR_EXCEPTION = "constructor exception";
  public static final String INSTANTIATION_EXCEPTION = "instantiation exception";
  public static final String NOT_JINDO_PROVIDER = "does not implement JindoCredentialsProvider";
  public static final String ABSTRACT_PROVIDER = "is abstract and therefore cannot be created";
  public static final String FORBIDDEN_PROVIDER = "forbidden credential provider";

  /**
   * The bucket is the URI host up to its first dot: "b1" for both "oss://b1/" and
   * "oss://b1.oss-cn-hangzhou.aliyuncs.com/".
   */
  public static String getBucketName(URI uri) throws IOException {
    String host = uri.getHost();
    if (StringUtils.isEmpty(host)) {
      throw new IOException("No bucket name in the URI " + uri);
    }
    return host.contains(".") ? host.substring(0, host.indexOf('.')) : host;
  }

  /**
   * Looks up the bucket key "{prefix}bucket.{bucket}.{rest}" first, then baseKey, both through
   * Configuration.getPassword (credential providers first, then the plain option). Values are
   * trimmed; null when neither is set.
   */
  public static String lookupPassword(String bucket, Configuration conf, String baseKey,
                                      String prefix) throws IOException {
    return lookupPassword(bucket, conf, baseKey, new String[0], prefix, new String[0]);
  }

  /**
   * As above, then the deprecated keys: for each deprecated key that starts with one of the
   * deprecated prefixes, its bucket form under that prefix comes before the plain key. The first
   * non-empty value wins.
   */
  public static String lookupPassword(String bucket, Configuration conf, String baseKey,
                                      String[] deprecatedKeys, String prefix,
                                      String[] deprecatedPrefixes) throws IOException {
    List<String> keys = new ArrayList<>();
    keys.add(bucketKey(bucket, baseKey, prefix));
    keys.add(baseKey);
    for (String deprecatedKey : deprecatedKeys) {
      for (String deprecatedPrefix : deprecatedPrefixes) {
        if (deprecatedKey.startsWith(deprecatedPrefix)) {
          keys.add(bucketKey(bucket, deprecatedKey, deprecatedPrefix));
          break;
        }
      }
      keys.add(deprecatedKey);
    }
    for (String key : keys) {
      if (key == null) {
        continue;
      }
      char[] pass = conf.getPassword(key);
      if (pass != null && !new String(pass).trim().isEmpty()) {
        return new String(pass).trim();
      }
    }
    return null;
  }

  private static String bucketKey(String bucket, String key, String prefix) {
    if (StringUtils.isEmpty(bucket)) {
      return null;
    }
    String rest = key.startsWith(prefix) ? key.substring(prefix.length()) : key;
    return prefix + "bucket." + bucket + '.' + rest;
  }

  /**
   * The trimmed value of key, else of the first deprecated key that is set; null if none is.
   */
  public static String getConfig(Configuration conf, String key, String[] deprecatedKeys) {
    String value = conf.getTrimmed(key);
    for (int i = 0; StringUtils.isEmpty(value) && deprecatedKeys != null && i < deprecatedKeys.length; i++) {
      value = conf.getTrimmed(deprecatedKeys[i]);
    }
    return value;
  }

  /**
   * Returns a copy of source in which every "{bucketPrefix}{bucket}.{rest}" option is also set as
   * "{prefix}{rest}", overriding the generic value. Nested "bucket." options and "impl" are not
   * propagated.
   */
  public static Configuration propagateBucketOptions(Configuration source, String bucket,
                                                     String prefix, String bucketPrefix) {
    if (StringUtils.isEmpty(bucket)) {
      throw new IllegalArgumentException("bucket is empty");
    }
    final String fullPrefix = bucketPrefix + bucket + '.';
    final Configuration dest = new Configuration(source);
    for (Map.Entry<String, String> entry : source) {
      final String key = entry.getKey();
      if (!key.startsWith(fullPrefix) || fullPrefix.equals(key)) {
        continue;
      }
      final String stripped = key.substring(fullPrefix.length());
      if (stripped.startsWith("bucket.") || "impl".equals(stripped)) {
        LOG.debug("Ignoring bucket option {}", key);
      } else {
        String origin = "[" + StringUtils.join(source.getPropertySources(key), ", ") + "]";
        dest.set(prefix + stripped, entry.getValue(), key + " via " + origin);
      }
    }
    return dest;
  }

  /**
   * Puts the credential provider paths listed under key in front of
   * hadoop.security.credential.provider.path, so that Configuration.getPassword reads them.
   */
  public static void patchSecurityCredentialProviders(Configuration conf, String key) {
    Collection<String> custom = conf.getStringCollection(key);
    if (custom.isEmpty()) {
      return;
    }
    List<String> all = new ArrayList<>(custom);
    all.addAll(conf.getStringCollection(CredentialProviderFactory.CREDENTIAL_PROVIDER_PATH));
    conf.set(CredentialProviderFactory.CREDENTIAL_PROVIDER_PATH, String.join(",", all),
        "patch of " + key);
  }

  /**
   * The provider classes come from bucketKey when it is set and lists any, else from key, else
   * defaultValues.
   */
  public static JindoCredentialProviderList buildProviderList(URI binding, Configuration conf,
      String key, String bucketKey, List<Class<?>> defaultValues, Set<Class<?>> forbidden)
      throws IOException {
    List<Class<?>> classes = new ArrayList<>();
    try {
      if (!StringUtils.isEmpty(bucketKey)) {
        classes.addAll(Arrays.asList(conf.getClasses(bucketKey)));
      }
      if (classes.isEmpty()) {
        classes.addAll(Arrays.asList(conf.getClasses(key, defaultValues.toArray(new Class[0]))));
      }
    } catch (RuntimeException e) {
      Throwable c = e.getCause() != null ? e.getCause() : e;
      throw new IOException("From option " + key + ' ' + c, c);
    }
    if (classes.isEmpty()) {
      classes.addAll(defaultValues);
    }
    return buildProviderList(binding, conf, key, classes, forbidden);
  }

  /**
   * Creates one provider per class, in order. A class in forbidden is rejected.
   */
  public static JindoCredentialProviderList buildProviderList(URI binding, Configuration conf,
      String key, List<Class<?>> classes, Set<Class<?>> forbidden) throws IOException {
    JindoCredentialProviderList providers = new JindoCredentialProviderList();
    for (Class<?> aClass : classes) {
      if (forbidden.contains(aClass)) {
        throw new IOException(FORBIDDEN_PROVIDER + " in option " + key + ": " + aClass);
      }
      providers.add(createCredentialProvider(conf, aClass, binding));
    }
    return providers;
  }

  /**
   * Uses the first public constructor of (URI, Configuration), (Configuration) and ().
   */
  public static JindoCredentialsProvider createCredentialProvider(Configuration conf,
      Class<?> credClass, URI uri) throws IOException {
    String className = credClass.getName();
    if (!JindoCredentialsProvider.class.isAssignableFrom(credClass)) {
      throw new IOException("Class " + credClass + " " + NOT_JINDO_PROVIDER);
    }
    if (Modifier.isAbstract(credClass.getModifiers())) {
      throw new IOException("Class " + credClass + " " + ABSTRACT_PROVIDER);
    }
    LOG.debug("Credential provider class is {}", className);
    try {
      Constructor<?> cons = getConstructor(credClass, URI.class, Configuration.class);
      if (cons != null) {
        return (JindoCredentialsProvider) cons.newInstance(uri, conf);
      }
      cons = getConstructor(credClass, Configuration.class);
      if (cons != null) {
        return (JindoCredentialsProvider) cons.newInstance(conf);
      }
      cons = getConstructor(credClass);
      if (cons != null) {
        return (JindoCredentialsProvider) cons.newInstance();
      }
      throw new IOException(className + " " + CONSTRUCTOR_EXCEPTION + ": a credential provider needs a "
          + "public constructor taking (URI, Configuration), (Configuration) or no argument");
    } catch (InvocationTargetException e) {
      Throwable targetException = e.getTargetException() != null ? e.getTargetException() : e;
      if (targetException instanceof IOException) {
        throw (IOException) targetException;
      }
      throw new IOException(className + " " + INSTANTIATION_EXCEPTION + ": " + targetException,
          targetException);
    } catch (ReflectiveOperationException | IllegalArgumentException e) {
      throw new IOException(className + " " + INSTANTIATION_EXCEPTION + ": " + e, e);
    }
  }

  private static Constructor<?> getConstructor(Class<?> cl, Class<?>... args) {
    try {
      Constructor<?> cons = cl.getDeclaredConstructor(args);
      return Modifier.isPublic(cons.getModifiers()) ? cons : null;
    } catch (NoSuchMethodException | SecurityException e) {
      return null;
    }
  }

  /**
   * Static keys from the providers when they give both an id and a secret (the token only when
   * the credentials use one). Otherwise the endpoint and token format of the provider that
   * fetches credentials, as JindoCredentialProviderList.getJindoCredentialsProvider(ignoreNonAK)
   * picks it; they stay null when there is none.
   */
  public static CredentialContext createCredentialContext(JindoCredentialProviderList providers,
      boolean ignoreNonAK) throws IOException {
    CredentialContext context = new CredentialContext();
    JindoCloudCredentials credentials = providers.getCredentials();
    if (credentials != null) {
      context.accessKeyId = credentials.getAccessKeyId();
      context.accessKeySecret = credentials.getAccessKeySecret();
      if (credentials.useSecurityToken()) {
        context.securityToken = credentials.getSecurityToken();
      }
    }
    if (StringUtils.isEmpty(context.accessKeyId) || StringUtils.isEmpty(context.accessKeySecret)) {
      AbstractCredentialsProvider provider = providers.getJindoCredentialsProvider(ignoreNonAK);
      if (provider != null) {
        context.providerEndpoint = getProviderEndpoint(provider);
        context.providerTokenFormat = provider.getTokenFormat();
      }
    }
    return context;
  }

  /**
   * The URL from which the provider's credentials are fetched.
   */
  public static String getProviderEndpoint(AbstractCredentialsProvider provider) throws IOException {
    return provider.getStsProviderUrl();
  }
}
