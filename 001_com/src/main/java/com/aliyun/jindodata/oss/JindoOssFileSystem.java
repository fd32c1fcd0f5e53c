/*
 * Adapts a Hadoop FileSystem to oss URIs on top of JindoHadoopSystem. initialize checks the scheme
 * and stores the URI, starts a delegation token service when Kerberos is configured, rewrites the
 * configuration through legacy and per-bucket option handling, and then hands over to the
 * superclass. The initializeCore and initializeCredential overrides fill the shared coreContext
 * with buffer sizes, rename switches, the endpoint and credentials. rename and listStatus each
 * build a call object from coreContext and run it through start, the operation and end, and close
 * runs once, stopping the token service after the superclass has closed.
 */
package com.aliyun.jindodata.oss;

import com.aliyun.jindodata.api.spec.JdoCapDef;
import com.aliyun.jindodata.auth.AbstractTokenIdentifier;
import com.aliyun.jindodata.call.JindoListCall;
import com.aliyun.jindodata.call.JindoRenameCall;
import com.aliyun.jindodata.common.JindoBlockStoragePolicy;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.fb.JindoBufferFactory;
import com.aliyun.jindodata.impl.util.CollectionUtils;
import org.apache.hadoop.io.IOUtils;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.oss.auth.DelegationTokenService;
import com.aliyun.jindodata.oss.call.JindoAtomicRenameCall;
import com.aliyun.jindodata.oss.call.JindoRenameWithPrefixCall;
import com.aliyun.jindodata.oss.impl.OssAuthUtils;
import com.aliyun.jindodata.oss.legacy.AbstractLegacyJavaShim;
import com.aliyun.jindodata.oss.legacy.DefaultLegacyJavaShim;
import com.aliyun.jindodata.oss.legacy.V38LegacyJavaShim;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;
import com.google.common.collect.Lists;

import java.io.Closeable;
import java.io.FileNotFoundException;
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

public class JindoOssFileSystem extends JindoHadoopSystem {
    public static final Logger LOG = LoggerFactory.getLogger(JindoOssFileSystem.class);

    /**
     * Set only after super.initialize returns, so a failed initialize leaves it false and a later
     * call runs the whole sequence again, while after a successful one further calls return at
     * once.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Empty unless the configured authentication method is Kerberos, and emptied again by
     * stopAllServices; the token methods below return null while it is empty.
     */
    private Optional<DelegationTokenService> delegationTokens = Optional.empty();

    protected URI uri;

    /**
     * Lets the body of close run only once, even under concurrent calls.
     */
    private final AtomicBoolean closed = new AtomicBoolean(false);

    private volatile boolean isClosed = false;

    @Override
    public synchronized void initialize(URI uri, Configuration conf) throws IOException {
        if (initialized.get()) {
            return;
        }
        if (StringUtils.isEmpty(uri.getScheme())) {
            throw new IOException("The scheme is empty: JindoOssFileSystem only support oss scheme, please check your configuration files.");
        }

        if (!uri.getScheme().equals(JindoOssConstant.FS_OSS_SCHEME)) {
            throw new IOException("Wrong scheme: JindoOssFileSystem only support oss scheme, please check your configuration files.");
        }

        // Must be stored before initDelegationTokenService runs, because that method binds the
        // token service to getCanonicalUri, which returns this field.
        this.uri = uri;

        String bucket = OssAuthUtils.getBucketName(uri);

        LOG.debug("Initializing JindoOssFileSystem for {}", bucket);

        // delegation token
        initDelegationTokenService(conf);

        // The token service was started with the configuration as passed in, before the legacy
        // and per-bucket options are propagated into it.
        conf = OssAuthUtils.propagateBucketOptions(propagateLegacyOptions(uri, conf), bucket);

        // Works on the configuration after legacy and bucket options have been merged, and this
        // patched object, not the one passed in, is what setConf and the superclass receive.
        OssAuthUtils.patchSecurityCredentialProviders(conf);

        setConf(conf);

        super.initialize(uri, conf);
        initialized.set(true);
    }

