/*
 * Resolves DLS connection settings from a Hadoop configuration. Each value is looked up first
 * under the namespace key built from the URI authority, then under the scheme-wide key.
 * getAccessKeys feeds SimpleCredentialsProvider. createCredentialProviderSet hands the shared
 * builder the configured provider keys and the three standard classes. createCredentialContext
 * turns that list into a CredentialContext, relaxing the missing-credential check for "java-"
 * authorization methods.
 */
package com.aliyun.jindodata.dls.impl;

import com.aliyun.jindodata.auth.JindoCredentialProviderList;
import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.dls.JindoDlsConstant;
import com.aliyun.jindodata.dls.auth.SimpleCredentialsProvider;
import com.aliyun.jindodata.impl.util.AuthUtils;
import com.aliyun.jindodata.impl.util.LoginHelper;
import com.aliyun.jindodata.oss.auth.CommonCredentialsProvider;
import com.aliyun.jindodata.oss.auth.EnvironmentVariableCredentialsProvider;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AuthUtils for the dls scheme. The URI authority names the namespace, and namespace options
 * "fs.dls.namespace.<ns>.<key>" override "fs.dls.<key>".
 */
public class DlsAuthUtils extends AuthUtils {
  static final Logger LOG = LoggerFactory.getLogger(DlsAuthUtils.class);

  /**
   * The standard provider classes given to buildProviderList, in this order: configuration keys,
   * environment variables, then the common provider.
   */
  public static final List<Class<?>> DLS_STANDARD_CREDENTIAL_PROVIDERS =
      Collections.unmodifiableList(Arrays.asList(
          SimpleCredentialsProvider.class,
          EnvironmentVariableCredentialsProvider.class,
          CommonCredentialsProvider.class));

  public static String getNamespaceName(URI uri) throws IOException {
    String namespace = uri.getAuthority();
    if (StringUtils.isEmpty(namespace)) {
      throw new IOException("No namespace in the URI " + uri);
    }
    return namespace;
  }

  public static Configuration propagateNamespaceOptions(Configuration source, String namespace) {
    return propagateBucketOptions(source, namespace, JindoDlsConstant.FS_DLS_PREFIX,
        JindoDlsConstant.FS_DLS_NAMESPACE_PREFIX);
  }

  public static void patchSecurityCredentialProviders(Configuration conf) {
    patchSecurityCredentialProviders(conf, JindoDlsConstant.DLS_SECURITY_CREDENTIAL_PROVIDER_PATH);
  }

  /**
   * fs.dls.accessKeyId, fs.dls.accessKeySecret and fs.dls.securityToken, namespace keys first.
   */
  public static LoginHelper.Login getAccessKeys(URI uri, Configuration conf) throws IOException {
    // Without a URI or authority the namespace is empty, and only the scheme-wide keys are read.
    String namespace = uri != null && uri.getAuthority() != null ? uri.getAuthority() : "";
    return new LoginHelper.Login(
        lookupDlsPassword(namespace, conf, JindoDlsConstant.DLS_ACCESS_KEY_ID),
        lookupDlsPassword(namespace, conf, JindoDlsConstant.DLS_ACCESS_KEY_SECRET),
        lookupDlsPassword(namespace, conf, JindoDlsConstant.DLS_SECURITY_TOKEN));
  }

  private static String lookupDlsPassword(String namespace, Configuration conf, String key)
      throws IOException {
    if (StringUtils.isNotEmpty(namespace)) {
      // The key must begin with FS_DLS_PREFIX, which substring strips. For key fs.dls.accessKeyId
      // and namespace ns, the lookup is FS_DLS_NAMESPACE_PREFIX + "ns.accessKeyId". getPassword
      // consults Hadoop credential providers before the plain configuration.
      char[] value = conf.getPassword(JindoDlsConstant.FS_DLS_NAMESPACE_PREFIX + namespace + '.'
          + key.substring(JindoDlsConstant.FS_DLS_PREFIX.length()));
      // A blank namespace value does not count and falls through to the scheme-wide key.
      if (value != null && !new String(value).trim().isEmpty()) {
        return new String(value).trim();
      }
    }
    char[] value = conf.getPassword(key);
    // The scheme-wide value is trimmed but not checked for blankness, so it may be an empty string
    // rather than null.
    return value == null ? null : new String(value).trim();
  }

  public static JindoCredentialProviderList createCredentialProviderSet(URI binding, Configuration conf)
      throws IOException {
    LoginHelper.rejectSecretsInURIs(binding, conf);
    // A null binding gives an empty namespace, and a null authority gives null. Either way no
    // namespace provider key is built.
    String namespace = binding != null ? binding.getAuthority() : "";
    String namespaceKey = null;
    if (!StringUtils.isEmpty(namespace)) {
      namespaceKey = JindoDlsConstant.FS_DLS_NAMESPACE_PREFIX + namespace + ".credentials.provider";
    }
    JindoCredentialProviderList providerList = buildProviderList(binding, conf,
        JindoDlsConstant.DLS_CREDENTIALS_PROVIDER, namespaceKey,
        DLS_STANDARD_CREDENTIAL_PROVIDERS, new HashSet<>());
    LOG.debug("For URI {}, using credential providers {}", binding, providerList);
    return providerList;
  }

  /**
   * Missing credentials are an error, unless a "java-" authorization method is configured, which
   * then supplies them.
   */
  public static CredentialContext createCredentialContext(URI uri, Configuration conf) throws IOException {
    JindoCredentialProviderList providers = createCredentialProviderSet(uri, conf);
    return createCredentialContext(providers, getAuthorizationMethod(uri, conf).startsWith("java-"));
  }

  /**
   * "fs.dls.namespace.<ns>.authorization.method", else "fs.dls.authorization.method", else "".
   */
  public static String getAuthorizationMethod(URI uri, Configuration conf) {
    String defaultMethod = conf.get(JindoDlsConstant.FS_DLS_PREFIX + "authorization.method", "");
    if (uri == null || uri.getAuthority() == null) {
      return defaultMethod;
    }
    return conf.get(JindoDlsConstant.FS_DLS_NAMESPACE_PREFIX + uri.getAuthority()
        + ".authorization.method", defaultMethod);
  }

  /**
   * "fs.dls.namespace.<ns>.endpoint", else fs.dls.endpoint; null when neither is set.
   */
  public static String getEndpoint(Configuration conf, URI uri) throws IOException {
    String endpoint = null;
    if (uri != null && StringUtils.isNotEmpty(uri.getAuthority())) {
      endpoint = conf.getTrimmed(JindoDlsConstant.FS_DLS_NAMESPACE_PREFIX + uri.getAuthority() + ".endpoint");
    }
    // getTrimmed turns a whitespace-only namespace endpoint into an empty string, which also falls
    // back to the scheme-wide endpoint.
    if (StringUtils.isEmpty(endpoint)) {
      endpoint = conf.getTrimmed(JindoDlsConstant.DLS_ENDPOINT);
    }
    return endpoint;
  }
}
