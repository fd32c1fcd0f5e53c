/*
 * Implements the file-system interface on top of one native system handle. Each call builds a
 * request object, encodes it to a ByteBuffer, passes it to the native method and decodes the
 * native reply into the SDK's own types. Most operations share one shape: qualify the path against
 * the URI given to initialize, fill the request, encode inside try-with-resources, call the native
 * side, decode in a nested try-with-resources, and map JdoException to an exported IOException
 * through JfsPbUtils. initialize must run before any path-based call, because makeQualified and
 * getUri read the stored URI. Streams wrap a native reader or writer in JfsInputStream or
 * JfsOutputStream, and an inner iterator can page a directory listing with a marker kept between
 * native calls.
 */
package com.aliyun.jindodata.jfssdk;

import com.aliyun.jindodata.jfssdk.core.api.JdoDefines;
import com.aliyun.jindodata.jfssdk.core.api.JdoErrors;
import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsAddProxyUserRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsAddProxyUsersRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsAddUserGroupsMappingRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsAddUserGroupsMappingsRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsAppendFileReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsAppendFileRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsCheckBeStoragePolicyReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsCheckBeStoragePolicyRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsCheckStoragePolicyReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsCheckStoragePolicyRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsCreateFileRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsDeleteProxyUserRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsDumpInventoryRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsExtraOptionEntry;
import com.aliyun.jindodata.jfssdk.core.protos.JfsExtraOptionsList;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileGetAclStatusReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileGetAclStatusRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileModifyAclEntriesRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileRemoveAclEntriesRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileRemoveAclRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileRemoveDefaultAclRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileSetAclRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileXattr;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileXattrList;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetContentSummaryRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetDirectoryStatsReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetDirectoryStatsRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileChecksumReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileChecksumRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileStatusExtReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileStatusExtRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileStatusReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileStatusRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetLocalStoragePolicyReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetLocalStoragePolicyRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetQuotaUsageReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetQuotaUsageRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetStoragePolicyReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetStoragePolicyRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetXattrReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetXattrRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetXattrsReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetXattrsRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsInitBatchImportRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsInitFileSystemRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsIsFileClosedReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsIsFileClosedRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsJobProgressReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsJobProgressRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListJobsReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListJobsRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListPathsReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListPathsRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListProxyUsersReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListProxyUsersRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListStatusExtReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListStatusExtRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListStatusReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListStatusRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListUserGroupsMappingsReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListUserGroupsMappingsRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListXattrsReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListXattrsRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsLoginUserInfo;
import com.aliyun.jindodata.jfssdk.core.protos.JfsMkdirReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsMkdirRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsOpenFileRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsRecoverLeaseReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsRecoverLeaseRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsRemovePathReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsRemovePathRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsRemoveXattrRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsRenamePathReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsRenamePathRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsSetQuotaRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsSetStoragePolicyRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsSetXattrRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsStartBatchImportRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsStoragePolicyOptions;
import com.aliyun.jindodata.jfssdk.core.protos.JfsTruncateFileReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsTruncateFileRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsTypeQuotaUsage;
import com.aliyun.jindodata.jfssdk.core.protos.JfsUnsetStoragePolicyRequest;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsAddProxyUserRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsAddProxyUsersRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsAddUserGroupsMappingRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsAddUserGroupsMappingsRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsAppendFileReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsAppendFileRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsCheckBeStoragePolicyReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsCheckBeStoragePolicyRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsCheckStoragePolicyReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsCheckStoragePolicyRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsCreateFileRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsDeleteProxyUserRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsDumpInventoryReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsDumpInventoryRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsFileGetAclStatusReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsFileGetAclStatusRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsFileModifyAclEntriesRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsFileRemoveAclEntriesRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsFileRemoveAclRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsFileRemoveDefaultAclRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsFileSetAclRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsGetContentSummaryReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsGetContentSummaryRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsGetDirectoryStatsReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsGetDirectoryStatsRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsGetFileChecksumReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsGetFileChecksumRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsGetFileStatusExtReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsGetFileStatusExtRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsGetFileStatusReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsGetFileStatusRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsGetLocalStoragePolicyReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsGetLocalStoragePolicyRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsGetQuotaUsageReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsGetQuotaUsageRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsGetStoragePolicyReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsGetStoragePolicyRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsGetXattrReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsGetXattrRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsGetXattrsReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsGetXattrsRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsInitBatchImportReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsInitBatchImportRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsInitFileSystemReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsInitFileSystemRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsIsFileClosedReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsIsFileClosedRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsJobProgressReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsJobProgressRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsListJobsReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsListJobsRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsListPathsReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsListPathsRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsListProxyUsersReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsListProxyUsersRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsListStatusExtReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsListStatusExtRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsListStatusReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsListStatusRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsListUserGroupsMappingsReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsListUserGroupsMappingsRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsListXattrsReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsListXattrsRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsMkdirReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsMkdirRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsOpenFileRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsRecoverLeaseReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsRecoverLeaseRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsRemovePathReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsRemovePathRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsRemoveXattrRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsRenamePathReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsRenamePathRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsSetQuotaRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsSetStoragePolicyRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsSetXattrRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsStartBatchImportRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsTruncateFileReplyDecoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsTruncateFileRequestEncoder;
import com.aliyun.jindodata.jfssdk.core.protos.coder.JfsUnsetStoragePolicyRequestEncoder;
import com.aliyun.jindodata.jfssdk.jnative.JfsNative;
import com.aliyun.jindodata.jfssdk.jnative.JfsNativeReader;
import com.aliyun.jindodata.jfssdk.jnative.JfsNativeSystem;
import com.aliyun.jindodata.jfssdk.jnative.JfsNativeWriter;
import com.google.gson.JsonObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JfsFileSystemImpl implements JfsFileSystem {
    static final Logger LOG = LoggerFactory.getLogger(JfsFileSystemImpl.class);

    static {
        // This runs once, when the class loads and before any constructor, so the native system,
        // reader and writer classes are prepared before the constructor or open/create use them.
        JfsNative.initOnceNativeClass(JfsNativeSystem.class);
        JfsNative.initOnceNativeClass(JfsNativeReader.class);
        JfsNative.initOnceNativeClass(JfsNativeWriter.class);
    }

    /**
     * This is the only native handle behind every operation of this instance. It is created in the
     * constructor and released by close, and it is protected so that subclasses reach the same
     * handle.
     */
    protected final JfsNativeSystem nativeSystem;
    /**
     * This is set by initialize and read by getUri, makeQualified and initUserAgent. It is null
     * until initialize has run.
     */
    private String initUri;
    /**
     * This is built in initialize from the caller's configuration. initUserAgent adds a property
     * to it before it is serialized to JSON, and getConf returns this object.
     */
    private JfsConfiguration conf;

    public JfsFileSystemImpl() {
        nativeSystem = new JfsNativeSystem();
    }

    /**
     * The order is required. initUri and conf are stored first because initUserAgent reads both.
     * The user-agent property must be added before getInitConf serializes the configuration, or it
     * would not reach the native side. The request carries the URI, the JSON configuration and the
     * login user name. A JdoException raised while decoding the reply is wrapped as a plain
     * IOException rather than passed through JfsPbUtils.
     */
    @Override
    public void initialize(String initUri, String loginUser, JfsConfiguration conf) throws IOException {
        this.initUri = initUri;
        this.conf = new JfsConfiguration(conf);
        initLogLevel();
        initUserAgent();
        JfsInitFileSystemRequest request = new JfsInitFileSystemRequest();
        request.setPath(initUri);
        // getInitConf is called here, after initUserAgent, so the JSON includes the user-agent
        // module property added a step earlier.
        request.setJsonConf(getInitConf(this.conf));
        JfsLoginUserInfo loginUserInfo = new JfsLoginUserInfo();
        loginUserInfo.setUserName(loginUser);
        request.setLoginUserInfo(loginUserInfo);
        try (JfsInitFileSystemRequestEncoder encoder = new JfsInitFileSystemRequestEncoder(request)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.initSystem(byteBuffer);
            try (JfsInitFileSystemReplyDecoder decoder = new JfsInitFileSystemReplyDecoder(result)) {
                // The reply's ret value is only logged and is not checked, so a failed
                // initialization has to arrive as the JdoException caught below.
                LOG.info("Initialized native file system: {}", decoder.decode().getRet());
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    private void initUserAgent() throws IOException {
        if (initUri.startsWith("dls://")) {
            conf.addProperty("fs.dls.user.agent.module", "JindoFSSDK/6.13.9-15ed5-1022_1246");
        } else if (initUri.startsWith("oss://")) {
            conf.addProperty("fs.oss.user.agent.module", "JindoFSSDK/6.13.9-15ed5-1022_1246");
        } else {
            conf.addProperty("fs.oss.user.agent.module", "JindoFSSDK/6.13.9-15ed5-1022_1246");
        }
    }

    /**
     * This static flag is shared by all instances. Once it is true, initLogLevel returns at once
     * without taking the lock.
     */
    private static boolean logLevelInitialized = false;

    /**
     * Runs its body at most once per loaded class. The unsynchronized check skips the lock on
     * later calls, and the check inside the lock stops two first callers from both scanning. Any
     * Throwable is printed and swallowed. The finally block sets the flag even after a failure, so
     * the scan is never tried again.
     */
    private static void initLogLevel() {
        if (logLevelInitialized) {
            return;
        }

        synchronized (JfsFileSystemImpl.class) {
            if (!logLevelInitialized) {
                try {
                    // get parent caller
                    StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
                    boolean isCalledByFsShell = false;
                    for (StackTraceElement caller : stacks) {
                        if (caller.getClassName().equals("org.apache.hadoop.fs.FsShell")) {
                            isCalledByFsShell = true;
                            break;
                        }
                    }
                    // Only a call chain that passes through FsShell changes anything; in that case
                    // two named log4j loggers are set to WARN. Otherwise log levels are left as
                    // configured.
                    if (isCalledByFsShell) {
                        LogManager.getLogger("com.aliyun.emr").setLevel(Level.WARN);
                        LogManager.getLogger("com.alibaba.jboot").setLevel(Level.WARN);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                } finally {
                    logLevelInitialized = true;
                }
            }
        }
    }

    /**
     * This flag is guarded by the synchronized close, so repeated or concurrent closes release the
     * native handle once. The other methods do not read it.
     */
    private boolean closed = false;

    /**
     * Idempotent: the first call closes the native system and then sets closed, and later calls
     * return at once. If nativeSystem.close throws, closed stays false, so a later close attempts
     * the release again.
     */
    @Override
    public synchronized void close() throws IOException {
        if (closed) {
            return;
        }
        nativeSystem.close();
        closed = true;
    }

    /**
     * Wraps a list of option entries in a JfsExtraOptionsList. For a null or empty list, the
     * options object is returned with its entries never set, rather than set to an empty array.
     */
    public static JfsExtraOptionsList build(List<JfsExtraOptionEntry> jdoExtraOptionEntrys) {
        JfsExtraOptionsList options = new JfsExtraOptionsList();
        if (jdoExtraOptionEntrys != null && jdoExtraOptionEntrys.size() > 0) {
            options.setOptionEntries(jdoExtraOptionEntrys.toArray(new JfsExtraOptionEntry[0]));
        }
        return options;
    }

    /**
     * Builds the URI from initUri alone, so it reflects the value passed to initialize and not any
     * path used later.
     */
    @Override
    public URI getUri() {
        return new JfsPath(initUri).toUri();
    }

    @Override
    public JfsConfiguration getConf() {
        return conf;
    }

    /**
     * Resolves path against initUri through JfsPath. Every path-based method below passes its
     * argument through here and sends the qualified form, not the raw string, to the native side.
     */
    @Override
    public String makeQualified(String path) {
        return new JfsPath(initUri, path).toString();
    }

    /**
     * Defaults overwrite to true.
     */
    @Override
    public JfsOutputStream create(String path) throws IOException {
        return create(path, true);
    }

    /**
     * Defaults the buffer to 8192 bytes.
     */
    @Override
    public JfsOutputStream create(String path, boolean overwrite) throws IOException {
        return create(path, overwrite, 8192);
    }

    /**
     * Defaults replication to 1 and takes the block size from the configuration's default.
     */
    @Override
    public JfsOutputStream create(String path, boolean overwrite, int bufferSize) throws IOException {
        return create(path, overwrite, bufferSize, (short) 1, conf.getDefaultBlockSize());
    }

    /**
     * Completes the defaults: create("a") finally becomes create("a", 0644, true, 8192, 1,
     * defaultBlockSize, false, true), so missing parents are created and random write is off.
     */
    @Override
    public JfsOutputStream create(String path, boolean overwrite, int bufferSize, short replication, long blockSize) throws IOException {
        // 420 == 0644
        return create(path, (short) 420, overwrite, bufferSize, replication, blockSize, false, true);
    }

    /**
     * Composes the open flag from CREATE, adding OVERWRITE and RANDOM_WRITE only when asked. For
     * example, overwrite=true with randomWrite=false gives CREATE|OVERWRITE, and both false gives
     * CREATE alone. The native writer is created before the call and passed in for the native side
     * to bind. On success it moves into the returned stream through the context, and on a
     * JdoException it is closed in finally.
     */
    @Override
    public JfsOutputStream create(String path, short permission, boolean overwrite, int bufferSize,
            short replication, long blockSize, boolean randomWrite, boolean createParent) throws IOException {
        // The context gathers the qualified path, the buffer size and, once the native call
        // succeeds, the writer. Flushing is always enabled for streams returned by create and
        // append.
        JfsOutputStream.WriteContext context = new JfsOutputStream.WriteContext();
        context.path = makeQualified(path);
        context.bufferSize = bufferSize;
        context.flushEnabled = true;
        JfsCreateFileRequest request = new JfsCreateFileRequest();
        request.setPath(context.path);
        request.setPermission(permission);
        request.setCreateParent(createParent);
        request.setReplication(replication);
        request.setBlockSize(blockSize);
        int flag = JdoDefines.JDO_OPEN_FLAG_CREATE;
        if (overwrite) {
            flag |= JdoDefines.JDO_OPEN_FLAG_OVERWRITE;
        }
        if (randomWrite) {
            flag |= JdoDefines.JDO_OPEN_FLAG_RANDOM_WRITE;
        }
        request.setFlag(flag);

        // needClose becomes true only in the JdoException branch, so a successful return leaves
        // the writer open for the stream that now holds it.
        boolean needClose = false;
        JfsNativeWriter writer = new JfsNativeWriter();
        try (JfsCreateFileRequestEncoder encoder = new JfsCreateFileRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            // The value of the native result is not used. What is carried forward is the writer,
            // which this call binds to the new file.
            nativeSystem.createFile(requestBuffer, writer).get();
            context.nativeWriter = writer;
            JfsOutputStream ret = new JfsOutputStream(context);
            return ret;
        } catch (JdoException e) {
            needClose = true;
            throw JfsPbUtils.toExportException(e);
        } finally {
            if (needClose) {
                writer.close();
            }
        }
    }

    /**
     * Same as the full create with randomWrite false and createParent false. A missing parent is
     * therefore not created here, and the outcome is left to the native side.
     */
    @Override
    public JfsOutputStream createNonRecursive(String path, short permission, boolean overwrite, int bufferSize,
            short replication, long blockSize) throws IOException {
        return create(path, permission, overwrite, bufferSize, replication, blockSize, false, false);
    }

    /**
     * Uses an 8192-byte buffer.
     */
    @Override
    public JfsOutputStream append(String path) throws IOException {
        return append(path, 8192);
    }

    /**
     * Asks the native side to reopen path for appending and reads the reply's position. That
     * offset is set both on the writer and as the stream's start position, so positions continue
     * from it; a reply position of 1000 makes the first appended byte sit at offset 1000. Writer
     * ownership follows the same rule as in create: it is kept on success and closed in finally on
     * a JdoException.
     */
    @Override
    public JfsOutputStream append(String path, int bufferSize) throws IOException {
        JfsOutputStream.WriteContext context = new JfsOutputStream.WriteContext();
        context.path = makeQualified(path);
        context.bufferSize = bufferSize;
        context.flushEnabled = true;
        JfsAppendFileRequest request = new JfsAppendFileRequest();
        request.setPath(context.path);
        boolean needClose = false;
        JfsNativeWriter writer = new JfsNativeWriter();
        try (JfsAppendFileRequestEncoder encoder = new JfsAppendFileRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.appendFile(requestBuffer, writer);
            try (JfsAppendFileReplyDecoder decoder = new JfsAppendFileReplyDecoder(result)) {
                JfsAppendFileReply reply = decoder.decode();
                long startPos = reply.getPosition();
                // The writer must learn the start offset before it is handed to the stream, so
                // that writer and stream agree on where writing begins.
                writer.setStartPos(startPos);
                context.nativeWriter = writer;
                JfsOutputStream ret = new JfsOutputStream(context, startPos);
                return ret;
            }
        } catch (JdoException e) {
            needClose = true;
            throw JfsPbUtils.toExportException(e);
        } finally {
            if (needClose) {
                writer.close();
            }
        }
    }

    /**
     * Uses an 8192-byte buffer.
     */
    @Override
    public JfsInputStream open(String path) throws IOException {
        return open(path, 8192);
    }

    /**
     * Opens path through a fresh native reader, then builds the read context from the file length
     * the reader reports after the open succeeds. On a JdoException the reader is closed in
     * finally. On success it belongs to the returned JfsInputStream.
     */
    @Override
    public JfsInputStream open(String path, int bufferSize) throws IOException {
        JfsOpenFileRequest request = new JfsOpenFileRequest();
        request.setPath(makeQualified(path));
        request.setBufferSize(bufferSize);

        boolean needClose = false;
        JfsNativeReader reader = new JfsNativeReader();
        try (JfsOpenFileRequestEncoder encoder = new JfsOpenFileRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            nativeSystem.openFile(requestBuffer, reader).get();
            JfsInputStream.ReadContext readContext = new JfsInputStream.ReadContext();
            readContext.nativeReader = reader;
            // The stored path is the qualified form already put on the request, not the caller's
            // raw argument.
            readContext.path = request.getPath();
            readContext.fileSize = readContext.nativeReader.getFileLength();
            readContext.bufferSize = bufferSize;
            // totalBuffers is the ceiling of fileSize over bufferSize. A 20000-byte file with
            // 8192-byte buffers gives 2 full buffers plus a 3616-byte remainder, so 3. A
            // 16384-byte file gives exactly 2, and an empty file gives 0. A bufferSize of 0 makes
            // this long division throw ArithmeticException.
            int bufferNum = (int) (readContext.fileSize / readContext.bufferSize);
            readContext.totalBuffers = (readContext.fileSize % readContext.bufferSize == 0) ?
                    bufferNum : (bufferNum + 1);
            // shortLimitSize starts out equal to the whole file length reported by the reader.
            readContext.shortLimitSize = readContext.fileSize;

            JfsInputStream ret = new JfsInputStream(readContext);
            return ret;
        } catch (JdoException e) {
            needClose = true;
            throw JfsPbUtils.toExportException(e);
        } finally {
            if (needClose) {
                reader.close();
            }
        }
    }

    /**
     * Shorthand for mkdir with mode 0755. Unlike mkdirs, it does not create missing parents.
     */
    @Override
    public boolean mkdir(String path) throws IOException {
        // 493 == 0755
        return mkdir(path, (short) 493);
    }

    /**
     * Sends createParent false. The reply's ret string is read with Boolean.parseBoolean, which
     * gives true only for "true" in any letter case. Any other text, or null, yields false rather
     * than an error.
     */
    @Override
    public boolean mkdir(String path, short permission) throws IOException {
        JfsMkdirRequest request = new JfsMkdirRequest();
        request.setPath(makeQualified(path));
        request.setPermission(permission);
        request.setCreateParent(false);
        try (JfsMkdirRequestEncoder encoder = new JfsMkdirRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.mkdir(requestBuffer);
            try (JfsMkdirReplyDecoder decoder = new JfsMkdirReplyDecoder(result)) {
                JfsMkdirReply reply = decoder.decode();
                return Boolean.parseBoolean(reply.getRet());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Uses the same 0755 default, written as 493 in decimal.
     */
    @Override
    public boolean mkdirs(String path) throws IOException {
        return mkdirs(path, (short) 493);
    }

    /**
     * Identical to mkdir except that createParent is true, so missing ancestors are created in the
     * same native call. The result is parsed from ret in the same way.
     */
    @Override
    public boolean mkdirs(String path, short permission) throws IOException {
        JfsMkdirRequest request = new JfsMkdirRequest();
        request.setPath(makeQualified(path));
        request.setPermission(permission);
        request.setCreateParent(true);
        try (JfsMkdirRequestEncoder encoder = new JfsMkdirRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.mkdir(requestBuffer);
            try (JfsMkdirReplyDecoder decoder = new JfsMkdirReplyDecoder(result)) {
                JfsMkdirReply reply = decoder.decode();
                return Boolean.parseBoolean(reply.getRet());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Returns the status converted by JfsPbUtils. A native error comes back as whatever
     * toExportException makes of it, and exists depends on a missing path surfacing as
     * FileNotFoundException.
     */
    @Override
    public JfsFileStatus getFileStatus(String path) throws IOException {
        JfsGetFileStatusRequest request = new JfsGetFileStatusRequest();
        request.setPath(makeQualified(path));
        try (JfsGetFileStatusRequestEncoder encoder = new JfsGetFileStatusRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.getFileStatus(requestBuffer);
            try (JfsGetFileStatusReplyDecoder decoder = new JfsGetFileStatusReplyDecoder(result)) {
                JfsGetFileStatusReply reply = decoder.decode();
                return JfsPbUtils.toJfsFileStatus(reply.getStatus());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Lists only the directory's direct entries.
     */
    @Override
    public JfsFileStatus[] listStatus(String path) throws IOException {
        return listStatus(path, false);
    }

    /**
     * Fetches the whole listing in one native call and converts all entries at once, so a large or
     * recursive listing is held in memory in full. listStatusIterator pages through a directory
     * instead.
     */
    @Override
    public JfsFileStatus[] listStatus(String path, boolean recursive) throws IOException {
        JfsListStatusRequest request = new JfsListStatusRequest();
        request.setPath(makeQualified(path));
        request.setRecursive(recursive);
        try (JfsListStatusRequestEncoder encoder = new JfsListStatusRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.listStatus(requestBuffer);
            try (JfsListStatusReplyDecoder decoder = new JfsListStatusReplyDecoder(result)) {
                JfsListStatusReply reply = decoder.decode();
                return JfsPbUtils.toJfsFileStatuses(reply.getStatusList());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Uses a page size of 1000 entries.
     */
    @Override
    public JfsRemoteIterator<JfsFileStatus> listStatusIterator(String path) throws IOException {
        return listStatusIterator(path, 1000);
    }

    /**
     * Rejects 0 and negative batch sizes before any native call. initialize fetches the first page
     * right away, so a failing path is reported here rather than at the first next. It also means
     * batch is non-null by the time the iterator is returned.
     */
    @Override
    public JfsRemoteIterator<JfsFileStatus> listStatusIterator(String path, int preferredBatchSize) throws IOException {
        if (preferredBatchSize <= 0) {
            throw new IllegalArgumentException("preferredBatchSize must be larger than 0");
        }
        JfsDirListingIterator iterator = new JfsDirListingIterator(makeQualified(path), preferredBatchSize);
        iterator.initialize();
        return iterator;
    }

    /**
     * Pages lazily through a directory with marker-based listPaths calls. isTruncated says whether
     * the server reported more after the current batch, marker is where the next page starts, and
     * index points at the next entry of batch to hand out. For example, with maxKeys 2 and pages
     * returned as 2, 2 and 1 entries, the iterator refetches after every second entry until a page
     * arrives with truncated false.
     */
    private class JfsDirListingIterator implements JfsRemoteIterator<JfsFileStatus> {
        private final String path;
        private final int maxKeys;
        private boolean isTruncated;
        private String marker;
        private JfsFileStatus[] batch;
        private int index;

        /**
         * The iterator starts as truncated, with a null marker and no batch, so the first
         * fetchMore lists from the beginning. The index of -1 is replaced by 0 at that fetch.
         */
        private JfsDirListingIterator(String path, int maxKeys) {
            this.path = path;
            this.maxKeys = maxKeys;
            this.isTruncated = true;
            this.marker = null;
            this.batch = null;
            this.index = -1;
        }

        private void initialize() throws IOException {
            fetchMore();
        }

        /**
         * Returns true while the server reported more pages or unread entries remain in the
         * current batch. It makes no native call; refilling happens only in next.
         */
        @Override
        public boolean hasNext() {
            return isTruncated || index < batch.length;
        }

        /**
         * Refetches only when the current batch is used up and more pages were reported. Each
         * fetch replaces batch and resets index to 0. If no entry is available even after that,
         * NoSuchElementException is thrown naming the path.
         */
        @Override
        public JfsFileStatus next() throws IOException {
            if (isTruncated && index >= batch.length) {
                fetchMore();
            }
            if (index < batch.length) {
                return batch[index++];
            }
            throw new NoSuchElementException("No more entry in " + path);
        }

        /**
         * Sends the path, the page size and the current marker without asking for block locations,
         * then takes the truncated flag, the next marker and the converted batch from the reply. A
         * JdoException from encoding, the native call or decoding leaves the previous state as it
         * was, because the fields are assigned only after decode returns.
         */
        private void fetchMore() throws IOException {
            JfsListPathsRequest request = new JfsListPathsRequest();
            request.setPath(path);
            request.setMaxKeys(maxKeys);
            request.setMarker(marker);
            request.setNeedLocation(false);
            try (JfsListPathsRequestEncoder encoder = new JfsListPathsRequestEncoder(request)) {
                ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
                JdoNativeResult result = nativeSystem.listPaths(requestBuffer);
                try (JfsListPathsReplyDecoder decoder = new JfsListPathsReplyDecoder(result)) {
                    JfsListPathsReply reply = decoder.decode();
                    isTruncated = reply.getTruncated();
                    marker = reply.getNextMarker();
                    batch = JfsPbUtils.toJfsFileStatuses(reply.getStatusList());
                    index = 0;
                }
            } catch (JdoException e) {
                throw JfsPbUtils.toExportException(e);
            }
        }
    }

    /**
     * Returns false only when getFileStatus throws FileNotFoundException. Any other IOException
     * propagates to the caller unchanged.
     */
    @Override
    public boolean exists(String path) throws IOException {
        try {
            getFileStatus(path);
            return true;
        } catch (FileNotFoundException e) {
            return false;
        }
    }

    /**
     * Defaults to recursive deletion.
     */
    @Override
    public boolean delete(String path) throws IOException {
        return delete(path, true);
    }

    /**
     * There are two catch levels. The inner one covers only building and decoding the reply: it
     * turns a file-not-found error into a false return and rethrows any other JdoException to the
     * outer catch for conversion. An error thrown by encode or by the native remove call goes
     * straight to the outer catch, which converts it even when it is a file-not-found error.
     * Otherwise the result is the parsed ret string, false unless it reads "true".
     */
    @Override
    public boolean delete(String path, boolean recursive) throws IOException {
        JfsRemovePathRequest request = new JfsRemovePathRequest();
        request.setPath(makeQualified(path));
        request.setRecursive(recursive);
        try (JfsRemovePathRequestEncoder encoder = new JfsRemovePathRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.remove(requestBuffer);
            try (JfsRemovePathReplyDecoder decoder = new JfsRemovePathReplyDecoder(result)) {
                JfsRemovePathReply reply = decoder.decode();
                return Boolean.parseBoolean(reply.getRet());
            } catch (JdoException e) {
                if (e.getErrorCode() == JdoErrors.JDO_FILE_NOT_FOUND_ERROR) {
                    return false;
                } else {
                    throw e;
                }
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Both source and destination are qualified against the same initialized URI. The boolean
     * comes from parsing the reply's ret string, so any text other than "true" means false.
     */
    @Override
    public boolean rename(String src, String dest) throws IOException {
        JfsRenamePathRequest request = new JfsRenamePathRequest();
        request.setSrcPath(makeQualified(src));
        request.setDstPath(makeQualified(dest));
        try (JfsRenamePathRequestEncoder encoder = new JfsRenamePathRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.rename(requestBuffer);
            try (JfsRenamePathReplyDecoder decoder = new JfsRenamePathReplyDecoder(result)) {
                JfsRenamePathReply reply = decoder.decode();
                return Boolean.parseBoolean(reply.getRet());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * The whole decoded reply is converted by JfsPbUtils, with no fields picked out here.
     */
    @Override
    public JfsContentSummary getContentSummary(String path) throws IOException {
        JfsGetContentSummaryRequest request = new JfsGetContentSummaryRequest();
        request.setPath(makeQualified(path));
        try (JfsGetContentSummaryRequestEncoder encoder = new JfsGetContentSummaryRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.getContentSummary(requestBuffer);
            try (JfsGetContentSummaryReplyDecoder decoder = new JfsGetContentSummaryReplyDecoder(result)) {
                return JfsPbUtils.toJfsContentSummary(decoder.decode());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * The mode enum is turned into a one-byte code: MD5MD5_CRC32 sends 0, and every other mode,
     * null included, sends 1. blockSize is passed through unchanged.
     */
    @Override
    public JfsFileChecksum getFileChecksum(String path, JfsFileChecksumMode algorithm, int blockSize)
            throws IOException {
        JfsGetFileChecksumRequest request = new JfsGetFileChecksumRequest();
        request.setPath(makeQualified(path));
        request.setBlockSize(blockSize);
        request.setChecksumAlgorithm(JfsFileChecksumMode.MD5MD5_CRC32 == algorithm ? (byte) 0 : (byte) 1);
        try (JfsGetFileChecksumRequestEncoder encoder = new JfsGetFileChecksumRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.getFileChecksum(requestBuffer);
            try (JfsGetFileChecksumReplyDecoder decoder = new JfsGetFileChecksumReplyDecoder(result)) {
                JfsGetFileChecksumReply reply = decoder.decode();
                return JfsPbUtils.toJfsFileCheckSum(reply.getChecksum());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * newLength is sent as the request's size. The boolean comes from parsing ret, as in mkdir.
     */
    @Override
    public boolean truncate(String path, long newLength) throws IOException {
        JfsTruncateFileRequest request = new JfsTruncateFileRequest();
        request.setPath(makeQualified(path));
        request.setSize(newLength);

        try (JfsTruncateFileRequestEncoder encoder = new JfsTruncateFileRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.truncate(requestBuffer);
            try (JfsTruncateFileReplyDecoder decoder = new JfsTruncateFileReplyDecoder(result)) {
                JfsTruncateFileReply reply = decoder.decode();
                return Boolean.parseBoolean(reply.getRet());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * The boolean comes from parsing the reply's ret string, false unless it reads "true".
     */
    @Override
    public boolean recoverLease(String path) throws IOException {
        JfsRecoverLeaseRequest request = new JfsRecoverLeaseRequest();
        request.setPath(makeQualified(path));
        try (JfsRecoverLeaseRequestEncoder encoder = new JfsRecoverLeaseRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.recoverLease(requestBuffer);
            try (JfsRecoverLeaseReplyDecoder decoder = new JfsRecoverLeaseReplyDecoder(result)) {
                JfsRecoverLeaseReply reply = decoder.decode();
                return Boolean.parseBoolean(reply.getRet());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Same pattern as recoverLease: the answer is whether ret reads "true".
     */
    @Override
    public boolean isFileClosed(String path) throws IOException {
        JfsIsFileClosedRequest request = new JfsIsFileClosedRequest();
        request.setPath(makeQualified(path));
        try (JfsIsFileClosedRequestEncoder encoder = new JfsIsFileClosedRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.isFileClosed(requestBuffer);
            try (JfsIsFileClosedReplyDecoder decoder = new JfsIsFileClosedReplyDecoder(result)) {
                JfsIsFileClosedReply reply = decoder.decode();
                return Boolean.parseBoolean(reply.getRet());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * A null user is rejected with IllegalArgumentException before anything is encoded. The user
     * is converted to its wire form by JfsPbUtils.
     */
    @Override
    public void addProxyUser(JfsProxyUser proxyUser) throws IOException {
        if (proxyUser == null) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JfsAddProxyUserRequest request = new JfsAddProxyUserRequest();
        request.setProxyUser(JfsPbUtils.toJdoProxyUser(proxyUser));
        try (JfsAddProxyUserRequestEncoder encoder = new JfsAddProxyUserRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            nativeSystem.addProxyUser(requestBuffer).get();
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Rejects a null or empty list. The whole list is sent in one request.
     */
    @Override
    public void addProxyUsers(List<JfsProxyUser> proxyUsers) throws IOException {
        if (proxyUsers == null || proxyUsers.isEmpty()) {
            throw new IllegalArgumentException("Input parameter is empty");
        }
        JfsAddProxyUsersRequest request = new JfsAddProxyUsersRequest();
        request.setProxyUserList(JfsPbUtils.toJdoProxyUserList(proxyUsers));
        try (JfsAddProxyUsersRequestEncoder encoder = new JfsAddProxyUsersRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            nativeSystem.addProxyUsers(requestBuffer).get();
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Passes maxKeys and marker through unchanged and returns one page. The caller drives any
     * further pages by supplying the next marker.
     */
    @Override
    public List<JfsProxyUser> listProxyUsers(long maxKeys, String marker) throws IOException {
        JfsListProxyUsersRequest request = new JfsListProxyUsersRequest();
        request.setMaxKeys(maxKeys);
        request.setMarker(marker);
        try (JfsListProxyUsersRequestEncoder encoder = new JfsListProxyUsersRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.listProxyUsers(requestBuffer);
            try (JfsListProxyUsersReplyDecoder decoder = new JfsListProxyUsersReplyDecoder(result)) {
                JfsListProxyUsersReply reply = decoder.decode();
                return JfsPbUtils.toJfsProxyUserList(reply.getProxyUserList());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Rejects both null and an empty name, through isEmpty.
     */
    @Override
    public void deleteProxyUser(String proxyUser) throws IOException {
        if (isEmpty(proxyUser)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JfsDeleteProxyUserRequest request = new JfsDeleteProxyUserRequest();
        request.setProxyUser(proxyUser);
        try (JfsDeleteProxyUserRequestEncoder encoder = new JfsDeleteProxyUserRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            nativeSystem.deleteProxyUser(requestBuffer).get();
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Rejects a null mapping before anything is encoded.
     */
    @Override
    public void addUserGroupsMapping(JfsUserGroupsMapping userGroupsMapping) throws IOException {
        if (userGroupsMapping == null) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JfsAddUserGroupsMappingRequest request = new JfsAddUserGroupsMappingRequest();
        request.setUserGroupsMapping(JfsPbUtils.toJdoUserGroupsMapping(userGroupsMapping));
        try (JfsAddUserGroupsMappingRequestEncoder encoder = new JfsAddUserGroupsMappingRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            nativeSystem.addUserGroupsMapping(requestBuffer).get();
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Rejects a null or empty list. All mappings are sent in one request.
     */
    @Override
    public void addUserGroupsMappings(List<JfsUserGroupsMapping> userGroupsMappings) throws IOException {
        if (userGroupsMappings == null || userGroupsMappings.isEmpty()) {
            throw new IllegalArgumentException("Input parameter is empty");
        }
        JfsAddUserGroupsMappingsRequest request = new JfsAddUserGroupsMappingsRequest();
        request.setUserGroupsMappingList(JfsPbUtils.toJdoUserGroupsMappingList(userGroupsMappings));
        try (JfsAddUserGroupsMappingsRequestEncoder encoder = new JfsAddUserGroupsMappingsRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            nativeSystem.addUserGroupsMappings(requestBuffer).get();
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Returns a single page selected by marker and maxKeys. Further pages are left to the caller.
     */
    @Override
    public List<JfsUserGroupsMapping> listUserGroupsMappings(long maxKeys, String marker) throws IOException {
        JfsListUserGroupsMappingsRequest request = new JfsListUserGroupsMappingsRequest();
        request.setMarker(marker);
        request.setMaxKeys(maxKeys);
        try (JfsListUserGroupsMappingsRequestEncoder encoder = new JfsListUserGroupsMappingsRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.listUserGroupsMappings(requestBuffer);
            try (JfsListUserGroupsMappingsReplyDecoder decoder = new JfsListUserGroupsMappingsReplyDecoder(result)) {
                JfsListUserGroupsMappingsReply reply = decoder.decode();
                return JfsPbUtils.toJfsUserGroupsMappingList(reply.getUserGroupsMappingList());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Builds the same request type that deleteProxyUser uses, with user placed in its proxy-user
     * field, and sends it to the native deleteUserGroupsMapping call. An empty or null user is
     * rejected first.
     */
    @Override
    public void deleteUserGroupsMapping(String user) throws IOException {
        if (isEmpty(user)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JfsDeleteProxyUserRequest request = new JfsDeleteProxyUserRequest();
        request.setProxyUser(user);
        try (JfsDeleteProxyUserRequestEncoder encoder = new JfsDeleteProxyUserRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            nativeSystem.deleteUserGroupsMapping(requestBuffer).get();
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * The ACL entries are converted by JfsPbUtils and sent together in one request.
     */
    @Override
    public void modifyAclEntries(String path, List<JfsAclEntry> aclSpec) throws IOException {
        JfsFileModifyAclEntriesRequest request = new JfsFileModifyAclEntriesRequest();
        request.setPath(makeQualified(path));
        request.setAclEntryList(JfsPbUtils.toJdoAclEntryList(aclSpec));

        try (JfsFileModifyAclEntriesRequestEncoder encoder = new JfsFileModifyAclEntriesRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            nativeSystem.modifyAclEntries(requestBuffer).get();
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * The entries to remove are converted and sent together, as in modifyAclEntries.
     */
    @Override
    public void removeAclEntries(String path, List<JfsAclEntry> aclSpec) throws IOException {
        JfsFileRemoveAclEntriesRequest request = new JfsFileRemoveAclEntriesRequest();
        request.setPath(makeQualified(path));
        request.setAclEntryList(JfsPbUtils.toJdoAclEntryList(aclSpec));
        try (JfsFileRemoveAclEntriesRequestEncoder encoder = new JfsFileRemoveAclEntriesRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            nativeSystem.removeAclEntries(requestBuffer).get();
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Sends only the qualified path.
     */
    @Override
    public void removeDefaultAcl(String path) throws IOException {
        JfsFileRemoveDefaultAclRequest request = new JfsFileRemoveDefaultAclRequest();
        request.setPath(makeQualified(path));
        try (JfsFileRemoveDefaultAclRequestEncoder encoder = new JfsFileRemoveDefaultAclRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            nativeSystem.removeDefaultAcl(requestBuffer).get();
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Sends only the qualified path, to a different native call from removeDefaultAcl.
     */
    @Override
    public void removeAcl(String path) throws IOException {
        JfsFileRemoveAclRequest request = new JfsFileRemoveAclRequest();
        request.setPath(makeQualified(path));
        try (JfsFileRemoveAclRequestEncoder encoder = new JfsFileRemoveAclRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            nativeSystem.removeAcl(requestBuffer).get();
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * The full entry list is converted and sent in one request, as in modifyAclEntries.
     */
    @Override
    public void setAcl(String path, List<JfsAclEntry> aclSpec) throws IOException {
        JfsFileSetAclRequest request = new JfsFileSetAclRequest();
        request.setPath(makeQualified(path));
        request.setAclEntryList(JfsPbUtils.toJdoAclEntryList(aclSpec));
        try (JfsFileSetAclRequestEncoder encoder = new JfsFileSetAclRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            nativeSystem.setAcl(requestBuffer).get();
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Unlike most methods here, the JdoException catch covers only the decoder step. A
     * NullPointerException thrown while decoding or converting the reply is also turned into an
     * IOException.
     */
    @Override
    public JfsAclStatus getAclStatus(String path) throws IOException {
        JfsFileGetAclStatusRequest request = new JfsFileGetAclStatusRequest();
        request.setPath(makeQualified(path));
        try (JfsFileGetAclStatusRequestEncoder encoder = new JfsFileGetAclStatusRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.getAclStatus(requestBuffer);
            try (JfsFileGetAclStatusReplyDecoder decoder = new JfsFileGetAclStatusReplyDecoder(result)) {
                JfsFileGetAclStatusReply reply = decoder.decode();
                return JfsPbUtils.toJfsAclStatus(reply);
            } catch (NullPointerException e) {
                throw new IOException(e);
            } catch (JdoException e) {
                throw JfsPbUtils.toExportException(e);
            }
        }
    }

    /**
     * The name is split into namespace and bare name first, so a bad prefix throws
     * IllegalArgumentException before any request is built. A null value leaves the value field
     * unset. Otherwise the bytes become a String with the platform default charset before sending.
     */
    @Override
    public void setXAttr(String path, String name, byte[] value) throws IOException {
        Map.Entry<Short, String> nsName = getXAttrNsName(name);
        JfsSetXattrRequest request = new JfsSetXattrRequest();
        request.setPath(makeQualified(path));
        request.setXAttrNs(nsName.getKey());
        request.setXAttrName(nsName.getValue());
        if (value != null) {
            request.setXAttrValue(new String(value));
        }
        try (JfsSetXattrRequestEncoder encoder = new JfsSetXattrRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            nativeSystem.setXAttr(requestBuffer).get();
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * The reply's string value is turned back into bytes with getBytes, using the platform default
     * charset as setXAttr does. Only a JdoException from the decode step is converted here.
     */
    @Override
    public byte[] getXAttr(String path, String name) throws IOException {
        Map.Entry<Short, String> nsName = getXAttrNsName(name);
        JfsGetXattrRequest request = new JfsGetXattrRequest();
        request.setPath(makeQualified(path));
        request.setXAttrNs(nsName.getKey());
        request.setXAttrName(nsName.getValue());
        try (JfsGetXattrRequestEncoder encoder = new JfsGetXattrRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.getXAttr(requestBuffer);
            try (JfsGetXattrReplyDecoder decoder = new JfsGetXattrReplyDecoder(result)) {
                JfsGetXattrReply reply = decoder.decode();
                return reply.getXAttrValue().getBytes();
            } catch (JdoException e) {
                throw JfsPbUtils.toExportException(e);
            }
        }
    }

    /**
     * Passing null names requests the attributes without naming any.
     */
    @Override
    public Map<String, byte[]> getXAttrs(String path) throws IOException {
        return getXAttrs(path, null);
    }

    /**
     * Each requested name is parsed into namespace and bare name, so one malformed name fails the
     * whole call before any native request. With null or empty names, the request carries an empty
     * attribute array, which is what the one-argument overload sends. The returned map is built by
     * JfsPbUtils from the reply's list.
     */
    @Override
    public Map<String, byte[]> getXAttrs(String path, List<String> names) throws IOException {
        List<JfsFileXattr> xattrList = new ArrayList<>();
        if (names != null && names.size() > 0) {
            for (String name : names) {
                Map.Entry<Short, String> nsName = getXAttrNsName(name);
                JfsFileXattr attr = new JfsFileXattr();
                attr.setNameSpace(nsName.getKey());
                attr.setName(nsName.getValue());
                xattrList.add(attr);
            }
        }
        JfsFileXattrList xattrs = new JfsFileXattrList();
        xattrs.setFileXattrs(xattrList.toArray(new JfsFileXattr[0]));
        JfsGetXattrsRequest request = new JfsGetXattrsRequest();
        request.setXattrList(xattrs);
        request.setPath(makeQualified(path));
        try (JfsGetXattrsRequestEncoder encoder = new JfsGetXattrsRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.getXAttrs(requestBuffer);
            try (JfsGetXattrsReplyDecoder decoder = new JfsGetXattrsReplyDecoder(result)) {
                JfsGetXattrsReply reply = decoder.decode();
                return JfsPbUtils.toJfsFileXAttrMap(reply.getXattrList());
            } catch (JdoException e) {
                throw JfsPbUtils.toExportException(e);
            }
        }
    }

    /**
     * Only the path is sent. The names in the reply are converted to strings by JfsPbUtils.
     */
    @Override
    public List<String> listXAttrs(String path) throws IOException {
        JfsListXattrsRequest request = new JfsListXattrsRequest();
        request.setPath(makeQualified(path));
        try (JfsListXattrsRequestEncoder encoder = new JfsListXattrsRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.listXAttrs(requestBuffer);
            try (JfsListXattrsReplyDecoder decoder = new JfsListXattrsReplyDecoder(result)) {
                JfsListXattrsReply reply = decoder.decode();
                return JfsPbUtils.toJfsFileXAttrList(reply.getXattrList());
            } catch (JdoException e) {
                throw JfsPbUtils.toExportException(e);
            }
        }
    }

    /**
     * The name is parsed as in setXAttr. The request always has recursive set to true.
     */
    @Override
    public void removeXAttr(String path, String name) throws IOException {
        Map.Entry<Short, String> nsName = getXAttrNsName(name);
        JfsRemoveXattrRequest request = new JfsRemoveXattrRequest();
        request.setPath(makeQualified(path));
        request.setXAttrNs(nsName.getKey());
        request.setXAttrName(nsName.getValue());
        request.setRecursive(true);
        try (JfsRemoveXattrRequestEncoder encoder = new JfsRemoveXattrRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            nativeSystem.removeXAttr(requestBuffer).get();
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Treats null and the empty string alike as empty.
     */
    private static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Sets the policy with no extra options.
     */
    @Override
    public void setStoragePolicy(String path, JfsStoragePolicy storagePolicy) throws IOException {
        setStoragePolicy(path, storagePolicy, null);
    }

    /**
     * Sends the policy's id, so storagePolicy must not be null. When options are given, only
     * restoreDays is copied into the request. Null options leave the request's options unset.
     */
    @Override
    public void setStoragePolicy(String path, JfsStoragePolicy storagePolicy,
                                 JfsStoragePolicyInfo storagePolicyOptions) throws IOException {
        JfsSetStoragePolicyRequest request = new JfsSetStoragePolicyRequest();
        request.setPath(makeQualified(path));
        request.setStoragePolicy(storagePolicy.getStoragePolicyId());
        if (storagePolicyOptions != null) {
            JfsStoragePolicyOptions options = new JfsStoragePolicyOptions();
            options.setRestoreDays(storagePolicyOptions.getRestoreDays());
            request.setStoragePolicyOptions(options);
        }
        try (JfsSetStoragePolicyRequestEncoder encoder = new JfsSetStoragePolicyRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.setStoragePolicy(requestBuffer);
            // The value of the native result is not used.
            result.get();
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Sends only the qualified path. As in setStoragePolicy, the native result's value is not
     * used.
     */
    @Override
    public void unsetStoragePolicy(String path) throws IOException {
        JfsUnsetStoragePolicyRequest request = new JfsUnsetStoragePolicyRequest();
        request.setPath(makeQualified(path));
        try (JfsUnsetStoragePolicyRequestEncoder encoder = new JfsUnsetStoragePolicyRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.unsetStoragePolicy(requestBuffer);
            result.get();
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * The policy id in the reply is mapped back to the enum by JfsPbUtils.
     */
    @Override
    public JfsStoragePolicy getStoragePolicy(String path) throws IOException {
        JfsGetStoragePolicyRequest request = new JfsGetStoragePolicyRequest();
        request.setPath(makeQualified(path));
        try (JfsGetStoragePolicyRequestEncoder encoder = new JfsGetStoragePolicyRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.getStoragePolicy(requestBuffer);
            try (JfsGetStoragePolicyReplyDecoder decoder = new JfsGetStoragePolicyReplyDecoder(result)) {
                JfsGetStoragePolicyReply reply = decoder.decode();
                return JfsPbUtils.toJfsStoragePolicy(reply.getStoragePolicyId());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Same shape as getStoragePolicy, but it goes through the native getLocalStoragePolicy call
     * and its own reply type.
     */
    @Override
    public JfsStoragePolicy getLocalStoragePolicy(String path) throws IOException {
        JfsGetLocalStoragePolicyRequest request = new JfsGetLocalStoragePolicyRequest();
        request.setPath(makeQualified(path));
        try (JfsGetLocalStoragePolicyRequestEncoder encoder = new JfsGetLocalStoragePolicyRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.getLocalStoragePolicy(requestBuffer);
            try (JfsGetLocalStoragePolicyReplyDecoder decoder = new JfsGetLocalStoragePolicyReplyDecoder(result)) {
                JfsGetLocalStoragePolicyReply reply = decoder.decode();
                return JfsPbUtils.toJfsStoragePolicy(reply.getStoragePolicyId());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Returns the reply's message text as it came from the native side.
     */
    @Override
    public String checkStoragePolicy(String path) throws IOException {
        JfsCheckStoragePolicyRequest request = new JfsCheckStoragePolicyRequest();
        request.setPath(makeQualified(path));
        try (JfsCheckStoragePolicyRequestEncoder encoder = new JfsCheckStoragePolicyRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.checkStoragePolicy(requestBuffer);
            try (JfsCheckStoragePolicyReplyDecoder decoder = new JfsCheckStoragePolicyReplyDecoder(result)) {
                JfsCheckStoragePolicyReply reply = decoder.decode();
                return reply.getMessage();
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Packs the reply's status code and message into the transfer status object.
     */
    @Override
    public JfsBeStoragePolicyTransferStatus checkBeStoragePolicy(String path) throws IOException {
        JfsCheckBeStoragePolicyRequest request = new JfsCheckBeStoragePolicyRequest();
        request.setPath(makeQualified(path));
        try (JfsCheckBeStoragePolicyRequestEncoder encoder = new JfsCheckBeStoragePolicyRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.checkBeStoragePolicy(requestBuffer);
            try (JfsCheckBeStoragePolicyReplyDecoder decoder = new JfsCheckBeStoragePolicyReplyDecoder(result)) {
                JfsCheckBeStoragePolicyReply reply = decoder.decode();
                return new JfsBeStoragePolicyTransferStatus(reply.getStatusCode(), reply.getMessage());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * A null or empty type is rejected. jfsVersion is not checked and is sent as given.
     */
    @Override
    public JfsBatchImportInfo initBatchImport(String type, String jfsVersion) throws IOException {
        if (isEmpty(type)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JfsInitBatchImportRequest request = new JfsInitBatchImportRequest();
        request.setType(type);
        request.setJfsVersion(jfsVersion);
        try (JfsInitBatchImportRequestEncoder encoder = new JfsInitBatchImportRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.initBatchImport(requestBuffer);
            try (JfsInitBatchImportReplyDecoder decoder = new JfsInitBatchImportReplyDecoder(result)) {
                return JfsPbUtils.toJfsBatchImportInfo(decoder.decode());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * jobId is sent as given without validation.
     */
    @Override
    public void startBatchImport(String jobId) throws IOException {
        JfsStartBatchImportRequest request = new JfsStartBatchImportRequest();
        request.setJobId(jobId);
        try (JfsStartBatchImportRequestEncoder encoder = new JfsStartBatchImportRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            nativeSystem.startBatchImport(requestBuffer).get();
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Returns the progress of the single job described in the reply, converted by JfsPbUtils.
     */
    @Override
    public JfsJobProgressInfo getJobProgress(String jobId) throws IOException {
        JfsJobProgressRequest request = new JfsJobProgressRequest();
        request.setJobId(jobId);
        try (JfsJobProgressRequestEncoder encoder = new JfsJobProgressRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.getJobProgress(requestBuffer);
            try (JfsJobProgressReplyDecoder decoder = new JfsJobProgressReplyDecoder(result)) {
                JfsJobProgressReply reply = decoder.decode();
                return JfsPbUtils.toJfsJobProgressInfo(reply.getJob());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * The type, stages and createTime filters are passed through unchanged, and the reply's job
     * list is converted as a whole.
     */
    @Override
    public List<JfsJobProgressInfo> listJobs(String type, String stages, long createTime) throws IOException {
        JfsListJobsRequest request = new JfsListJobsRequest();
        request.setType(type);
        request.setStages(stages);
        request.setCreateTime(createTime);
        try (JfsListJobsRequestEncoder encoder = new JfsListJobsRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.listJobs(requestBuffer);
            try (JfsListJobsReplyDecoder decoder = new JfsListJobsReplyDecoder(result)) {
                JfsListJobsReply reply = decoder.decode();
                return JfsPbUtils.toJfsJobProgressInfoList(reply.getJobList());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Sends a request with neither fields nor a path set.
     */
    @Override
    public JfsDumpInventoryInfo dumpInventory() throws IOException {
        JfsDumpInventoryRequest request = new JfsDumpInventoryRequest();
        try (JfsDumpInventoryRequestEncoder encoder = new JfsDumpInventoryRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.dumpInventory(requestBuffer);
            try (JfsDumpInventoryReplyDecoder decoder = new JfsDumpInventoryReplyDecoder(result)) {
                return JfsPbUtils.toJfsDumpInventoryInfo(decoder.decode());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * fields is turned into an array, so a null list throws NullPointerException before the
     * request is encoded. An empty list sends an empty array. No path is set.
     */
    @Override
    public JfsDumpInventoryInfo dumpInventory(List<String> fields) throws IOException {
        JfsDumpInventoryRequest request = new JfsDumpInventoryRequest();
        request.setFields(fields.toArray(new String[0]));
        try (JfsDumpInventoryRequestEncoder encoder = new JfsDumpInventoryRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.dumpInventory(requestBuffer);
            try (JfsDumpInventoryReplyDecoder decoder = new JfsDumpInventoryReplyDecoder(result)) {
                return JfsPbUtils.toJfsDumpInventoryInfo(decoder.decode());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Like the fields-only overload, but it also sets the qualified path. A null fields list fails
     * the same way, before the path is set.
     */
    @Override
    public JfsDumpInventoryInfo dumpInventory(String path, List<String> fields) throws IOException {
        JfsDumpInventoryRequest request = new JfsDumpInventoryRequest();
        request.setFields(fields.toArray(new String[0]));
        request.setPath(makeQualified(path));
        try (JfsDumpInventoryRequestEncoder encoder = new JfsDumpInventoryRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.dumpInventory(requestBuffer);
            try (JfsDumpInventoryReplyDecoder decoder = new JfsDumpInventoryReplyDecoder(result)) {
                return JfsPbUtils.toJfsDumpInventoryInfo(decoder.decode());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Same pattern as getFileStatus, returning the extended status converted by JfsPbUtils.
     */
    @Override
    public JfsExtendedFileStatus getFileStatusExt(String path) throws IOException {
        JfsGetFileStatusExtRequest request = new JfsGetFileStatusExtRequest();
        request.setPath(makeQualified(path));
        try (JfsGetFileStatusExtRequestEncoder encoder = new JfsGetFileStatusExtRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.getFileStatusExt(requestBuffer);
            try (JfsGetFileStatusExtReplyDecoder decoder = new JfsGetFileStatusExtReplyDecoder(result)) {
                JfsGetFileStatusExtReply reply = decoder.decode();
                return JfsPbUtils.toJfsExtendedFileStatus(reply.getStatus());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Sends only the qualified path and converts the whole reply list in one step, as listStatus
     * does.
     */
    @Override
    public JfsExtendedFileStatus[] listStatusExt(String path, boolean needLocation) throws IOException {
        JfsListStatusExtRequest request = new JfsListStatusExtRequest();
        request.setPath(makeQualified(path));
        try (JfsListStatusExtRequestEncoder encoder = new JfsListStatusExtRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.listStatusExt(requestBuffer);
            try (JfsListStatusExtReplyDecoder decoder = new JfsListStatusExtReplyDecoder(result)) {
                JfsListStatusExtReply reply = decoder.decode();
                return JfsPbUtils.toJfsExtendedFileStatuses(reply.getStatusList());
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * type, nsQuota and ssQuota are passed through unchanged. No range check is made here.
     */
    @Override
    public void setQuota(String path, int type, long nsQuota, long ssQuota) throws IOException {
        JfsSetQuotaRequest request = new JfsSetQuotaRequest();
        request.setPath(makeQualified(path));
        request.setType(type);
        request.setNsQuota(nsQuota);
        request.setSsQuota(ssQuota);
        try (JfsSetQuotaRequestEncoder encoder = new JfsSetQuotaRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            nativeSystem.setQuota(requestBuffer).get();
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Copies the namespace quota and usage and the space quota and usage into the builder. It then
     * adds one typed quota and consumed value for each storage-type entry in the reply.
     */
    @Override
    public JfsQuotaUsage getQuotaUsage(String path) throws IOException {
        JfsGetQuotaUsageRequest request = new JfsGetQuotaUsageRequest();
        request.setPath(makeQualified(path));
        try (JfsGetQuotaUsageRequestEncoder encoder = new JfsGetQuotaUsageRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.getQuotaUsage(requestBuffer);
            try (JfsGetQuotaUsageReplyDecoder decoder = new JfsGetQuotaUsageReplyDecoder(result)) {
                JfsGetQuotaUsageReply reply = decoder.decode();
                JfsQuotaUsage.Builder builder = new JfsQuotaUsage.Builder();
                builder.quota(reply.getNsQuota())
                        .fileAndDirectoryCount(reply.getNsUsage())
                        .spaceQuota(reply.getSsQuota())
                        .spaceConsumed(reply.getSsUsage());

                JfsTypeQuotaUsage[] typeUsages = reply.getStorageTypeUsage().getTypeUsages();
                for (int i = 0; i < typeUsages.length; i++) {
                    JfsTypeQuotaUsage typeUsage = typeUsages[i];
                    // The storage type number is used as an index into JfsStoragePolicy.values().
                    // It therefore depends on the enum's declaration order matching the native
                    // numbering: type 0 selects the first constant. A number outside that range
                    // throws ArrayIndexOutOfBoundsException.
                    JfsStoragePolicy storagePolicy = JfsStoragePolicy.values()[typeUsage.getStorageType()];
                    builder.typeQuota(storagePolicy, typeUsage.getSsQuota())
                            .typeConsumed(storagePolicy, typeUsage.getSsUsage());
                }
                return new JfsQuotaUsage(builder);
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Copies the size, directory count and file count, then each per-class size field of the reply
     * onto the matching setter of a new stats object.
     */
    @Override
    public JfsDirectoryStats getDirectoryStats(String path) throws IOException {
        JfsGetDirectoryStatsRequest request = new JfsGetDirectoryStatsRequest();
        request.setPath(makeQualified(path));
        try (JfsGetDirectoryStatsRequestEncoder encoder = new JfsGetDirectoryStatsRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = nativeSystem.getDirectoryStats(requestBuffer);
            try (JfsGetDirectoryStatsReplyDecoder decoder = new JfsGetDirectoryStatsReplyDecoder(result)) {
                JfsGetDirectoryStatsReply reply = decoder.decode();
                JfsDirectoryStats directoryStats = new JfsDirectoryStats();
                directoryStats.setSize(reply.getSize());
                directoryStats.setDirectoryCount(reply.getDirectoryCount());
                directoryStats.setFileCount(reply.getFileCount());
                directoryStats.setStandardSize(reply.getStdSize());
                directoryStats.setInfrequentSize(reply.getIaSize());
                directoryStats.setArchiveSize(reply.getArSize());
                directoryStats.setColdArchiveSize(reply.getColdarSize());
                directoryStats.setDeepColdArchiveSize(reply.getDeepColdarSize());
                return directoryStats;
            }
        } catch (JdoException e) {
            throw JfsPbUtils.toExportException(e);
        }
    }

    /**
     * Splits "prefix.rest" at the first dot. indexOf gives -1 when there is no dot, and any prefix
     * shorter than 3 characters also fails the < 3 test, so "nodot" and "ab.c" are both rejected.
     * A dot as the last character would leave an empty name and is rejected too. The prefix is
     * matched case-insensitively: "user.owner" gives USER with "owner", and "user.a.b" gives the
     * name "a.b". A null name throws NullPointerException.
     */
    private static Map.Entry<Short, String> getXAttrNsName(String name) {
        int prefixIndex = name.indexOf(".");
        if (prefixIndex < 3) { // Name must begin with user/trusted/security/system/raw
            throw new IllegalArgumentException("An XAttr name must be prefixed with "
                    + "user/trusted/security/system/raw, followed by a '.'");
        }

        if (prefixIndex == name.length() - 1) {
            throw new IllegalArgumentException("XAttr name cannot be empty.");
        }

        short ns;
        String prefix = name.substring(0, prefixIndex);
        if ("USER".equalsIgnoreCase(prefix)) {
            ns = JdoDefines.JDO_XATTR_NAMESPACE_USER;
        } else if ("TRUSTED".equalsIgnoreCase(prefix)) {
            ns = JdoDefines.JDO_XATTR_NAMESPACE_TRUSTED;
        } else if ("SYSTEM".equalsIgnoreCase(prefix)) {
            ns = JdoDefines.JDO_XATTR_NAMESPACE_SYSTEM;
        } else if ("SECURITY".equalsIgnoreCase(prefix)) {
            ns = JdoDefines.JDO_XATTR_NAMESPACE_SECURITY;
        } else if ("RAW".equalsIgnoreCase(prefix)) {
            ns = JdoDefines.JDO_XATTR_NAMESPACE_RAW;
        } else {
            throw new IllegalArgumentException("An XAttr name must be prefixed with "
                    + "user/trusted/security/system/raw, followed by a '.'");
        }
        return new AbstractMap.SimpleImmutableEntry<>(ns, name.substring(prefixIndex + 1));
    }

    /**
     * Turns the configuration map into a flat JSON object of string values. An empty map
     * short-circuits to "{}", and a single entry k=v gives {"k":"v"}. The map's keys are unique,
     * so no property overwrites another.
     */
    private static String getInitConf(JfsConfiguration conf) {
        Map<String, String> configMap = conf.generateConfigMap();
        if (configMap.isEmpty()) {
            return "{}";
        }
        JsonObject confObj = new JsonObject();
        for (Map.Entry<String, String> entry : configMap.entrySet()) {
            confObj.addProperty(entry.getKey(), entry.getValue());
        }
        return confObj.toString();
    }
}
