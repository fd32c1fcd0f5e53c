/*
 * Hadoop file system for OSS built on JindoHadoopSystem. initialize runs once per instance: it
 * binds Kerberos delegation tokens when configured, then rewrites the configuration through a
 * legacy shim, per-bucket option propagation and credential-provider patching before passing it to
 * the parent initialize. The initializeCore and initializeCredential overrides size the read and
 * write buffers, resolve the endpoint, and write either static keys or a provider endpoint into
 * the configuration. The inherited delegationTokens holder is read by getCanonicalServiceName and
 * getDelegationToken, and is emptied by stopAllServices during finalize.
 */
package com.aliyun.jindodata.oss;

import com.aliyun.jindodata.api.spec.protos.fb.JindoBufferFactory;
import com.aliyun.jindodata.auth.AbstractTokenIdentifier;
import com.aliyun.jindodata.common.JindoBlockStoragePolicy;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.CollectionUtils;
import com.aliyun.jindodata.oss.auth.DelegationTokenService;
import com.aliyun.jindodata.oss.impl.OssAuthUtils;
import com.aliyun.jindodata.oss.legacy.AbstractLegacyJavaShim;
import com.aliyun.jindodata.oss.legacy.DefaultLegacyJavaShim;
import com.aliyun.jindodata.oss.legacy.V38LegacyJavaShim;
import com.aliyun.jindodata.shade.google_guava.collect.Lists;
import com.aliyun.jindodata.thirdparty.util.IOUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.Closeable;
import java.io.IOException;
import java.net.URI;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.BlockStoragePolicySpi;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.security.SecurityUtil;
import org.apache.hadoop.security.UserGroupInformation;
import org.apache.hadoop.security.token.Token;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of {@link FileSystem} based on Aliyun OSS.
 */
public class JindoOssFileSystem extends JindoHadoopSystem {
    public static final Logger LOG = LoggerFactory.getLogger(JindoOssFileSystem.class);

    /**
     * Set only after super.initialize returns, so a call that throws leaves the instance open to
     * another attempt.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Returned by getCanonicalUri and used as the root path for the storage policy capability
     * check.
     */
    protected URI uri;

    private final AtomicBoolean closed = new AtomicBoolean(false);

    @Override
    public synchronized void initialize(URI uri, Configuration conf) throws IOException {
        // A repeat call after success returns at once and ignores the new uri and conf.
        if (initialized.get()) {
            return;
        }
        // Only an empty scheme is rejected; the scheme's value is not compared with "oss" here.
        if (StringUtils.isEmpty(uri.getScheme())) {
            throw new IOException("The scheme is empty: JindoOssFileSystem only support oss scheme, please check your configuration files.");
        }
        this.uri = uri;
        String bucket = OssAuthUtils.getBucketName(uri);
        LOG.debug("Initializing JindoOssFileSystem for {}", bucket);
        // uri must be assigned first, because the token service binds to getCanonicalUri().
        initDelegationTokenService(conf);
        // 兼容旧版本配置项, 根据命名策略进行扩展获取
        Configuration legacyConf = propagateLegacyOptions(uri, conf);
        // 生成特定桶的自定义 Conf, 可以增加 Endpoint 等配置(fs.oss.bucket.{bucketName}.xxx)
        // propagateBucketOptions 作用是让单独指定的 bucket auth 配置先抽离出来, 方便后续获取.
        Configuration updateConf = OssAuthUtils.propagateBucketOptions(legacyConf, bucket);
        // 增加特定的安全 Provider 类型
        OssAuthUtils.patchSecurityCredentialProviders(updateConf);
        // 记录最后使用的 conf
        setConf(updateConf);
        // The parent receives the fully rewritten configuration, the same one just stored by
        // setConf.
        super.initialize(uri, updateConf);
        initialized.set(true);
    }

