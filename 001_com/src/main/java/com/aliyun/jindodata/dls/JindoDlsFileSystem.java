package com.aliyun.jindodata.dls;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoInitFileSystemRequest;
import com.aliyun.jindodata.api.spec.protos.JdoLoginUserInfo;
import com.aliyun.jindodata.api.spec.protos.coder.JdoInitFileSystemReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoInitFileSystemRequestEncoder;
import com.aliyun.jindodata.fb.JindoBufferFactory;
import com.aliyun.jindodata.auth.AbstractTokenIdentifier;
import com.aliyun.jindodata.common.JindoBlockStoragePolicy;
import com.aliyun.jindodata.common.JindoConstant;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.dls.auth.DlsAuthEssentials;
import com.aliyun.jindodata.dls.impl.DlsAuthUtils;
import com.aliyun.jindodata.impl.util.CollectionUtils;
import com.aliyun.jindodata.jnative.JindoNativeSystem;
import com.aliyun.jindodata.oss.auth.DelegationTokenService;
import com.google.common.collect.Lists;
import org.apache.hadoop.io.IOUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.BlockStoragePolicySpi;
import org.apache.hadoop.fs.FsServerDefaults;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.ipc.CallerContext;
import org.apache.hadoop.security.SecurityUtil;
import org.apache.hadoop.security.UserGroupInformation;
import org.apache.hadoop.security.token.Token;
import org.apache.hadoop.util.DataChecksum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * coreContext, delegationTokens, statistics and getOwner come from JindoHadoopSystem; this class
 * supplies the dls-specific setup around them.
 */
public class JindoDlsFileSystem extends JindoHadoopSystem {
    public static final Logger LOG = LoggerFactory.getLogger(JindoDlsFileSystem.class);
    /**
     * Guards initialize against running twice; it is read and written only inside the synchronized
     * initialize.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);
    protected URI uri;

    /**
     * closed makes close act once through getAndSet; isClosed is a volatile mirror that is set
     * just after and never reset.
     */
    private final AtomicBoolean closed = new AtomicBoolean(false);
    private volatile boolean isClosed = false;

    /**
     * Synchronized and idempotent: a second call on an initialized instance returns without
     * looking at its arguments. An empty scheme, or any scheme other than the case-sensitive dls,
     * fails with IOException before any field is set.
     */
    @Override
    public synchronized void initialize(URI uri, Configuration conf)
        throws IOException {
        if (initialized.get()) {
            return;
        }

        if (StringUtils.isEmpty(uri.getScheme())) {
            throw new IOException(
                "The scheme is empty: JindoDlsFileSystem only support dls scheme, please check your configuration files.");
        }

        if (!uri.getScheme().equals(JindoDlsConstant.FS_DLS_SCHEME)) {
            throw new IOException(
                "Wrong scheme: JindoDlsFileSystem only support dls scheme, please check your configuration files.");
        }

        // uri must be stored before the token setup, because token binding reads it through
        // getCanonicalUri.
        this.uri = uri;

        String namespace = DlsAuthUtils.getNamespaceName(uri);
        LOG.debug("Initializing JindoDlsFileSystem for {}", namespace);

        // Init the delegation token before patching the options
        initDelegationTokenService(conf);

        // Get the options with namespace-specific options resolved
        Configuration updateConf = DlsAuthUtils.propagateNamespaceOptions(conf, namespace);
        // Patch the providers after 'SECURITY_CREDENTIAL_PROVIDER_PATH' has been propagated
        DlsAuthUtils.patchSecurityCredentialProviders(updateConf);
        // The namespace-resolved configuration becomes this filesystem's configuration and is also
        // the one handed to the parent initialize.
        this.setConf(updateConf);

        super.initialize(uri, updateConf);
        // The flag is set only on success, so an exception anywhere above leaves it false and
        // initialize can be tried again.
        initialized.set(true);
    }

