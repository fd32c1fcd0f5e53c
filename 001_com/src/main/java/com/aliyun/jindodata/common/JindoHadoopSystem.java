/*
 * Adapts a native storage library to the Hadoop FileSystem API: each operation is either a native
 * request built here or a per-operation call object that shares one JindoCoreContext. initialize
 * must come first, because it builds that context and opens the native system by sending the
 * qualified URI, the whole configuration as JSON and the login user's identity. Most operations
 * then construct a call with the context and run start, the operation and end, with end in a
 * finally block so it runs even when the operation throws. Optional features are gated per path by
 * hasCapOf, a native capability query that reports false on any failure, and the store getters
 * return a fresh store object or null. close and finalize share the context's closed flag, so the
 * native system is released once.
 */
package com.aliyun.jindodata.common;

import com.aliyun.jindodata.api.JindoCommonApis;
import com.aliyun.jindodata.api.StopWatch;
import com.aliyun.jindodata.api.spec.JdoCapDef;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetStoragePolicyReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetRealPathRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetStoragePolicyRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetSysTypeRequest;
import com.aliyun.jindodata.api.spec.protos.JdoHasCapOfRequest;
import com.aliyun.jindodata.api.spec.protos.JdoInitFileSystemRequest;
import com.aliyun.jindodata.api.spec.protos.JdoLoginUserInfo;
import com.aliyun.jindodata.api.spec.protos.JdoSetStoragePolicyRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSysTypeInfo;
import com.aliyun.jindodata.api.spec.protos.JdoUnsetStoragePolicyRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetStoragePolicyReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetStoragePolicyRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoHasCapOfReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoHasCapOfRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoInitFileSystemReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoInitFileSystemRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoSetStoragePolicyRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoUnsetStoragePolicyRequestEncoder;
import com.aliyun.jindodata.call.JindoAppendCall;
import com.aliyun.jindodata.call.JindoCheckPermissionCall;
import com.aliyun.jindodata.call.JindoConcatCall;
import com.aliyun.jindodata.call.JindoCreateCall;
import com.aliyun.jindodata.call.JindoCreateMagicCall;
import com.aliyun.jindodata.call.JindoCreateSymlinkCall;
import com.aliyun.jindodata.call.JindoDeleteCall;
import com.aliyun.jindodata.call.JindoGetAclCall;
import com.aliyun.jindodata.call.JindoGetContentSummaryCall;
import com.aliyun.jindodata.call.JindoGetFileBlockLocations;
import com.aliyun.jindodata.call.JindoGetFileLinkStatusCall;
import com.aliyun.jindodata.call.JindoGetFileStatusCall;
import com.aliyun.jindodata.call.JindoGetHadoopChecksumCall;
import com.aliyun.jindodata.call.JindoGetLinkTargetCall;
import com.aliyun.jindodata.call.JindoGetXAttrCall;
import com.aliyun.jindodata.call.JindoGetXAttrsCall;
import com.aliyun.jindodata.call.JindoIterativeListCall;
import com.aliyun.jindodata.call.JindoListCall;
import com.aliyun.jindodata.call.JindoListLocatedStatusCall;
import com.aliyun.jindodata.call.JindoListXAttrsCall;
import com.aliyun.jindodata.call.JindoMkdirCall;
import com.aliyun.jindodata.call.JindoModifyAclEntriesCall;
import com.aliyun.jindodata.call.JindoOpenCall;
import com.aliyun.jindodata.call.JindoRemoveAclCall;
import com.aliyun.jindodata.call.JindoRemoveAclEntriesCall;
import com.aliyun.jindodata.call.JindoRemoveDefaultAclCall;
import com.aliyun.jindodata.call.JindoRemoveXAttrCall;
import com.aliyun.jindodata.call.JindoRenameCall;
import com.aliyun.jindodata.call.JindoSetAclCall;
import com.aliyun.jindodata.call.JindoSetOwnerCall;
import com.aliyun.jindodata.call.JindoSetPermissionCall;
import com.aliyun.jindodata.call.JindoSetTimesCall;
import com.aliyun.jindodata.call.JindoSetXAttrCall;
import com.aliyun.jindodata.call.JindoTruncateCall;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.store.JindoArchiveStoreImpl;
import com.aliyun.jindodata.impl.store.JindoAsyncJobStoreImpl;
import com.aliyun.jindodata.impl.store.JindoBatchImportStoreImpl;
import com.aliyun.jindodata.impl.store.JindoBatchJobStoreImpl;
import com.aliyun.jindodata.impl.store.JindoCacheStoreImpl;
import com.aliyun.jindodata.impl.store.JindoChecksum2StoreImpl;
import com.aliyun.jindodata.impl.store.JindoChecksumStoreImpl;
import com.aliyun.jindodata.impl.store.JindoDlsStoreImpl;
import com.aliyun.jindodata.impl.store.JindoDumpFileStoreImpl;
import com.aliyun.jindodata.impl.store.JindoDumpInventoryStoreImpl;
import com.aliyun.jindodata.impl.store.JindoHsmStoreImpl;
import com.aliyun.jindodata.impl.store.JindoLeaseStoreImpl;
import com.aliyun.jindodata.impl.store.JindoMetaCacheStoreImpl;
import com.aliyun.jindodata.impl.store.JindoMetricsStoreImpl;
import com.aliyun.jindodata.impl.store.JindoMpuStoreImpl;
import com.aliyun.jindodata.impl.store.JindoProxyUserStoreImpl;
import com.aliyun.jindodata.impl.store.JindoRename2StoreImpl;
import com.aliyun.jindodata.impl.store.JindoReportStoreImpl;
import com.aliyun.jindodata.impl.store.JindoSetMetaStoreImpl;
import com.aliyun.jindodata.impl.store.JindoSnapshotStoreImpl;
import com.aliyun.jindodata.impl.store.JindoTaggingStoreImpl;
import com.aliyun.jindodata.impl.store.JindoUgmStoreImpl;
import com.aliyun.jindodata.impl.store.JindoVersionStoreImpl;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.impl.util.MagicCommitPaths;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.jnative.JindoNative;
import com.aliyun.jindodata.jnative.JindoNativeReader;
import com.aliyun.jindodata.jnative.JindoNativeSystem;
import com.aliyun.jindodata.jnative.JindoNativeWriter;
import com.aliyun.jindodata.oss.auth.DelegationTokenService;
import com.aliyun.jindodata.oss.auth.HadoopLoginUserInfo;
import com.aliyun.jindodata.oss.impl.OssAuthUtils;
import com.aliyun.jindodata.store.JindoArchiveStore;
import com.aliyun.jindodata.store.JindoAsyncJobStore;
import com.aliyun.jindodata.store.JindoBatchImportStore;
import com.aliyun.jindodata.store.JindoBatchJobStore;
import com.aliyun.jindodata.store.JindoCacheStore;
import com.aliyun.jindodata.store.JindoChecksum2Store;
import com.aliyun.jindodata.store.JindoChecksumStore;
import com.aliyun.jindodata.store.JindoDlsStore;
import com.aliyun.jindodata.store.JindoDumpFileStore;
import com.aliyun.jindodata.store.JindoDumpInventoryStore;
import com.aliyun.jindodata.store.JindoHsmStore;
import com.aliyun.jindodata.store.JindoLeaseStore;
import com.aliyun.jindodata.store.JindoMetaCacheStore;
import com.aliyun.jindodata.store.JindoMetricsStore;
import com.aliyun.jindodata.store.JindoMountStore;
import com.aliyun.jindodata.store.JindoMpuStore;
import com.aliyun.jindodata.store.JindoProxyUserStore;
import com.aliyun.jindodata.store.JindoRename2Store;
import com.aliyun.jindodata.store.JindoReportStore;
import com.aliyun.jindodata.store.JindoSetMetaStore;
import com.aliyun.jindodata.store.JindoSnapshotStore;
import com.aliyun.jindodata.store.JindoStores;
import com.aliyun.jindodata.store.JindoTaggingStore;
import com.aliyun.jindodata.store.JindoUgmStore;
import com.aliyun.jindodata.store.JindoVersionStore;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;
import com.google.gson.JsonObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.BlockLocation;
import org.apache.hadoop.fs.BlockStoragePolicySpi;
import org.apache.hadoop.fs.ContentSummary;
import org.apache.hadoop.fs.CreateFlag;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileAlreadyExistsException;
import org.apache.hadoop.fs.FileChecksum;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.FsServerDefaults;
import org.apache.hadoop.fs.LocatedFileStatus;
import org.apache.hadoop.fs.ParentNotDirectoryException;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.PathFilter;
import org.apache.hadoop.fs.RemoteIterator;
import org.apache.hadoop.fs.UnsupportedFileSystemException;
import org.apache.hadoop.fs.permission.AclEntry;
import org.apache.hadoop.fs.permission.AclStatus;
import org.apache.hadoop.fs.permission.FsAction;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.security.AccessControlException;
import org.apache.hadoop.security.UserGroupInformation;
import org.apache.hadoop.util.DataChecksum;
import org.apache.hadoop.util.Progressable;
import org.apache.hadoop.util.VersionInfo;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses supply getScheme and may override initializeCredential; everything else reaches the
 * native layer through coreContext, so no method other than initialize, getOwner,
 * getServerDefaults and finalize can run before initialize has completed.
 */
