package com.aliyun.jindodata.ots.impl;

import com.aliyun.jindodata.auth.JindoCredentialProviderList;
import com.aliyun.jindodata.impl.util.AuthUtils;
import com.aliyun.jindodata.impl.util.LoginHelper;
import com.aliyun.jindodata.oss.impl.OssAuthUtils;

import java.io.IOException;
import java.net.URI;
import java.util.HashSet;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Credentials of the TableStore (OTS) table behind the OTS atomic rename. They come from the
 * providers named by fs.oss.atomic.rename.ots.credentials.provider, by default the standard OSS
 * providers, since one Aliyun account key serves both.
 */
public class OtsAuthUtils extends AuthUtils {
  static final Logger LOG = LoggerFactory.getLogger(OtsAuthUtils.class);

  public static final String OTS_CREDENTIALS_PROVIDER = "fs.oss.atomic.rename.ots.credentials.provider";

  public static JindoCredentialProviderList createCredentialProviderSet(
      @Nullable URI binding, Configuration conf) throws IOException {
    LoginHelper.rejectSecretsInURIs(binding, conf);
    JindoCredentialProviderList providerList = buildProviderList(binding, conf,
        OTS_CREDENTIALS_PROVIDER, null, OssAuthUtils.OSS_STANDARD_CREDENTIAL_PROVIDERS, new HashSet<>());
    LOG.debug("For OTS, using credential providers {}", providerList);
    return providerList;
  }
}