    /**
     * Creates a token service only when the configured Hadoop authentication method is KERBEROS;
     * otherwise delegationTokens is not touched here. The owner is the current user at the moment
     * of initialization.
     */
    void initDelegationTokenService(Configuration conf) throws IOException {
        // create the owner of filesystem.
        final UserGroupInformation owner =
            UserGroupInformation.getCurrentUser();

        final UserGroupInformation.AuthenticationMethod authMethodConfigured = SecurityUtil.getAuthenticationMethod(conf);
        final UserGroupInformation.AuthenticationMethod kerberosMethod = UserGroupInformation.AuthenticationMethod.KERBEROS;

        if (authMethodConfigured.equals(kerberosMethod)) {
            LOG.debug("Using delegation tokens");
            DelegationTokenService tokens = new DelegationTokenService();
            // hand off ownership to the dt
            this.delegationTokens = Optional.of(tokens);
            // Binding uses getCanonicalUri, which returns the uri field, so initialize must set
            // uri first. The service is bound, then initialized with conf, then started, in that
            // order.
            tokens.bindToFileSystem(
                getCanonicalUri(), owner);
            // start the optional operations
            tokens.init(conf);
            tokens.start();

            // isBoundToDT only picks the debug message; both outcomes keep the same running
            // service.
            if (tokens.isBoundToDT()) {
                LOG.debug("Using existing delegation token");
            } else {
                LOG.debug("No delegation token for this instance");
            }
        }
    }