    /**
     * With fs.oss.legacy.version set, the configuration is updated through a legacy shim as the
     * older versions named their settings.
     */
    public Configuration propagateLegacyOptions(URI uri, Configuration source)
            throws IOException {
        // An unset fs.oss.legacy.version reads as the empty string, and the configuration is then
        // returned untouched.
        String legacyVersion = source.get("fs.oss.legacy.version", "");
        if ("".equals(legacyVersion)) {
            return source;
        }
        AbstractLegacyJavaShim shimClass = new DefaultLegacyJavaShim();
        // Every non-empty version ends up with V38LegacyJavaShim: 3.7.x and 3.8.x through this
        // branch, and anything else, such as 4.0, through the else branch.
        if (legacyVersion.startsWith("3.8") || legacyVersion.startsWith("3.7")) {
            LOG.debug("shimClass make up by V38LegacyJavaShim");
            shimClass = new V38LegacyJavaShim();
        } else {
            // Use V38LegacyJavaShim as default implementation
            LOG.debug("shimClass make up by V38LegacyJavaShim");
            shimClass = new V38LegacyJavaShim();
        }
        return shimClass.updateConf(uri, source);
    }

    /**
     * Does nothing unless Hadoop's authentication method in conf is KERBEROS. In that case it
     * creates the service, records it in delegationTokens, then calls bindToFileSystem, init and
     * start in that order. isBoundToDT only chooses which debug line is logged.
     */
    void initDelegationTokenService(Configuration conf) throws IOException {
        final UserGroupInformation owner = UserGroupInformation.getCurrentUser();
        final UserGroupInformation.AuthenticationMethod authMethodConfigured =
                SecurityUtil.getAuthenticationMethod(conf);
        if (authMethodConfigured.equals(UserGroupInformation.AuthenticationMethod.KERBEROS)) {
            LOG.debug("Using delegation tokens");
            DelegationTokenService tokens = new DelegationTokenService();
            this.delegationTokens = Optional.of(tokens);

            tokens.bindToFileSystem(getCanonicalUri(),
                    owner);
            tokens.init(conf);
            tokens.start();

            if (tokens.isBoundToDT()) {
                LOG.debug("Using existing delegation token");
            } else {
                LOG.debug("No delegation token for this instance");
            }
        }

    }

    @Override
    protected void initializeCore(URI name, Configuration conf) throws IOException {
        super.initializeCore(name, conf);
        int writeBufferSize =
                conf.getInt(JindoOssConstant.OSS_WRITE_BUFFER_SIZE, JindoOssConstant.OSS_WRITE_BUFFER_SIZE_DEFAULT);
        int readBufferSize = conf.getInt(JindoOssConstant.OSS_READ_BUFFER_SIZE, JindoOssConstant.OSS_READ_BUFFER_SIZE_DEFAULT);
        int maxPositionBufferSize =
                conf.getInt(JindoOssConstant.OSS_READ_MAX_POS_BUFFER_SIZE, JindoOssConstant.OSS_READ_MAX_POS_BUFFER_SIZE_DEFAULT);

        // Each size is read as an int, with defaults of 131,072 bytes for writes and reads and
        // 1,048,576 bytes for positional reads, and is passed through
        // JindoCoreContext.alignBufferSize before being stored.
        coreContext.writeBufferSize = JindoCoreContext.alignBufferSize(writeBufferSize);
        coreContext.readBufferSize = JindoCoreContext.alignBufferSize(readBufferSize);

        coreContext.maxPositionBufferSize = JindoCoreContext.alignBufferSize(maxPositionBufferSize);


        // These two flags decide the strategy in rename: prefix link when enableHiveFastRename
        // allows it, otherwise atomic rename when atomicRename is set.
        boolean atomicRename =
                conf.getBoolean(JindoOssConstant.OSS_ATOMIC_RENAME_ENABLE, JindoOssConstant.OSS_ATOMIC_RENAME_DEFAULT);
        coreContext.enableHiveFastRename =
                conf.getBoolean(JindoOssConstant.OSS_PREFIX_LINK_WITH_HIVE_FAST_MOVE_ENABLE,
                        JindoOssConstant.OSS_PREFIX_LINK_WITH_HIVE_FAST_MOVE_ENABLE_DEFAULT);
        coreContext.atomicRename = atomicRename;

        // component init
        boolean useBufferPool =
                conf.getBoolean(JindoOssConstant.OSS_BUFFER_POOL, JindoOssConstant.OSS_BUFFER_POOL_DEFAULT);
        // Applied through a static call on JindoBufferFactory rather than stored on coreContext.
        JindoBufferFactory.setUsePool(useBufferPool);

    }