    /**
     * 当配置了 fs.oss.legacy.version 时, 通过 Legacy Shim 按旧版本的配置方式更新 Conf.
     */
    public Configuration propagateLegacyOptions(URI uri, Configuration source)
            throws IOException {
        // 获取 Conf 中配置的 Legacy 版本, 主要用于兼容低版本
        String legacyVersion = source.get("fs.oss.legacy.version", "");
        // An absent or empty fs.oss.legacy.version leaves the configuration untouched.
        if ("".equals(legacyVersion)) {
            return source;
        }
        AbstractLegacyJavaShim shimClass = new DefaultLegacyJavaShim();
        // Both branches pick V38LegacyJavaShim, so any non-empty version uses it and the
        // DefaultLegacyJavaShim instance is always replaced.
        if (legacyVersion.startsWith("3.8") || legacyVersion.startsWith("3.7")) {
            LOG.debug("shimClass make up by V38LegacyJavaShim");
            shimClass = new V38LegacyJavaShim();
        } else {
            // Use V38LegacyJavaShim as default implementation
            LOG.debug("shimClass make up by V38LegacyJavaShim");
            shimClass = new V38LegacyJavaShim();
        }
        // 根据命名策略进行扩展获取
        return shimClass.updateConf(uri, source);
    }

    /**
     * Set up delegation token support if Kerberos authentication is configured.
     * If a token is found, it is used at this point.
     *
     * @param conf configuration
     * @throws IOException problem talking to the token service
     */
    void initDelegationTokenService(Configuration conf) throws IOException {
        // 获取当前用户, 可能是 Kerberos 或者 SIMPLE 的
        UserGroupInformation owner = UserGroupInformation.getCurrentUser();
        // A token service is created only when the configured method is KERBEROS; otherwise
        // delegationTokens keeps its current value.
        UserGroupInformation.AuthenticationMethod authMethodConfigured = SecurityUtil.getAuthenticationMethod(conf);
        UserGroupInformation.AuthenticationMethod kerberos = UserGroupInformation.AuthenticationMethod.KERBEROS;
        if (authMethodConfigured.equals(kerberos)) {
            LOG.debug("Using delegation tokens");
            // 初始化一个 DelegationToken Instance
            DelegationTokenService tokens = new DelegationTokenService();
            delegationTokens = Optional.of(tokens);
            // Bind, init and start run in this order before isBoundToDT is asked whether a token
            // already exists for this file system.
            tokens.bindToFileSystem(getCanonicalUri(), owner);
            tokens.init(conf);
            tokens.start();
            if (tokens.isBoundToDT()) {
                // There's an existing DT for this FS.
                LOG.debug("Using existing delegation token");
            } else {
                LOG.debug("No delegation token for this instance");
            }
        }
    }

    @Override
    protected void initializeCore(URI uri, Configuration conf) throws IOException {
        super.initializeCore(uri, conf);
        // Defaults are 128 << 10 = 131072 bytes. Each value passes through alignBufferSize before
        // it is stored on the context.
        int writeBufferSize = conf.getInt("fs.oss.write.buffer.size", 128 << 10);
        int readBufferSize = conf.getInt("fs.oss.read.buffer.size", 128 << 10);
        // 128KB
        coreContext.writeBufferSize = JindoCoreContext.alignBufferSize(writeBufferSize);
        coreContext.readBufferSize = JindoCoreContext.alignBufferSize(readBufferSize);
        // 1MB
        coreContext.readProfiledConfigsOfDefault.maxPositionBufferSize = JindoCoreContext.alignBufferSize(conf.getInt("fs.oss.read.position.buffer.size", 1024 << 10));
        // 16MB
        coreContext.readProfiledConfigsOfColumnar.maxPositionBufferSize = JindoCoreContext.alignBufferSize(conf.getInt("fs.oss.read.profile.columnar.position.buffer.size", 16 << 20));

        // 判断是否需要使用 Pool
        boolean useBufferPool = conf.getBoolean("fs.oss.buffer.pool", false);
        // Set through a static call on JindoBufferFactory rather than on this instance's
        // coreContext.
        JindoBufferFactory.setUsePool(useBufferPool);
    }