    /**
     * Order matters here. The context is created before initializeCredential because that method
     * writes coreContext.endpoint. The native system is then started with the credential-patched
     * configuration, and only after it succeeds are the remaining settings and the native system
     * stored in the context.
     */
    @Override
    protected void initializeCore(URI uri, Configuration conf) throws IOException {
        coreContext = new JindoCoreContext();
        coreContext.fsRef = this;

        // prepare credential
        Configuration updateConf = initializeCredential(uri, conf);
        // Data-lake storage is on by default and is turned off only for authorities starting with
        // the prefix tested on the next line; the same prefix also decides which user name is sent
        // below.
        coreContext.dataLakeStorage = true;
        if (uri.getAuthority().startsWith("clg-paimon-")) {
            coreContext.dataLakeStorage = false;
        }

        coreContext.uri = uri;
        // init several configs
        {
            // user agent module
            coreContext.userAgentModule = conf.get(JindoDlsConstant.DLS_USER_AGENT_MODULE, JindoDlsConstant.DLS_USER_AGENT_MODULE_DEFAULT);
            // The chosen module, whether configured or the default, is written back to conf, which
            // is the same object later passed to getInitConf.
            conf.set(JindoDlsConstant.DLS_USER_AGENT_MODULE, coreContext.userAgentModule);

            // user agent - features
            // check features contains OSS-HDFS, if not, add
            coreContext.userAgentFeatures = conf.get(JindoDlsConstant.DLS_USER_AGENT_FEATURES, "");
            // This is a substring check. An unset value "" becomes a space followed by the default
            // tag, and a value that already contains the tag anywhere is kept unchanged.
            if (!coreContext.userAgentFeatures.contains(JindoDlsConstant.DLS_USER_AGENT_FEATURES_DEFAULT)) {
                coreContext.userAgentFeatures = coreContext.userAgentFeatures + " " + JindoDlsConstant.DLS_USER_AGENT_FEATURES_DEFAULT;
            }
            // read / xengine
            String fsx = conf.get("fs.xengine");
            // Any non-empty fs.xengine value adds a cache feature tag, again only when a substring
            // search does not find that tag already.
            if (StringUtils.isNotEmpty(fsx)) {
                if (!coreContext.userAgentFeatures.contains("JindoCache")) {
                    coreContext.userAgentFeatures = coreContext.userAgentFeatures + " JindoCache";
                }
            }

            // Stack-derived features are appended one by one with the same substring test, so a
            // tag contained inside a longer existing tag is skipped; a null or empty set adds
            // nothing.
            Set<String> featuresFromStack = getFeaturesFromStackTrace();
            if (featuresFromStack != null && !featuresFromStack.isEmpty()) {
                for (String featureStack : featuresFromStack) {
                    if (!coreContext.userAgentFeatures.contains(featureStack)) {
                        coreContext.userAgentFeatures = coreContext.userAgentFeatures + " " + featureStack;
                    }
                }
            }

            // Written back only after all appends, so the configuration carries the complete
            // feature string.
            conf.set(JindoDlsConstant.DLS_USER_AGENT_FEATURES, coreContext.userAgentFeatures);

            coreContext.userAgentExtended = conf.get(JindoDlsConstant.DLS_USER_AGENT_EXTENDED, "");
            // Only an empty extended value is replaced, and only by a non-empty _EXTENDED.
            // coreContext.userAgentExtended itself stays empty in that case; only the
            // configuration changes.
            if (StringUtils.isEmpty(coreContext.userAgentExtended)) {
                if (StringUtils.isNotEmpty(_EXTENDED)) {
                    conf.set(JindoDlsConstant.DLS_USER_AGENT_EXTENDED, _EXTENDED);
                }
            }
        }

        // init native filesystem
        JindoNativeSystem nativeSystem = new JindoNativeSystem();
        JdoInitFileSystemRequest request = new JdoInitFileSystemRequest();
        request.setPath(uri.toString());
        // updateConf is the same Configuration object as conf, because initializeCredential
        // returns its argument. The credential and user-agent keys set above are therefore present
        // when getInitConf runs.
        request.setJsonConf(getInitConf(updateConf));

        // rpc client uses this to authorization
        JdoLoginUserInfo loginUserInfo = new JdoLoginUserInfo();
        // For paimon catalogs, a configured user name takes precedence over the current user
        String dlfUser = conf.get(JindoDlsConstant.DLS_USER_NAME, "");
        // A configured user name wins only when it is non-empty and the authority has the catalog
        // prefix; every other case uses getOwner()'s short name. The name is fixed before
        // registerAuthParams, so registration and the request carry the same name.
        if (!dlfUser.isEmpty() && uri.getAuthority().startsWith("clg-paimon-")) {
            loginUserInfo.setUserName(dlfUser);
        } else {
            loginUserInfo.setUserName(getOwner().getShortUserName());
        }

        // register auth params
        DlsAuthEssentials.registerAuthParams(loginUserInfo.getUserName(), uri.getAuthority(), conf);

        // Authentication method and token always come from getOwner(), even when a configured user
        // name was sent above.
        loginUserInfo.setAuthenticationMethod(getOwner().getRealAuthenticationMethod());
        loginUserInfo.setAuthenticationToken(getOwner().getAuthToken());
        request.setLoginUserInfo(loginUserInfo);

        // try-with-resources closes the encoder and decoder. Any IOException or RuntimeException,
        // including a JdoException rethrown as IOException by the inner catch, closes the native
        // system before propagating, so a failed start never stores it in coreContext.
        try (JdoInitFileSystemRequestEncoder encoder = new JdoInitFileSystemRequestEncoder(request)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.initSystem(byteBuffer);

            try (JdoInitFileSystemReplyDecoder decoder = new JdoInitFileSystemReplyDecoder(result)) {
                // decode() runs inside the log statement, so a decoding failure surfaces here as
                // an IOException.
                LOG.info("Initialized native file system: " + decoder.decode().getRet() +
                        ", userName: " + loginUserInfo.getUserName() +
                        ", authMethod: " + loginUserInfo.getAuthenticationMethod());
            } catch (JdoException e) {
                throw new IOException(e);
            }
        } catch (IOException | RuntimeException e) {
            nativeSystem.close();
            throw e;
        }

        // init core context
        coreContext.enableVectoredReads = getBooleanConfForScheme(uri.getScheme(), conf,
                JindoConstant.FS_VECTORED_READ_ENABLE, JindoConstant.FS_VECTORED_READ_ENABLE_DEFAULT);
        // These settings are read under the scheme-qualified keys built by getBooleanConfForScheme
        // and getIntConfForScheme, not under the bare JindoConstant keys.
        coreContext.minSeekForVectoredReads = getIntConfForScheme(uri.getScheme(), conf,
                JindoConstant.FS_VECTORED_READ_MIN_SEEK_SIZE, JindoConstant.FS_VECTORED_READ_MIN_SEEK_SIZE_DEFAULT);
        coreContext.maxReadSizeForVectoredReads = getIntConfForScheme(uri.getScheme(), conf,
                JindoConstant.FS_VECTORED_READ_MAX_MERGED_SIZE, JindoConstant.FS_VECTORED_READ_MAX_MERGED_SIZE_DEFAULT);
        coreContext.lockFreePread = getBooleanConfForScheme(uri.getScheme(), conf,
                JindoConstant.FS_PREAD_LOCKFREE, JindoConstant.FS_PREAD_LOCKFREE_DEFAULT);
        coreContext.readProfileEnable = getBooleanConfForScheme(uri.getScheme(), conf,
                JindoConstant.FS_READ_PROFILE_ENABLE, JindoConstant.FS_READ_PROFILE_ENABLE_DEFAULT);
        coreContext.readProfiledConfigsOfDefault.readUsePread = getBooleanConfForScheme(uri.getScheme(),
                conf, JindoConstant.FS_READ_USE_PREAD, JindoConstant.FS_READ_USE_PREAD_DEFAULT);
        coreContext.readProfiledConfigsOfColumnar.readUsePread = getBooleanConfForScheme(uri.getScheme(),
                conf, JindoConstant.FS_COLUMNAR_READ_USE_PREAD, JindoConstant.FS_COLUMNAR_READ_USE_PREAD_DEFAULT);
        coreContext.enableHiveFastRename = getBooleanConfForScheme(uri.getScheme(), conf,
                JindoConstant.FS_PREFIX_LINK_WITH_HIVE_FAST_MOVE_ENABLE,
                JindoConstant.FS_PREFIX_LINK_WITH_HIVE_FAST_MOVE_ENABLE_DEFAULT);
        coreContext.atomicRename = getBooleanConfForScheme(uri.getScheme(), conf,
                JindoConstant.FS_ATOMIC_RENAME_ENABLE, JindoConstant.FS_ATOMIC_RENAME_DEFAULT);
        // listIsCmd, serverDefaults and callerContext default to a literal true here rather than
        // to a JindoConstant default.
        coreContext.listIsCmd = getBooleanConfForScheme(uri.getScheme(), conf, JindoConstant.FS_IS_FROM_CMD, true);
        coreContext.listMaxKeys = getIntConfForScheme(uri.getScheme(), conf,
                JindoConstant.FS_LIST_MAX_KEYS, JindoConstant.FS_LIST_MAX_KEYS_DEFAULT);
        coreContext.objDirTime = getBooleanConfForScheme(uri.getScheme(), conf,
                JindoConstant.FS_SHOW_OBJ_DIR_TIMESTAMP_ENABLE, JindoConstant.FS_SHOW_OBJ_DIR_TIMESTAMP_DEFAULT);
        coreContext.serverDefaults = getBooleanConfForScheme(uri.getScheme(), conf,
                JindoConstant.FS_SERVER_DEFAULTS_ENABLE, true);
        // Constructing FsServerDefaults with this ten-argument signature throws NoSuchMethodError
        // when the Hadoop classes on the classpath lack that constructor. The feature is then
        // turned off, and the instance built is discarded either way.
        if (coreContext.serverDefaults) {
            try {
                FsServerDefaults serverDefaults = new FsServerDefaults(0L, 0, 0, (short) 0, 0, false, 0L, DataChecksum.Type.valueOf(0), "", (byte) 0);
            } catch (NoSuchMethodError e) {
                coreContext.serverDefaults = false;
            }
        }
        coreContext.callerContext = getBooleanConfForScheme(uri.getScheme(), conf,
                JindoConstant.FS_CALLER_CONTEXT_ENABLE, true);
        // Same kind of probe: if CallerContext cannot be loaded, the NoClassDefFoundError turns
        // caller-context support off instead of failing initialization.
        if (coreContext.callerContext) {
            try {
                CallerContext.getCurrent();
            } catch (NoClassDefFoundError e) {
                coreContext.callerContext = false;
            }
        }

        // Reached only after the native system started without error.
        coreContext.nativeSystem = nativeSystem;
        coreContext.statistics = statistics;
        coreContext.conf = conf;
        // The umask comes from conf. The working directory is /user/<JVM user.name>, qualified
        // against this URI and the current working directory.
        coreContext.uMask = FsPermission.getUMask(conf);
        coreContext.workingDir = new Path("/user", System.getProperty("user.name"))
                .makeQualified(uri, getWorkingDirectory());
        coreContext.enableLogTimer = getBooleanConfForScheme(uri.getScheme(), conf,
                JindoConstant.FS_LOG_TIMER_ENABLE, JindoConstant.FS_LOG_TIMER_ENABLE_DEFAULT);

        int writeBufferSize = conf.getInt(JindoDlsConstant.DLS_WRITE_BUFFER_SIZE,
                JindoDlsConstant.DLS_WRITE_BUFFER_SIZE_DEFAULT);
        int readBufferSize = conf.getInt(JindoDlsConstant.DLS_READ_BUFFER_SIZE,
            JindoDlsConstant.DLS_READ_BUFFER_SIZE_DEFAULT);
        // Both sizes are read raw from conf (131072 bytes each by default) and kept only in
        // aligned form.
        coreContext.writeBufferSize = JindoCoreContext.alignBufferSize(writeBufferSize);
        coreContext.readBufferSize = JindoCoreContext.alignBufferSize(readBufferSize);

        coreContext.readProfiledConfigsOfDefault.maxPositionBufferSize = JindoCoreContext.alignBufferSize(
                conf.getInt(JindoDlsConstant.DLS_READ_MAX_POS_BUFFER_SIZE,
                        JindoDlsConstant.DLS_READ_MAX_POS_BUFFER_SIZE_DEFAULT));
        coreContext.readProfiledConfigsOfColumnar.maxPositionBufferSize = JindoCoreContext.alignBufferSize(
                conf.getInt(JindoDlsConstant.DLS_COLUMNAR_READ_MAX_POS_BUFFER_SIZE,
                        JindoDlsConstant.DLS_COLUMNAR_READ_MAX_POS_BUFFER_SIZE_DEFAULT));
        // Streams opened by JindoOpenCall take the limit of the default profile.
        coreContext.maxPositionBufferSize = coreContext.readProfiledConfigsOfDefault.maxPositionBufferSize;

        // The flag goes to JindoBufferFactory, not to the context.
        boolean useBufferPool = conf.getBoolean(JindoDlsConstant.DLS_BUFFER_POOL, JindoDlsConstant.DLS_BUFFER_POOL_DEFAULT);
        JindoBufferFactory.setUsePool(useBufferPool);
    }