    @Override
    protected Configuration initializeCredential(URI name, Configuration conf) throws IOException {
        CredentialContext credentialContext = OssAuthUtils.createCredentialContext(name, conf);
        // The endpoint is kept on coreContext and also written back under fs.oss.endpoint before
        // returning, which modifies the incoming Configuration in place.
        coreContext.endpoint = OssAuthUtils.getEndpoint(conf, name);

        // If CollectionUtils.isNullOrEmpty holds for the key id or the secret, the provider
        // endpoint and format are written instead; otherwise the key pair is written, plus the
        // security token if one is present. Hadoop's Configuration.set rejects null values, so the
        // values written on the chosen branch must be non-null.
        if (CollectionUtils.isNullOrEmpty(credentialContext.accessKeyId) || CollectionUtils.isNullOrEmpty(credentialContext.accessKeySecret)) {
            conf.set(JindoOssConstant.DLS_CREDENTIAL_PROVIDER_ENDPOINT, credentialContext.providerEndpoint);
            conf.set(JindoOssConstant.DLS_CREDENTIAL_PROVIDER_FORMAT, credentialContext.providerTokenFormat);
        } else {
            conf.set(JindoOssConstant.OSS_ACCESS_KEY_ID, credentialContext.accessKeyId);
            conf.set(JindoOssConstant.OSS_ACCESS_KEY_SECRET, credentialContext.accessKeySecret);
            if (!CollectionUtils.isNullOrEmpty(credentialContext.securityToken)) {
                conf.set(JindoOssConstant.OSS_SECURITY_TOKEN, credentialContext.securityToken);
            }
        }
        conf.set(JindoOssConstant.OSS_ENDPOINT, coreContext.endpoint);

        return conf;

    }

    @Override
    public boolean rename(Path src, Path dst) throws IOException {
        // All three conditions must hold, and they are checked left to right, so hasCapOf and
        // verifyDst are not reached when hive fast rename is off; dst is qualified against
        // coreContext.uri and workingDir before verifyDst sees it. Example: with fast rename and
        // atomic rename both on but src lacking the prefix-link capability, the atomic branch is
        // taken.
        boolean prefixLink = coreContext.enableHiveFastRename && hasCapOf(src, JdoCapDef.JDO_STORE_PREFIX_LINK_RENAME)
                && JindoUtils.verifyDst(
                JindoUtils.qualifyPath(dst, coreContext.uri, coreContext.workingDir).toString());

        if (prefixLink) {
            JindoRenameWithPrefixCall renameCall = new JindoRenameWithPrefixCall(coreContext, src, dst);
            // Each branch runs start and then rename, and calls end in finally, so end runs
            // whether rename returns or throws.
            try {
                renameCall.start();
                return renameCall.rename();
            } finally {
                renameCall.end();
            }
        } else if (coreContext.atomicRename) {
            JindoAtomicRenameCall renameCall = new JindoAtomicRenameCall(coreContext, src, dst);
            try {
                renameCall.start();
                return renameCall.rename();
            } finally {
                renameCall.end();
            }
        } else {
            JindoRenameCall renameCall = new JindoRenameCall(coreContext, src, dst);
            try {
                renameCall.start();
                return renameCall.rename();
            } finally {
                renameCall.end();
            }
        }
    }