    @Override
    protected Configuration initializeCredential(URI uri, Configuration conf) throws IOException {
        CredentialContext credentialContext = OssAuthUtils.createCredentialContext(uri, conf);
        coreContext.endpoint = OssAuthUtils.getEndpoint(conf, uri);

        String authorizationMethod =  conf.get("fs.oss.bucket." + uri.getAuthority() + ".authorization.method", conf.get("fs.oss.authorization.method", ""));
        // Static keys win when both the id and the secret are non-empty; the security token is
        // written only if present.
        if (!CollectionUtils.isNullOrEmpty(credentialContext.accessKeyId) && !CollectionUtils.isNullOrEmpty(credentialContext.accessKeySecret)) {
            conf.set("fs.oss.accessKeyId", credentialContext.accessKeyId);
            conf.set("fs.oss.accessKeySecret", credentialContext.accessKeySecret);
            if (!CollectionUtils.isNullOrEmpty(credentialContext.securityToken)) {
                conf.set("fs.oss.securityToken", credentialContext.securityToken);
            }
        } else {
            // With the default "" or any method not starting with "java-", the endpoint and format
            // come from the credential context. A "java-" method string itself becomes the
            // provider endpoint, and no format is set.
            if (!authorizationMethod.startsWith("java-")) {
                conf.set("fs.oss.provider.endpoint", credentialContext.providerEndpoint);
                conf.set("fs.oss.provider.format", credentialContext.providerTokenFormat);
            }
            else {
                conf.set("fs.oss.provider.endpoint", authorizationMethod);
            }
        }
        // The same conf object is returned, modified in place.
        return conf;
    }

    @Override
    public String getScheme() {
        return "oss";
    }

    @Override
    public URI getCanonicalUri() {
        return uri;
    }

    @Override
    public String getCanonicalServiceName() {
        // 首先检查是否有 DelegationToken
        if (!delegationTokens.isPresent()) {
            // Client side without tokens
            return null;
        }
        DelegationTokenService dt = delegationTokens.get();
        // Returns null when no token service exists or its policy is NoTokensAvailable.
        return dt.getTokenIssuingPolicy() != DelegationTokenService.TokenIssuingPolicy.NoTokensAvailable ? dt.getCanonicalServiceName() : null;
    }

    public Token<AbstractTokenIdentifier> getDelegationToken(String renewer) throws IOException {
        LOG.debug("Delegation token requested");
        if (delegationTokens.isPresent()) {
            // A null renewer is passed on as an empty Text.
            return delegationTokens.get().getBoundOrNewDT(renewer != null ? new Text(renewer) : new Text());
        } else {
            // Delegation token support is not set up
            LOG.debug("Token support is not enabled");
            return null;
        }
    }

    @Override
    public Collection<? extends BlockStoragePolicySpi> getAllStoragePolicies() throws IOException {
        // Falls back to the parent's list when hasCapOf reports the capability absent for the
        // bucket root. Otherwise it returns a fixed list of five policies in this order.
        if (!hasCapOf(new Path(uri), 66246)) {
            return super.getAllStoragePolicies();
        }
        List<JindoBlockStoragePolicy> list = Lists.newArrayList();
        list.add(JindoBlockStoragePolicy.CLOUD_DEEP_COLD_AR);
        list.add(JindoBlockStoragePolicy.CLOUD_COLD_AR);
        list.add(JindoBlockStoragePolicy.CLOUD_AR);
        list.add(JindoBlockStoragePolicy.CLOUD_IA);
        list.add(JindoBlockStoragePolicy.CLOUD_STD);
        return list;
    }

    @Override
    public void close() throws IOException {
        LOG.debug("JindoOssFilesystem {} is closed", uri);
        super.close();
    }

    /**
     * An empty holder passes null to cleanupWithLogger. The holder is then reset to empty, so a
     * second call has nothing to close.
     */
    protected synchronized void stopAllServices() {
        IOUtils.cleanupWithLogger(LOG, (Closeable) delegationTokens.orElse(null));
        delegationTokens = Optional.empty();
    }

    /**
     * Stops the delegation token service when the instance is finalized.
     */
    @Override
    public void finalize() {
        // The try/finally makes sure super.finalize runs even if stopping the services throws.
        try {
            stopAllServices();
        } finally {
            super.finalize();
        }
    }
}