    /**
     * Joins FS_CONF_PREFIX_KEY, the scheme and the key with no separator added between them, then
     * reads that key with the given default.
     */
    private boolean getBooleanConfForScheme(String scheme, Configuration conf, String key, boolean defaultValue) {
        String fullKey = JindoConstant.FS_CONF_PREFIX_KEY + scheme + key;
        return conf.getBoolean(fullKey, defaultValue);
    }

    private int getIntConfForScheme(String scheme, Configuration conf, String key, int defaultValue) {
        String fullKey = JindoConstant.FS_CONF_PREFIX_KEY + scheme + key;
        return conf.getInt(fullKey, defaultValue);
    }

    /**
     * Resolves credentials for this URI, writes them into conf and returns that same object. It
     * also sets coreContext.endpoint, so coreContext must already exist. The authorization method
     * is looked up under the namespace key first, then the scheme-wide key, and falls back to an
     * empty string.
     */
    @Override
    protected Configuration initializeCredential(URI uri, Configuration conf) throws IOException {
        CredentialContext credentialContext = DlsAuthUtils.createCredentialContext(uri, conf);

        //获取ODFS endpoint
        coreContext.endpoint = DlsAuthUtils.getEndpoint(conf, uri);

        // authorization method, namespace-specific key first
        final String assumeAuthMethodKey = JindoDlsConstant.FS_DLS_NAMESPACE_PREFIX + uri.getAuthority()
                + ".authorization.method";
        final String defaultAuthMethodKey = "fs." + JindoDlsConstant.FS_DLS_SCHEME + ".authorization.method";
        String authorizationMethod = conf.get(assumeAuthMethodKey, conf.get(defaultAuthMethodKey, ""));

        // Branch choice: a non-empty key id and secret always win, and the token is added only if
        // it is non-empty. Otherwise, an authorization method not starting with java- (including
        // the empty default) takes the provider endpoint and format from the credential context.
        // For example, a method of java-x sets the provider endpoint key to java-x itself and
        // leaves the format unset.
        if (!CollectionUtils.isNullOrEmpty(credentialContext.accessKeyId) &&
                !CollectionUtils.isNullOrEmpty(credentialContext.accessKeySecret)) {
            conf.set(JindoDlsConstant.DLS_ACCESS_KEY_ID, credentialContext.accessKeyId);
            conf.set(JindoDlsConstant.DLS_ACCESS_KEY_SECRET, credentialContext.accessKeySecret);
            if (!CollectionUtils.isNullOrEmpty(credentialContext.securityToken)) {
                conf.set(JindoDlsConstant.DLS_SECURITY_TOKEN, credentialContext.securityToken);
            }
        } else if (!authorizationMethod.startsWith("java-")) {
            conf.set(JindoDlsConstant.DLS_CREDENTIAL_PROVIDER_ENDPOINT, credentialContext.providerEndpoint);
            conf.set(JindoDlsConstant.DLS_CREDENTIAL_PROVIDER_FORMAT, credentialContext.providerTokenFormat);
        } else {
            conf.set(JindoDlsConstant.DLS_CREDENTIAL_PROVIDER_ENDPOINT, authorizationMethod);
        }

        return conf;
    }

