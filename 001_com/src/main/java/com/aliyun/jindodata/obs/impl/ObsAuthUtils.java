package com.aliyun.jindodata.obs.impl;

import com.aliyun.jindodata.auth.JindoCredentialProviderList;
import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.impl.util.AuthUtils;
import com.aliyun.jindodata.impl.util.LoginHelper;
import com.aliyun.jindodata.obs.auth.SimpleCredentialsProvider;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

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
 * AuthUtils for the obs scheme, on the "fs.obs." and "fs.obs.bucket.<bucket>." options.
 */
public class ObsAuthUtils extends AuthUtils {
  static final Logger LOG = LoggerFactory.getLogger(ObsAuthUtils.class);

  /**
   * Used when no provider option is set; the list is unmodifiable, so callers cannot change the
   * default chain.
   */
  public static final List<Class<?>> OBS_STANDARD_CREDENTIAL_PROVIDERS =
      Collections.unmodifiableList(Arrays.asList(SimpleCredentialsProvider.class));

  /**
   * fs.obs.accessKeyId, fs.obs.accessKeySecret and fs.obs.securityToken, bucket keys first.
   */
  public static LoginHelper.Login getAccessKeys(@Nullable URI uri, Configuration conf) throws IOException {
    // A null URI, or one without a host, uses an empty bucket, so only the scheme-wide fs.obs.
    // keys can apply.
    String bucket = uri != null && uri.getHost() != null ? getBucketName(uri) : "";
    return new LoginHelper.Login(
        lookupPassword(bucket, conf, "fs.obs.accessKeyId", "fs.obs."),
        lookupPassword(bucket, conf, "fs.obs.accessKeySecret", "fs.obs."),
        lookupPassword(bucket, conf, "fs.obs.securityToken", "fs.obs."));
  }

  public static JindoCredentialProviderList createCredentialProviderSet(
      @Nullable URI binding, Configuration conf) throws IOException {
    LoginHelper.rejectSecretsInURIs(binding, conf);
    String bucket = binding != null ? binding.getHost() : "";
    String bucketKey = null;
    if (!StringUtils.isEmpty(bucket)) {
      bucketKey = "fs.obs.bucket." + bucket + ".credentials.provider";
    }
    JindoCredentialProviderList providerList = buildProviderList(binding, conf,
        "fs.obs.credentials.provider", bucketKey, OBS_STANDARD_CREDENTIAL_PROVIDERS, new HashSet<>());
    LOG.debug("For URI {}, using credential providers {}", binding, providerList);
    return providerList;
  }

  /**
   * Builds the provider chain anew on each call, then lets AuthUtils turn it into a context.
   */
  public static CredentialContext createCredentialContext(URI uri, Configuration conf, boolean ignoreNonAK)
      throws IOException {
    JindoCredentialProviderList providers = createCredentialProviderSet(uri, conf);
    return createCredentialContext(providers, ignoreNonAK);
  }

  /**
   * Same as the three-argument form with ignoreNonAK false.
   */
  public static CredentialContext createCredentialContext(URI uri, Configuration conf) throws IOException {
    return createCredentialContext(uri, conf, false);
  }
}