public abstract class JindoHadoopSystem extends FileSystem implements JindoStores {
    static final Logger LOG = LoggerFactory.getLogger(JindoHadoopSystem.class);

    /**
     * Set only after initializeCore returns, so a failed initialize leaves it false and a later
     * initialize call starts over; finalize also checks it before touching the native system.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Built by initializeCore and passed to every call and store object; getUri,
     * getWorkingDirectory, close and the operations all dereference it, so they fail with a
     * NullPointerException before initialize.
     */
    protected JindoCoreContext coreContext;

    /**
     * Captured once in initialize, before initializeCore reads its short user name, authentication
     * method and token into the init request.
     */
    private HadoopLoginUserInfo owner;

    /**
     * The delegation token service; present only when a subclass starts one (Kerberos).
     */
    protected Optional<DelegationTokenService> delegationTokens = Optional.empty();

    /**
     * Extended user agent sent when none is configured: the Java and Hadoop versions.
     */
    protected static final String _EXTENDED =
            "Java/" + System.getProperty("java.version") + " Hadoop/" + VersionInfo.getVersion();

    static {
        // Runs when the class is first initialised, so the three native classes are prepared
        // before any instance constructs a JindoNativeSystem in initializeCore.
        JindoNative.initOnceNativeClass(JindoNativeSystem.class);
        JindoNative.initOnceNativeClass(JindoNativeReader.class);
        JindoNative.initOnceNativeClass(JindoNativeWriter.class);
    }