    @Override
    public JindoHadoopFileStatus[] listStatus(Path f) throws FileNotFoundException, IOException {
        // Both flags are read from coreContext.conf on every call, so a change to that
        // configuration affects the next listing.
        boolean showDirTimestamp = coreContext.conf.getBoolean(JindoOssConstant.OSS_SHOW_DIR_TIMESTAMP_ENABLE,
                JindoOssConstant.OSS_SHOW_DIR_TIMESTAMP_DEFAULT);
        boolean isCmd = coreContext.conf.getBoolean(JindoOssConstant.DLS_IS_FROM_CMD, JindoOssConstant.DLS_IS_FROM_CMD_DEFAULT);

        JindoListCall listCall = new JindoListCall(coreContext, f, false, showDirTimestamp);
        listCall.isCmd = isCmd;
        try {
            listCall.start();
            return listCall.execute();
        } finally {
            listCall.end();
        }
    }

    // scheme
    @Override
    public String getScheme() {
        return JindoOssConstant.FS_OSS_SCHEME;
    }

    // delegation token:
    @Override
    public URI getCanonicalUri() {
        return uri;
    }


    /**
     * Returns null when there is no token service, that is without Kerberos or after close, and
     * also when its issuing policy is NoTokensAvailable; Hadoop's FileSystem treats a null service
     * name as having no delegation tokens to collect.
     */
    public String getCanonicalServiceName() {
        if (!delegationTokens.isPresent()) {
            return null;
        }
        DelegationTokenService dt = delegationTokens.get();
        return dt.getTokenIssuingPolicy() !=
                DelegationTokenService.TokenIssuingPolicy.NoTokensAvailable ?
                dt.getCanonicalServiceName() : null;
    }

    public Token<AbstractTokenIdentifier> getDelegationToken(String renewer) throws IOException
    {
        LOG.debug("Delegation token requested");
        // A null renewer becomes an empty Text before getBoundOrNewDT is asked for a token.
        if (delegationTokens.isPresent()) {
            return delegationTokens.get().getBoundOrNewDT(
                    renewer != null ? new Text(renewer) : new Text());
        } else {
            // Token support is not enabled
            LOG.debug("Token support is not enabled");
            return null;
        }
    }

    @Override
    public Collection<? extends BlockStoragePolicySpi> getAllStoragePolicies()
    throws IOException {
        // The capability is checked on the root path built from uri; when it is present, the four
        // cloud policies are returned in the fixed order COLD_AR, AR, IA, STD.
        if (!hasCapOf(new Path(uri), JdoCapDef.JDO_STORE_STORAGE_POLICY)) {
            return super.getAllStoragePolicies();
        } else {
            List<JindoBlockStoragePolicy> list = Lists.newArrayList();
            list.add(JindoBlockStoragePolicy.CLOUD_COLD_AR);
            list.add(JindoBlockStoragePolicy.CLOUD_AR);
            list.add(JindoBlockStoragePolicy.CLOUD_IA);
            list.add(JindoBlockStoragePolicy.CLOUD_STD);
            return list;
        }
    }

    @Override
    public void close() throws IOException {
        // getAndSet lets only the first caller proceed, and later or concurrent calls return
        // without closing again.
        if (closed.getAndSet(true)) {
            return;
        }
        isClosed = true;

        LOG.debug("JindoOssFilesystem {} is closed", uri);
        // stopAllServices runs in finally, so the token service is stopped even when super.close
        // throws.
        try {

            super.close();
        } finally {
            stopAllServices();
        }

    }

    /**
     * Stop all services consumed by the filesystem.
     * This is called after {@link #isClosed} is set to true.
     */
    protected synchronized void stopAllServices() {
        // cleanupWithLogger skips a null entry, so with no token service this does nothing;
        // clearing the Optional afterwards makes getCanonicalServiceName and getDelegationToken
        // return null.
        IOUtils.cleanupWithLogger(LOG,
                (Closeable) delegationTokens.orElse(null));
        delegationTokens = Optional.empty();
    }
}
