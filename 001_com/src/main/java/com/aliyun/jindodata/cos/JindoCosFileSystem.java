/*
 * Hadoop file system for cos and cosn URIs, built on JindoHadoopSystem. initialize validates the
 * scheme, overlays per-bucket options on the configuration and adjusts the credential providers.
 * It then runs the base initialization with that updated configuration. The overrides of
 * initializeCore and initializeCredential set aligned buffer sizes on the shared core context and
 * copy either static keys or provider settings, plus the endpoint, into the configuration.
 */
package com.aliyun.jindodata.cos;

import com.aliyun.jindodata.auth.JindoCredentialProviderList;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.cos.impl.CosAuthUtils;
import com.aliyun.jindodata.impl.util.CollectionUtils;
import com.aliyun.jindodata.oss.impl.OssAuthUtils;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.security.UserGroupInformation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * COS file system implementation.
 */
public class JindoCosFileSystem extends JindoHadoopSystem {
  public static final Logger LOG = LoggerFactory.getLogger(JindoCosFileSystem.class);
  private UserGroupInformation owner;
  /**
   * Set only after the base initialization succeeds, so repeated calls return early while a call
   * that threw can be retried.
   */
  private AtomicBoolean initialized = new AtomicBoolean(false);
  private JindoCredentialProviderList credentialsProviders = null;

  /**
   * Called after a new FileSystem instance is constructed.
   *
   * @param uri  a URI whose authority section names the host, port, etc. for this FileSystem
   * @param conf the configuration
   */
  @Override
  public synchronized void initialize(URI uri, Configuration conf) throws IOException {
    if (initialized.get()) {
      return;
    }
    // Both cos and cosn are accepted, although getScheme reports cos.
    if (! (uri.getScheme().equals("cos") || uri.getScheme().equals("cosn") )) {
      throw new IOException("Wrong scheme: CosFileSystem only support cos/cosn scheme, " +
              "please check your configuration files.");
    }
    // The bucket name is passed to propagateBucketOptions, whose returned configuration replaces
    // conf for the rest of initialization.
    String bucket = OssAuthUtils.getBucketName(uri);
    LOG.debug("Initializing CosFileSystem for {}", bucket);
    Configuration updateConf = CosAuthUtils.propagateBucketOptions(conf, bucket);
    CosAuthUtils.patchSecurityCredentialProviders(updateConf);
    // The updated configuration is installed and also passed to the base class, so later lookups
    // use it rather than the caller's conf.
    setConf(updateConf);
    super.initialize(uri, updateConf);
    initialized.set(true);
  }

  @Override
  protected void initializeCore(URI uri, Configuration conf) throws IOException {
    // These buffer sizes are assigned after the base setup has run.
    super.initializeCore(uri, conf);
    // Both sizes default to 131072 bytes (128 KiB), which divides 8388608 and is kept as is; a
    // configured 200000 would be aligned down to 131072.
    int wBufferSize = conf.getInt("fs.cos.write.buffer.size", 128 * 1024);
    int rBufferSize = conf.getInt("fs.cos.read.buffer.size", 128 * 1024);

    coreContext.writeBufferSize = JindoCoreContext.alignBufferSize(wBufferSize);
    coreContext.readBufferSize = JindoCoreContext.alignBufferSize(rBufferSize);
  }

  @Override
  protected Configuration initializeCredential(URI uri, Configuration conf) throws IOException {
    CredentialContext credentialContext = CosAuthUtils.createCredentialContext(uri, conf);
    coreContext.endpoint = CosAuthUtils.getEndpoint(conf, uri);
    // Static keys are used only when both id and secret are non-empty; the security token is
    // optional on top of them.
    if (!CollectionUtils.isNullOrEmpty(credentialContext.accessKeyId)
        && !CollectionUtils.isNullOrEmpty(credentialContext.accessKeySecret)) {
      conf.set("fs.cos.accessKeyId", credentialContext.accessKeyId);
      conf.set("fs.cos.accessKeySecret", credentialContext.accessKeySecret);
      if (!CollectionUtils.isNullOrEmpty(credentialContext.securityToken)) {
        conf.set("fs.cos.securityToken", credentialContext.securityToken);
      }
    } else {
      // Without static keys, the provider endpoint and token format from the credential context
      // are written instead.
      conf.set("fs.cos.provider.endpoint", credentialContext.providerEndpoint);
      conf.set("fs.cos.provider.format", credentialContext.providerTokenFormat);
    }
    // The endpoint is written in both cases, and the same conf object, now changed, is returned.
    conf.set("fs.cos.endpoint", coreContext.endpoint);
    return conf;
  }

  @Override
  public String getScheme() {
    return "cos";
  }

  public int getDefaultPort() {
    return -1;
  }
}