    @Override
    public String getScheme() {
        return JindoDlsConstant.FS_DLS_SCHEME;
    }

    @Override
    public URI getCanonicalUri() {
        return uri;
    }

    /**
     * Returns null both when no token service exists and when its policy is NoTokensAvailable;
     * otherwise it returns the service's own name.
     */
    @Override
    public String getCanonicalServiceName() {
        // Does not support Token
        if (!delegationTokens.isPresent()) {
            return null;
        }

        final DelegationTokenService dt = delegationTokens.get();
        return dt.getTokenIssuingPolicy()
                != DelegationTokenService.TokenIssuingPolicy.NoTokensAvailable ?
                dt.getCanonicalServiceName() : null;
    }

    /**
     * A null renewer becomes an empty Text. Returns the bound token or a new one from the service,
     * or null when initDelegationTokenService created no service.
     */
    public Token<AbstractTokenIdentifier> getDelegationToken(
            String renewer) throws IOException {
        LOG.debug("Delegation token requested");
        if (delegationTokens.isPresent()) {
            return delegationTokens.get().getBoundOrNewDT(
                    new Text(renewer != null ? renewer : ""));
        } else {
            // Delegation token support is not enabled
            LOG.debug("Token support is not enabled");
            return null;
        }
    }

    @Override
    public Collection<? extends BlockStoragePolicySpi> getAllStoragePolicies()
            throws IOException {
        // When hasCapOf reports that the root path lacks capability 66246, the parent's policies
        // are returned. Otherwise the result is a fixed list of five cloud policies, in the order
        // they are added.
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
        // Only the first call proceeds. stopAllServices runs in finally, so the token service is
        // released even when the parent close throws; that exception still propagates.
        if (closed.getAndSet(true)) {
            return;
        }
        isClosed = true;

        LOG.debug("JindoDlsFilesystem {} is closed", uri);
        try {
            super.close();
        } finally {
            stopAllServices();
        }
    }

    protected synchronized void stopAllServices() {
        // cleanupWithLogger closes the token service, if any, and logs failures instead of
        // throwing. Emptying the Optional afterwards makes getCanonicalServiceName and
        // getDelegationToken return null.
        IOUtils.cleanupWithLogger(LOG, delegationTokens.orElse(null));
        delegationTokens = Optional.empty();
    }

    @Override
    public void finalize() {
        super.finalize();
    }
}