    @Override
    public boolean hasCapOf(Path path, int capOfType) {
        // The path is qualified against the working directory first, so a relative path such as
        // a/b is queried as the absolute path under the current working directory.
        String requestPath = JindoUtils.getRequestPath(makeQualified(path));
        JdoHasCapOfRequest request = new JdoHasCapOfRequest();
        request.setPath(requestPath);
        request.setCap(capOfType);
        // Extra options are built per path from the context, so two paths on one file system may
        // carry different options in their capability queries.
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());
        // The encoder and the nested decoder are try-with-resources, so both are closed even when
        // encoding, the native call or decoding throws.
        try (JdoHasCapOfRequestEncoder encoder = new JdoHasCapOfRequestEncoder(request)) {
            JdoNativeResult result = coreContext.nativeSystem.hasCapOf(encoder.encode().getEncodeBuffer());
            // get result
            try (JdoHasCapOfReplyDecoder decoder = new JdoHasCapOfReplyDecoder(result)) {
                String capResult = decoder.decode().getRet();
                // Boolean.valueOf is true only for the text true in any letter case; any other
                // reply, including null, counts as no capability.
                return Boolean.valueOf(capResult);
            }
        } catch (JdoException | IOException e) {
            // A failed query is reported as an absent capability rather than an error, so callers
            // such as setTimes silently skip work and the store getters return null when the
            // native side cannot answer; runtime exceptions are not caught and still propagate.
            return false;
        }
    }

    /**
     * A second call on an initialised instance returns at once, so a different URI or
     * configuration passed later is ignored.
     */
    @Override
    public void initialize(URI uri, Configuration conf) throws IOException {
        if (initialized.get()) {
            return;
        }
        URI qualifiedUri = null;
        if (uri.getAuthority() != null) {
            qualifiedUri = URI.create(uri.getScheme() + "://" + uri.getAuthority());
        }else {
            qualifiedUri = URI.create(uri.getScheme() + ":///");
        }
        // The base class must be initialised first because it sets the statistics object that
        // initializeCore copies into the context.
        super.initialize(qualifiedUri, conf);
        owner = new HadoopLoginUserInfo();
        JindoHadoopSystem.initLogLevel();
        setConf(conf);
        // Any exception from here leaves initialized false, so the instance is not marked usable.
        initializeCore(qualifiedUri, conf);

        initialized.set(true);
    }

    /**
     * Hook for subclasses; the returned configuration only feeds the JSON sent to the native
     * layer, while coreContext.conf keeps the configuration passed to initialize.
     */
    protected Configuration initializeCredential(URI uri, Configuration conf) throws IOException{
        return conf;
    }

    protected void initializeCore(URI uri, Configuration conf) throws IOException {
        // A fresh context per initializeCore call; fsRef lets call and store objects reach back to
        // this file system.
        this.coreContext = new JindoCoreContext();
        coreContext.fsRef = this;
        // The hook runs before the user-agent keys are written back into conf; if it returns the
        // same object those writes also appear in the JSON built below, but a separate copy would
        // not carry them.
        Configuration updateConf = initializeCredential(uri, conf);
        coreContext.dataLakeStorage = OssAuthUtils.getOssDataLakeStorage(conf, uri);

        // The effective module is written back into conf so later readers of the configuration see
        // the same value the context holds.
        coreContext.userAgentModule = conf.get("fs.oss.user.agent.module", "JindoSDK 4.6.1");
        conf.set("fs.oss.user.agent.module", coreContext.userAgentModule);
        coreContext.userAgentFeatures = conf.get("fs.oss.user.agent.features", "");
        // The contains check keeps the tag from being appended twice when the same configuration
        // is initialised again; starting from an empty features value the result is " OSS-HDFS",
        // with a leading space.
        if (coreContext.dataLakeStorage && !coreContext.userAgentFeatures.contains("OSS-HDFS")) {
            coreContext.userAgentFeatures = coreContext.userAgentFeatures + " " + "OSS-HDFS";
        }
        //add JindoFSx token at user-agent
        String fsx = conf.get("fs.xengine");
        // Any non-empty fs.xengine value adds the tag; with both conditions true and no configured
        // features, the value becomes " OSS-HDFS JindoFSx".
        if (StringUtils.isNotEmpty(fsx) && !coreContext.userAgentFeatures.contains("JindoFSx")){
            coreContext.userAgentFeatures = coreContext.userAgentFeatures + " JindoFSx";
        }
        conf.set("fs.oss.user.agent.features", coreContext.userAgentFeatures);

        // Kept in a local variable and published to the context only after initialisation
        // succeeds, so on failure the context never holds a native system that was half set up.
        JindoNativeSystem nativeSystem = new JindoNativeSystem();
        JdoInitFileSystemRequest request = new JdoInitFileSystemRequest();
        // The native side receives the scheme-and-authority URI, not the path the caller
        // originally passed.
        request.setPath(uri.toString());
        // The entire configuration, credentials from the hook included, is serialised to JSON for
        // the native layer.
        request.setJsonConf(getInitConf(updateConf));

        JdoLoginUserInfo loginUserInfo= new JdoLoginUserInfo();
        loginUserInfo.setUserName(owner.getShortUserName());
        loginUserInfo.setAuthenticationMethod(owner.getRealAuthenticationMethod());
        loginUserInfo.setAuthenticationToken(owner.getAuthToken());
        request.setLoginUserInfo(loginUserInfo);

        try (JdoInitFileSystemRequestEncoder encoder = new JdoInitFileSystemRequestEncoder(request)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            // The reply is decoded only to check for an error and to log its text; nothing from it
            // is stored.
            JdoNativeResult result = nativeSystem.initSystem(byteBuffer);
            try (JdoInitFileSystemReplyDecoder reply = new JdoInitFileSystemReplyDecoder(result)) {
                LOG.info("Initialized native file system: {}", reply.decode().getRet());
            } catch (JdoException jdoException) {
                // Wrapping lets the outer catch close the native system, since JdoException is not
                // one of the types it catches.
                throw new IOException(jdoException);
            }
        } catch (IOException | RuntimeException e) {
            // Closes the native system so a failed initialisation does not keep it open, then
            // rethrows the original exception.
            nativeSystem.close();
            throw e;
        }

        coreContext.nativeSystem = nativeSystem;
        // The statistics field here is the one set by the base class's initialize; setStatistics
        // can replace it later.
        coreContext.statistics = statistics;
        coreContext.uri = uri;
        coreContext.conf = conf;
        // The umask is read once at initialisation; later configuration changes do not alter it.
        coreContext.uMask = FsPermission.getUMask(conf);
        // The working directory starts at /user/<JVM user.name> qualified against the file system
        // URI; this JVM property can differ from the UGI short name that getHomeDirectory uses.
        coreContext.workingDir = new Path("/user", System.getProperty("user.name")).makeQualified(uri, getWorkingDirectory());
    }

    @Override
    public JindoCacheStore getCacheStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_XENGINE_READ_CACHE);
        if (supportThisStore) {
            return new JindoCacheStoreImpl(coreContext);
        }
        return null;
    }


    @Override
    public JindoReportStore getReportStore(Path path) {
        // The report store is gated on the same read-cache capability as the cache store, so the
        // two are always available together.
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_XENGINE_READ_CACHE);
        if (supportThisStore) {
            return new JindoReportStoreImpl(coreContext);
        }
        return null;
    }

    @Override
    public JindoRename2Store getRename2Store(Path path) {
        // Rename2Store is gated on the glob-rename capability.
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_STORE_RENAME_GLOB);
        if (supportThisStore) {
            return new JindoRename2StoreImpl(coreContext);
        }
        return null;
    }

    @Override
    public JindoArchiveStore getArchiveStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_STORE_ARCHIVE);
        if (supportThisStore) {
            return new JindoArchiveStoreImpl(coreContext);
        }
        return null;
    }

    @Override
    public JindoSnapshotStore getSnapshotStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_STORE_SNAPSHOT);
        if (supportThisStore) {
            return new JindoSnapshotStoreImpl(coreContext);
        }
        return null;
    }

    @Override
    public Path createSnapshot(Path path, String snapshotName) throws IOException {
        // Each snapshot operation asks for a new snapshot store, so the capability is queried
        // again on every call.
        JindoSnapshotStore snapshotStore = getSnapshotStore(path);
        if (snapshotStore != null) {
            return snapshotStore.createSnapshot(path, snapshotName);
        }
        // Unsupported snapshots raise UnsupportedOperationException naming the concrete subclass.
        throw new UnsupportedOperationException(this.getClass().getSimpleName() + " doesn't support createSnapshot");
    }

    @Override
    public void renameSnapshot(Path path, String snapshotOldName, String snapshotNewName) throws IOException {
        JindoSnapshotStore snapshotStore = getSnapshotStore(path);
        if (snapshotStore != null) {
            snapshotStore.renameSnapshot(path, snapshotOldName, snapshotNewName);
        } else {
            throw new UnsupportedOperationException(this.getClass().getSimpleName() + " doesn't support renameSnapshot");
        }
    }

    @Override
    public void deleteSnapshot(Path path, String snapshotName) throws IOException {
        JindoSnapshotStore snapshotStore = getSnapshotStore(path);
        if (snapshotStore != null) {
            snapshotStore.deleteSnapshot(path, snapshotName);
        } else {
            throw new UnsupportedOperationException(this.getClass().getSimpleName() + " doesn't support deleteSnapshot");
        }
    }


    @Override
    public JindoProxyUserStore getProxyUserStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_STORE_MANAGE_PROXY_USERS);
        if (supportThisStore) {
            return new JindoProxyUserStoreImpl(coreContext);
        }
        return null;
    }

    @Override
    public JindoUgmStore getUgmStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_STORE_MANAGE_USER_GROUPS);
        if (supportThisStore) {
            return new JindoUgmStoreImpl(coreContext);
        }
        return null;
    }

    @Override
    public JindoBatchImportStore getBatchImportStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_STORE_BATCH_IMPORT);
        if (supportThisStore) {
            return new JindoBatchImportStoreImpl(coreContext);
        }
        return null;
    }

    @Override
    public JindoDumpInventoryStore getDumpInventoryStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_STORE_DUMP_INVENTORY);
        if (supportThisStore) {
            return new JindoDumpInventoryStoreImpl(coreContext);
        }
        return null;
    }

    @Override
    public JindoMpuStore getMpuStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_STORE_MPU);
        if (supportThisStore) {
            return new JindoMpuStoreImpl(coreContext);
        }
        return null;
    }

    @Override
    public JindoDumpFileStore getDumpFileStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_STORE_DUMP_FILE_INFO);
        if (supportThisStore) {
            return new JindoDumpFileStoreImpl(coreContext);
        }
        return null;
    }

    @Override
    public JindoAsyncJobStore getAsyncJobStore(Path path) {
        // The async-job store shares the batch-import capability with the batch-import and
        // data-lake stores.
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_STORE_BATCH_IMPORT);
        if (supportThisStore) {
            return new JindoAsyncJobStoreImpl(coreContext);
        }
        return null;
    }

    @Override
    public JindoChecksum2Store getChecksum2Store(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_STORE_OBJECT_CHECKSUM2);
        if (supportThisStore) {
            return new JindoChecksum2StoreImpl(coreContext);
        }
        return null;
    }

    @Override
    public JindoChecksumStore getChecksumStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_STORE_FILE_CHECKSUM_MD5MD5_CRC32);
        if (supportThisStore) {
            return new JindoChecksumStoreImpl(coreContext);
        }
        return null;
    }

    @Override
    public JindoMountStore getMountStore(Path path) {
        // No mount store is offered, so callers always get null here.
        return null;
    }

    @Override
    public JindoMetaCacheStore getMetaCacheStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_XENGINE_META_CACHE);
        if (supportThisStore) {
            return new JindoMetaCacheStoreImpl(coreContext);
        }
        return null;
    }

    @Override
    public JindoVersionStore getVersionStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_STORE_MULTI_VERSION);
        if (supportThisStore) {
            return new JindoVersionStoreImpl(coreContext);
        }
        return null;
    }

    @Override
    public JindoSetMetaStore getSetMetaStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_STORE_SET_META);
        if (supportThisStore) {
            return new JindoSetMetaStoreImpl(coreContext);
        }
        return null;
    }

    @Override
    public JindoTaggingStore getTaggingStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_STORE_TAGGING);
        if (supportThisStore) {
            return new JindoTaggingStoreImpl(coreContext);
        }
        return null;
    }

    @Override
    public JindoHsmStore getHsmStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_STORE_STORAGE_POLICY);
        if (supportThisStore) {
            return new JindoHsmStoreImpl(coreContext);
        }
        return null;
    }

    @Override
    public JindoLeaseStore getLeaseStore(Path path) {
        // Both capabilities are required; the second native query runs only when the first returns
        // true.
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_STORE_LEASE) && hasCapOf(path, JdoCapDef.JDO_STORE_IS_FILE_CLOSED);
        if (supportThisStore) {
            return new JindoLeaseStoreImpl(coreContext);
        }
        return null;
    }

    @Override
    public JindoDlsStore getDlsStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_STORE_BATCH_IMPORT);
        if (supportThisStore) {
            return new JindoDlsStoreImpl(coreContext);
        }
        return null;
    }

    /**
     * No capability gates the metrics and batch-job stores; the batch-job store falls back to
     * one call per path when its batch-job settings are off.
     */
    @Override
    public JindoMetricsStore getMetricsStore(Path path) {
        // Always returns a new store and issues no native query, unlike the gated getters.
        return new JindoMetricsStoreImpl(coreContext);
    }

    @Override
    public JindoBatchJobStore getBatchJobStore(Path path) {
        return new JindoBatchJobStoreImpl(coreContext);
    }

    /**
     * Guards a once-per-JVM stack inspection shared by all instances; it is static, so the first
     * initialize in the JVM decides.
     */
    private static boolean logLevelInitialized = false;
    private static void initLogLevel() {
        if (!logLevelInitialized) {
            synchronized (JindoHadoopSystem.class) {
                if (!logLevelInitialized) {
                    try {
                        boolean isFsShell = false;
                        // Walks the current thread's stack looking for Hadoop's shell class, so
                        // only command-line shell use lowers the logging.
                        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
                        for (StackTraceElement se: stacks) {
                            if (se.getClassName().equals("org.apache.hadoop.fs.FsShell")) {
                                isFsShell = true;
                                break;
                            }
                        }
                        if (isFsShell) {
                            // In the shell case two logger namespaces are lowered to WARN, keeping
                            // their info output out of shell results.
                            LogManager.getLogger("com.aliyun.emr").setLevel(Level.WARN);
                            LogManager.getLogger("com.alibaba.jboot").setLevel(Level.WARN);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    } finally {
                        // Marked done even when inspection throws, so a failure is printed once
                        // and not retried on later initialisations.
                        logLevelInitialized = true;
                    }
                }
            }
        }
    }

    public FSDataOutputStream create(Path f, FsPermission permission, boolean overwrite, int bufferSize,
                                     short replication, long blockSize, Progressable progress) throws IOException {
        JindoCreateCall call;
        // The path is qualified before the magic-commit check, so relative paths under a magic
        // directory are recognised too; such paths get the magic create call, everything else the
        // plain one.
        if (MagicCommitPaths.isMagicCommitPath(makeQualified(f))) {
            call = new JindoCreateMagicCall(coreContext,
                    f, permission, overwrite, bufferSize, replication, blockSize, progress);
        } else {
            call = new JindoCreateCall(coreContext,
                    f, permission, overwrite, bufferSize, replication, blockSize, progress);
        }
        try {
            // call.end in the finally block runs whether or not create succeeds, so a failed
            // create still finishes its call.
            call.start();
            return call.create();
        } finally {
            call.end();
        }
    }

    @Override
    public FSDataOutputStream createNonRecursive(Path f, FsPermission permission, EnumSet<CreateFlag> flags,
                                                 int bufferSize, short replication, long blockSize, Progressable progress)
            throws IOException {
        // Only the OVERWRITE flag is read from the flag set.
        boolean overwrite = flags.contains(CreateFlag.OVERWRITE);

        // When the store does not itself require an existing parent, the parent is checked here: a
        // missing parent throws FileNotFoundException from getFileStatus, and a parent that is a
        // file throws FileAlreadyExistsException. A path with no parent, such as the root, skips
        // the check.
        if (!hasCapOf(f, JdoCapDef.JDO_STORE_CREATE_FILE_ONLY_PARENT_EXIST)) {
            Path parent = f.getParent();
            if (parent != null && !getFileStatus(parent).isDirectory()) {
                throw new FileAlreadyExistsException("Not a directory: " + parent);
            }
        }

        // Passing false keeps the call from creating missing parent directories, which is what
        // makes this create non-recursive.
        boolean createParent = false;
        JindoCreateCall call = new JindoCreateCall(coreContext,
                f, permission, overwrite, createParent, bufferSize, replication, blockSize, progress);
        try {
            call.start();
            return call.create();
        } finally {
            call.end();
        }
    }

    @Override
    public void concat(Path trg, Path[] psrcs) throws IOException {
        // Only the target path's capability is checked; the source paths are passed to the call
        // unchecked.
        boolean enableConcat = hasCapOf(trg, JdoCapDef.JDO_STORE_CONCAT);
        if (!enableConcat) {
            throw new UnsupportedOperationException(this.getClass().getSimpleName() + " doesn't support concat");
        }
        JindoConcatCall call = new JindoConcatCall(coreContext, trg, psrcs);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public FSDataInputStream open(Path path, int bufferSize) throws IOException {
        // Opening has no capability gate; any failure surfaces from the call.
        JindoOpenCall call = new JindoOpenCall(coreContext, path, bufferSize);
        try {
            call.start();
            return call.open();
        } finally {
            call.end();
        }
    }

    @Override
    public FSDataOutputStream append(Path f, int bufferSize, Progressable progress) throws IOException {
        // Unsupported append throws instead of returning null.
        boolean enableAppend = hasCapOf(f, JdoCapDef.JDO_STORE_APPEND);
        if (!enableAppend) {
            throw new UnsupportedOperationException(this.getClass().getSimpleName() + " doesn't support append");
        }
        JindoAppendCall call = new JindoAppendCall(coreContext, f, bufferSize, progress);
        try {
            call.start();
            return call.append();
        } finally {
            call.end();
        }
    }

    @Override
    public boolean rename(Path src, Path dst) throws IOException {
        JindoRenameCall call = new JindoRenameCall(coreContext, src, dst);
        try {
            call.start();
            // Whether a failed rename returns false or throws is decided by the call object.
            return call.rename();
        } finally {
            call.end();
        }
    }

    @Override
    public boolean delete(Path f, boolean recursive) throws IOException {
        JindoDeleteCall call = new JindoDeleteCall(coreContext, f, recursive);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public JindoHadoopFileStatus[] listStatus(Path f) throws FileNotFoundException, IOException {
        // The fs.oss.isCmd flag is read from the configuration on each listing, so changing it
        // affects later calls without reinitialising.
        boolean isCmd = coreContext.conf.getBoolean("fs.oss.isCmd", false);
        // A listing of the directory's direct children only, as the recursive flag is false.
        JindoListCall call = new JindoListCall(coreContext, f, false);
        call.isCmd = isCmd;
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public FileStatus getFileStatus(Path f) throws IOException {
        // Differs from getJindoFileStatus only in the third constructor argument, true there and
        // false here.
        JindoGetFileStatusCall call = new JindoGetFileStatusCall(coreContext, f, false);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    public JindoHadoopFileStatus getJindoFileStatus(Path f) throws IOException {
        JindoGetFileStatusCall call = new JindoGetFileStatusCall(coreContext, f, true);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public boolean mkdirs(Path f, FsPermission permission) throws IOException {
        JindoMkdirCall call = new JindoMkdirCall(coreContext, f, permission);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public BlockLocation[] getFileBlockLocations(FileStatus file, long start, long len) throws IOException {
        JindoGetFileBlockLocations call = new JindoGetFileBlockLocations(coreContext, file, start, len);
        try {
            call.start();
            BlockLocation[] blockLocations =  call.execute();
            // When the call has no locations, the base FileSystem computes them from the status,
            // so callers never get null from this path.
            return blockLocations != null ? blockLocations : super.getFileBlockLocations(file, start, len);
        } finally {
            call.end();
        }
    }

    public void modifyAclEntries(Path path, List<AclEntry> aclSpec) throws IOException{
        // The ACL operations have no capability gate; unsupported stores report through the call's
        // exception.
        JindoModifyAclEntriesCall call = new JindoModifyAclEntriesCall(coreContext, path, aclSpec);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    public void removeAclEntries(Path path, List<AclEntry> aclSpec) throws IOException {
        JindoRemoveAclEntriesCall call = new JindoRemoveAclEntriesCall(coreContext, path, aclSpec);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    public void removeDefaultAcl(Path path) throws IOException {
        JindoRemoveDefaultAclCall call = new JindoRemoveDefaultAclCall(coreContext, path);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    public void removeAcl(Path path) throws IOException {
        JindoRemoveAclCall call = new JindoRemoveAclCall(coreContext, path);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    public void setAcl(Path path, List<AclEntry> aclSpec) throws IOException {
        JindoSetAclCall call = new JindoSetAclCall(coreContext, path, aclSpec);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    /**
     * Gets the ACL of a file or directory.
     *
     * @param path Path to get
     * @return AclStatus describing the ACL of the file or directory
     * @throws IOException if an ACL could not be read
     */
    public AclStatus getAclStatus(Path path) throws IOException {
        // The call's result is returned as is, with no capability check first.
        JindoGetAclCall call = new JindoGetAclCall(coreContext, path);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    /**
     * Get an xattr of a file or directory.
     *
     * @param path  Path to get extended attribute
     * @param name  xattr name.
     * @return xattr value
     * @throws IOException
     */
    public byte[] getXAttr(Path path, String name) throws IOException {
        JindoGetXAttrCall call = new JindoGetXAttrCall(coreContext, path, name);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    /**
     * Get all of the xattrs name/value pairs for a file or directory.
     *
     * @param path Path to get extended attributes
     * @return Map describing the XAttrs of the file or directory
     * @throws IOException
     */
    public Map<String, byte[]> getXAttrs(Path path) throws IOException {
        // A null name list asks the call for every extended attribute of the path.
        JindoGetXAttrsCall call = new JindoGetXAttrsCall(coreContext, path, null);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    /**
     * Get the xattrs name/value pairs with the given names for a file or directory.
     *
     * @param path Path to get extended attributes
     * @param names XAttr names
     * @return Map describing the XAttrs of the file or directory
     * @throws IOException
     */
    public Map<String, byte[]> getXAttrs(Path path, List<String> names) throws IOException {
        // Only the named attributes are requested; the call decides how names that do not exist
        // are reported.
        JindoGetXAttrsCall call = new JindoGetXAttrsCall(coreContext, path, names);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    public void setXAttr(Path path, String name, byte[] value) throws IOException {
        // The value bytes are passed through to the call as given.
        JindoSetXAttrCall call = new JindoSetXAttrCall(coreContext, path, name, value);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    /**
     * get list of xattr names
     *
     * @param path Path to get xattr
     * @return List describing the XAttr names of the file or directory
     * @throws IOException
     */
    public List<String> listXAttrs(Path path) throws IOException {
        // Returns the names only; values need getXAttr or getXAttrs.
        JindoListXAttrsCall call = new JindoListXAttrsCall(coreContext, path);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    /**
     * Remove an xattr of a file or directory.
     *
     * @param path Path to remove extended attribute
     * @param name xattr name
     * @throws IOException
     */
    public void removeXAttr(Path path, String name) throws IOException {
        StopWatch sw = new StopWatch();
        sw.start();
        // The call performs the removal; its end runs in the finally block even if removal fails.
        JindoRemoveXAttrCall call = new JindoRemoveXAttrCall(coreContext, path, name);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public ContentSummary getContentSummary(Path path) throws IOException {
        JindoGetContentSummaryCall call = new JindoGetContentSummaryCall(coreContext, path);
        // As in listStatus, the shell flag is read per call.
        boolean isCmd = coreContext.conf.getBoolean("fs.oss.isCmd", false);
        call.isCmd = isCmd;
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    /**
     * Truncates the file in the indicated path to the indicated size.
     * @param path The path to the file to be truncated
     * @param newLength The size the file is to be truncated to
     * @return the result reported by the truncate call
     * @throws IOException IO failure
     * @throws UnsupportedOperationException if the operation is unsupported.
     */
    @Override
    public boolean truncate(Path path, long newLength) throws IOException {
        // Unsupported truncate throws rather than returning false.
        boolean supportTruncate = hasCapOf(path, JdoCapDef.JDO_STORE_TRUNCATE);
        if (!supportTruncate) {
            throw new UnsupportedOperationException(this.getClass().getSimpleName() + " doesn't support truncate");
        }
        JindoTruncateCall call = new JindoTruncateCall(coreContext, path, newLength);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public void setTimes(Path path, long mtime, long atime) throws IOException {
        // Without the capability the request is dropped silently, unlike truncate and append,
        // which throw; callers cannot tell the times were not set.
        boolean supportSetTimes = hasCapOf(path, JdoCapDef.JDO_STORE_SET_TIMES);
        if (!supportSetTimes) {
            return;
        }
        JindoSetTimesCall call = new JindoSetTimesCall(coreContext, path, mtime, atime);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public void setOwner(Path path, String owner, String group) throws IOException {
        // setOwner and setPermission share one capability and both return silently when it is
        // missing.
        boolean supportSetTimes = hasCapOf(path, JdoCapDef.JDO_STORE_SET_OWNER_PERMISSION);
        if (!supportSetTimes) {
            return;
        }
        JindoSetOwnerCall call = new JindoSetOwnerCall(coreContext, path, owner, group);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public void setPermission(Path path, FsPermission permission) throws IOException {
        boolean supportSetTimes = hasCapOf(path, JdoCapDef.JDO_STORE_SET_OWNER_PERMISSION);
        if (!supportSetTimes) {
            return;
        }
        // The permission is sent as its short form; for example rwxr-xr-x becomes octal 0755,
        // which is 493.
        JindoSetPermissionCall call = new JindoSetPermissionCall(coreContext, path, permission.toShort());
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public FileChecksum getFileChecksum(Path path) throws IOException {
        // Capabilities are tried in a fixed order and the first match picks the type code, so a
        // store with only the composite capability costs three native queries; with none of the
        // three the method returns null without calling the store.
        short checksumType = -1;
        if (hasCapOf(path, JdoCapDef.JDO_STORE_OBJECT_CHECKSUM)) {
            checksumType = 76;
        } else if (hasCapOf(path, JdoCapDef.JDO_STORE_FILE_CHECKSUM_MD5MD5_CRC32)) {
            checksumType = 4;
        } else if (hasCapOf(path, JdoCapDef.JDO_STORE_FILE_CHECKSUM_COMPOSITE_CRC)) {
            checksumType = 5;
        } else {
            return null;
        }
        JindoGetHadoopChecksumCall call = new JindoGetHadoopChecksumCall(coreContext, path, checksumType);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public FileChecksum getFileChecksum(Path path, long length) throws IOException {
        // A prefix shorter than the file goes to the base class; a length equal to or past the
        // file size, such as Long.MAX_VALUE, gets the whole-file checksum. The extra status lookup
        // throws FileNotFoundException for a missing path.
        if (length < getFileStatus(path).getLen()) {
            return super.getFileChecksum(path, length);
        }
        short checksumType = -1;
        if (hasCapOf(path, JdoCapDef.JDO_STORE_OBJECT_CHECKSUM)) {
            checksumType = 76;
        } else if (hasCapOf(path, JdoCapDef.JDO_STORE_FILE_CHECKSUM_MD5MD5_CRC32)) {
            checksumType = 4;
        } else if (hasCapOf(path, JdoCapDef.JDO_STORE_FILE_CHECKSUM_COMPOSITE_CRC)) {
            checksumType = 5;
        } else {
            return null;
        }
        JindoGetHadoopChecksumCall call = new JindoGetHadoopChecksumCall(coreContext, path, checksumType);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    /**
     * Checks if the user can access a path.  The mode specifies which access
     * checks to perform.  If the requested permissions are granted, then the
     * method returns normally.  If access is denied, then the method throws an
     * {@link IOException}.
     *
     * @param path Path to check
     * @param mode type of access to check
     * @throws IOException            if access is denied or the check fails
     */
    @Override
    public void access(Path path, FsAction mode) throws IOException {
        JindoCheckPermissionCall call = new JindoCheckPermissionCall(coreContext, path, mode);
        try {
            call.start();
            // A denial surfaces as a plain IOException with a fixed message, not as
            // AccessControlException.
            boolean hasAccess = call.checkPermission();
            if (!hasAccess) {
                throw new IOException("Cannot access the path");
            }
        } finally {
            call.end();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void createSymlink(final Path target, final Path link, final boolean createParent)
            throws AccessControlException, FileAlreadyExistsException, FileNotFoundException,
            ParentNotDirectoryException, UnsupportedFileSystemException, IOException {
        // The capability is checked on the link path, not on the target.
        boolean enableSymlink = hasCapOf(link, JdoCapDef.JDO_STORE_SYMLINK);
        if (!enableSymlink) {
            throw new UnsupportedFileSystemException(this.getClass().getSimpleName() + " doesn't support symlinks");
        }
        JindoCreateSymlinkCall call = new JindoCreateSymlinkCall(coreContext, target, link, createParent);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    /**
     * Returns a file status object that represents the path. If the path
     * refers to a symlink then the FileStatus of the symlink is returned.
     * The behavior is equivalent to #getFileStatus() if the underlying
     * file system does not support symbolic links.
     *
     * @param f The path we want information from.
     * @return A FileStatus object
     * @throws AccessControlException  Permission denied
     * @throws FileNotFoundException   If <code>f</code> does not exist
     * @throws UnsupportedFileSystemException If file system for
     *                                 <code>f</code> is not supported
     * @throws IOException             If an I/O error occurred
     */
    public FileStatus getFileLinkStatus(final Path f) throws AccessControlException, FileNotFoundException,
            UnsupportedFileSystemException, IOException {
        boolean enableSymlink = hasCapOf(f, JdoCapDef.JDO_STORE_SYMLINK);
        if (!enableSymlink) {
            // Without symlink support the ordinary file status is returned, matching the
            // documented behaviour.
            return getFileStatus(f);
        }
        JindoGetFileLinkStatusCall call = new JindoGetFileLinkStatusCall(coreContext, f);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    /**
     * This method returns false if the underlying file system does not support
     * symbolic links.
     */
    @SuppressWarnings({"MethodDoesntCallSuperMethod", "deprecation"})
    public boolean supportsSymlinks() {
        // Capability is checked against the current working directory, so the answer can change
        // after setWorkingDirectory moves to other storage.
        boolean enableSymlink = hasCapOf(getWorkingDirectory(), JdoCapDef.JDO_STORE_SYMLINK);
        if (!enableSymlink) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("deprecation")
    public Path getLinkTarget(Path f) throws IOException {
        boolean enableSymlink = hasCapOf(f, JdoCapDef.JDO_STORE_SYMLINK);
        if (!enableSymlink) {
            throw new UnsupportedFileSystemException(this.getClass().getSimpleName() + " doesn't support symlinks");
        }
        JindoGetLinkTargetCall call = new JindoGetLinkTargetCall(coreContext, f);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    protected Path resolveLink(Path f) throws IOException {
        // Overrides the hook the base FileSystem uses to follow a symlink and sends the same
        // link-target request as getLinkTarget.
        boolean enableSymlink = hasCapOf(f, JdoCapDef.JDO_STORE_SYMLINK);
        if (!enableSymlink) {
            throw new UnsupportedFileSystemException(this.getClass().getSimpleName() + " doesn't support symlinks");
        }
        JindoGetLinkTargetCall call = new JindoGetLinkTargetCall(coreContext, f);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    /**
     * Return an iterator of files, and its BlockLocations
     * that are members of a directory.
     *
     * @param f          - a path
     * @param pathFilter - filter applied to the listed entries
     * @return an iterator that traverses statuses of the files/directories
     * in the given path
     * @throws FileNotFoundException If <code>f</code> does not exist
     * @throws IOException           If an I/O error occurred
     */
    @Override
    public RemoteIterator<LocatedFileStatus> listLocatedStatus(Path f, PathFilter pathFilter) throws IOException {
        JindoListLocatedStatusCall call = new JindoListLocatedStatusCall(coreContext, f, pathFilter);
        try {
            call.start();
            // call.end runs as soon as the iterator is returned, before the caller pulls any
            // entries.
            return call.list();
        } finally {
            call.end();
        }
    }

    @Override
    public RemoteIterator<FileStatus> listStatusIterator(final Path p) throws IOException {
        // Page size for the iterative listing, read per call with a default of 100; the empty
        // marker passed next starts from the first entry.
        int maxKeys = coreContext.conf.getInt("fs.oss.max.keys", 100);
        JindoIterativeListCall call = new JindoIterativeListCall(coreContext, p, maxKeys, "");
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public Path getHomeDirectory() {
        try {
            UserGroupInformation ugi = UserGroupInformation.getCurrentUser();
            // The home directory uses the current UGI short name; for a user alice it is
            // /user/alice qualified with this file system's URI.
            return this.makeQualified(new Path("/user/" + ugi.getShortUserName()));
        } catch (IOException e) {
            LOG.warn("", e);
            // If the current user cannot be resolved, the warning is logged and the base class
            // picks the directory.
            return super.getHomeDirectory();
        }
    }

    @Override
    public abstract String getScheme();

    @Override
    public URI getUri() {
        // The stored URI holds only scheme and authority, as trimmed in initialize.
        return coreContext.uri;
    }

    @Override
    public void setWorkingDirectory(Path newDir) {
        // The path is qualified against the current working directory before it is stored.
        coreContext.workingDir = makeQualified(newDir);
    }

    @Override
    public Path getWorkingDirectory() {
        return coreContext.workingDir;
    }

    @Override
    public void close() throws IOException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("FileSystem [ " + getUri() + " ] closed");
        }
        // The closed flag makes repeated close calls no-ops after the first one finishes.
        if (!coreContext.closed.get()) {
            // The base close runs first because it can issue deletes, for paths marked
            // delete-on-exit, that still need the native system; if it throws, the native system
            // stays open and the flag stays false, so a later close or finalize can still release
            // it.
            super.close();
            coreContext.nativeSystem.close();
            coreContext.closed.set(true);
        }
    }

    public void setStatistics(Statistics statistics) {
        // Replaces the statistics object used by calls made after this point; calls already in
        // progress keep what they read.
        this.coreContext.statistics = statistics;
    }

    private JindoHadoopFileStatus[] listStatus(Path path, boolean recursive) throws IOException {
        // Same as the public listing except the recursive flag is passed through to the call.
        boolean isCmd = coreContext.conf.getBoolean("fs.oss.isCmd", false);
        JindoListCall call = new JindoListCall(coreContext, path, recursive);
        call.isCmd = isCmd;
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }


    @Override
    public URI getCanonicalUri() {
        // Returns the same stored URI as getUri.
        return coreContext.uri;
    }

    protected static String getInitConf(Configuration conf) {
        JsonObject confObj = new JsonObject();
        // Iterating a copy means the caller's configuration is only read; every property becomes
        // one string member of a flat JSON object, so a key a.b with value 1 becomes {"a.b":"1"}.
        Configuration newConf = new Configuration(conf);
        Iterator<Map.Entry<String, String>> it = newConf.iterator();
        while(it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            confObj.addProperty(entry.getKey(), entry.getValue());
        }
        return confObj.toString();
    }

    public HadoopLoginUserInfo getOwner() {
        // Null until initialize has run.
        return owner;
    }

    @Override
    public void setStoragePolicy(Path src,
                                 String policyName) throws IOException {
        // Without the capability the base class answers, with no native call.
        if (!hasCapOf(src, JdoCapDef.JDO_STORE_STORAGE_POLICY)) {
            super.setStoragePolicy(src, policyName);
            return ;
        }

        if (StringUtils.isEmpty(src.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        // The path is qualified with the stored URI and working directory before its request path
        // is taken.
        Path qualifiedPath = JindoUtils.qualifyPath(src, coreContext.uri, coreContext.workingDir);
        JdoSetStoragePolicyRequest request = new JdoSetStoragePolicyRequest();
        request.setPath(JindoUtils.getRequestPath(qualifiedPath));
        // An unknown name maps to a negative id and is rejected before any native request is sent.
        int policyId = JindoBlockStoragePolicy.getIdFromName(policyName);
        if (policyId < 0){
            throw new IllegalArgumentException("Unrecognized input policy " + policyName);
        }
        request.setStoragePolicy(policyId);
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(src);
        request.setExtraOptionsList(builder.build());
        try (JdoSetStoragePolicyRequestEncoder encoder = new JdoSetStoragePolicyRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.setStoragePolicy(requestBuffer);
            // result.get surfaces a native failure as JdoException, which is wrapped in
            // IOException below.
            result.get();
        } catch (JdoException jdoException) {
            throw new IOException(jdoException);
        }
    }

    @Override
    public void unsetStoragePolicy(Path path) throws IOException {
        // As with setStoragePolicy, the base class answers when the store lacks the capability.
        if (!hasCapOf(path, JdoCapDef.JDO_STORE_STORAGE_POLICY)) {
            super.unsetStoragePolicy(path);
            return ;
        }

        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        Path qualifiedPath = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);
        JdoUnsetStoragePolicyRequest request = new JdoUnsetStoragePolicyRequest();
        request.setPath(JindoUtils.getRequestPath(qualifiedPath));
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());
        try (JdoUnsetStoragePolicyRequestEncoder encoder = new JdoUnsetStoragePolicyRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.unsetStoragePolicy(requestBuffer);
            // The reply carries nothing to decode; get only checks that the native call succeeded.
            result.get();
        } catch (JdoException jdoException) {
            throw new IOException(jdoException);
        }
    }

    @Override
    public BlockStoragePolicySpi getStoragePolicy(Path src) throws IOException {
        // Same capability gate and base-class fallback as the other storage-policy methods.
        if (!hasCapOf(src, JdoCapDef.JDO_STORE_STORAGE_POLICY)) {
            return super.getStoragePolicy(src);
        }

        if (StringUtils.isEmpty(src.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        Path qualifiedPath = JindoUtils.qualifyPath(src, coreContext.uri, coreContext.workingDir);

        JdoGetStoragePolicyRequest request = new JdoGetStoragePolicyRequest();
        request.setPath(JindoUtils.getRequestPath(qualifiedPath));
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(src);
        request.setExtraOptionsList(builder.build());
        try (JdoGetStoragePolicyRequestEncoder encoder = new JdoGetStoragePolicyRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.getStoragePolicy(requestBuffer);

            try (JdoGetStoragePolicyReplyDecoder decoder = new JdoGetStoragePolicyReplyDecoder(result)) {
                JdoGetStoragePolicyReply reply = decoder.decode();
                int id = reply.getStoragePolicyId();
                // Only id 0 yields null, meaning no policy; every other id, above 64 or not, is
                // wrapped in a JindoBlockStoragePolicy.
                if (id > 64) {
                    return new JindoBlockStoragePolicy(id);
                } else if (id == 0) {
                    return null;
                }

                return new JindoBlockStoragePolicy(id);
            } catch (JdoException jdoException) {
                throw new IOException(jdoException);
            }
        }
    }

    /**
     * The storage system behind a path, for example "jobj" (an OSS bucket), "dls" (OSS-HDFS) or
     * "hdfs"; null when the native query fails.
     */
    public JdoSysTypeInfo getSysType(Path path) {
        JdoGetSysTypeRequest request = new JdoGetSysTypeRequest();
        // Like hasCapOf, the request uses the qualified path and per-path extra options.
        request.setPath(JindoUtils.getRequestPath(makeQualified(path)));
        request.setExtraOptionsList(coreContext.getExtraOptionsBuilder(path).build());
        return JindoCommonApis.getSysType(coreContext.nativeSystem, request);
    }

    /**
     * The path a path resolves to in the storage behind it (after mount points and links); null
     * when the native query fails.
     */
    public Path getRealPath(Path path) {
        JdoGetRealPathRequest request = new JdoGetRealPathRequest();
        request.setPath(JindoUtils.getRequestPath(makeQualified(path)));
        request.setExtraOptionsList(coreContext.getExtraOptionsBuilder(path).build());
        String realPath = JindoCommonApis.getRealPath(coreContext.nativeSystem, request);
        // A null from the native query is passed on as null rather than becoming a Path.
        return realPath == null ? null : new Path(realPath);
    }

    /**
     * Table formats found on the calling stack ("Hudi", "Delta", "Iceberg", "Paimon"), for the
     * user-agent features.
     */
    protected Set<String> getFeaturesFromStackTrace() {
        // LinkedHashSet drops repeats and keeps first-seen order; stack frames run innermost
        // first, so Iceberg frames above Hudi frames give [Iceberg, Hudi].
        Set<String> features = new LinkedHashSet<>();
        for (StackTraceElement se : Thread.currentThread().getStackTrace()) {
            String className = se.getClassName();
            if (className.startsWith("org.apache.hudi.")) {
                features.add("Hudi");
            } else if (className.startsWith("io.delta.")) {
                features.add("Delta");
            } else if (className.startsWith("org.apache.iceberg.")) {
                features.add("Iceberg");
            } else if (className.startsWith("org.apache.paimon.")) {
                features.add("Paimon");
            }
        }
        return features;
    }

    /**
     * With coreContext.serverDefaults set ("fs.<scheme>.server.defaults.enable"), the defaults come
     * from the client configuration, trash interval included (the base class reports 0); otherwise
     * the base class answers.
     */
    @Override
    public FsServerDefaults getServerDefaults(Path p) throws IOException {
        // The null check lets this run before initialize without failing.
        if (coreContext == null || !coreContext.serverDefaults) {
            return super.getServerDefaults(p);
        }
        Configuration conf = getConf();
        // Positional arguments: block size, bytes per checksum (default 512), write packet size of
        // 64 * 1024 = 65536, replication, file buffer size (default 4096), no transfer encryption,
        // trash interval in minutes, CRC32, an empty key provider URI and storage policy id 0.
        return new FsServerDefaults(getDefaultBlockSize(p),
                conf.getInt("io.bytes.per.checksum", 512),
                64 * 1024,
                getDefaultReplication(p),
                conf.getInt("io.file.buffer.size", 4096),
                false,
                conf.getLong("fs.trash.interval", 0),
                DataChecksum.Type.CRC32,
                "",
                (byte) 0);
    }

    /**
     * Releases the native system of an instance that was never closed.
     */
    @Override
    public void finalize() {
        // getAndSet marks the context closed before the native system is closed, so a later close
        // does nothing; instances whose initialisation never completed are skipped.
        if (initialized.get() && coreContext != null && !coreContext.closed.getAndSet(true)) {
            coreContext.nativeSystem.close();
        }
    }

    public boolean supportAtomicRename(Path path) {
        // A single native capability query; false also covers a failed query.
        return hasCapOf(path, JdoCapDef.JDO_STORE_ATOMIC_RENAME);
    }

    public boolean supportFlush(Path path) {
        // Like supportAtomicRename, a failed query reads as no flush support.
        return hasCapOf(path, JdoCapDef.JDO_STORE_FLUSH);
    }
}
