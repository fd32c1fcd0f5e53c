/*
 * Adapts the Jindo Hadoop file system base to hdfs URIs. initialize accepts only the hdfs scheme
 * and then hands off to the base class. initializeCore records the current user's short name in
 * the configuration before the base core setup runs. It then sets read, write and positional
 * buffer sizes on the shared core context, and it is the only place the initialized flag is set.
 * Credentials come from an auth helper, directory creation goes through a mkdir call object, and a
 * static check decides whether a namespace should fall back to plain hdfs.
 */
package com.aliyun.jindodata.hdfs;

import com.aliyun.jindodata.api.spec.protos.JdoSysTypeInfo;
import com.aliyun.jindodata.call.JindoMkdirCall;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.jindo.impl.JindoAuthUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.hdfs.DFSClient;
import org.apache.hadoop.hdfs.client.HdfsDataOutputStream;
import org.apache.hadoop.hdfs.protocol.BlockStoragePolicy;
import org.apache.hadoop.security.UserGroupInformation;
import org.apache.hadoop.util.Progressable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoHdfsFileSystem extends JindoHadoopSystem {
    public static final Logger LOG =
            LoggerFactory.getLogger(JindoHdfsFileSystem.class);

    /**
     * Set only when initializeCore reaches its end, so an initialize that fails part way leaves it
     * false and can be retried.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);

    @Override
    public synchronized void initialize(URI uri, Configuration conf) throws IOException {
      // initialize is synchronized, so a later caller returns here once an earlier call has set
      // the flag.
      if (initialized.get()) {
        return;
      }

      if (StringUtils.isEmpty(uri.getScheme())) {
         throw new IOException("The scheme is empty: JindoHdfsFileSystem only support " +
                "hdfs scheme, please check your configuration files.");
      } else if (!uri.getScheme().equals("hdfs")) {
         throw new IOException("Wrong scheme: JindoHdfsFileSystem only support " +
                 "hdfs scheme, please check your configuration files.");
      }

      super.initialize(uri, conf);
    }

    @Override
    protected void initializeCore(URI uri, Configuration conf) throws IOException {
        UserGroupInformation ugi = UserGroupInformation.getCurrentUser();
        // Set before the base core setup so that setup sees the caller's user name.
        conf.set("fs.jindo.filestore.user", ugi.getShortUserName());

        super.initializeCore(uri, conf);

        // Both buffers default to 131072 bytes and are passed through alignBufferSize before being
        // stored.
        int wBufferSize = conf.getInt("fs.hdfs.write.buffer.size", 131072);
        int rBufferSize = conf.getInt("fs.hdfs.read.buffer.size", 131072);
        coreContext.writeBufferSize = JindoCoreContext.alignBufferSize(wBufferSize);
        coreContext.readBufferSize = JindoCoreContext.alignBufferSize(rBufferSize);
        // Positional read buffers are read from fs.oss keys, defaulting to 1048576 bytes for the
        // default profile and 16777216 for the columnar profile.
        coreContext.readProfiledConfigsOfDefault.maxPositionBufferSize = JindoCoreContext
                .alignBufferSize(conf.getInt("fs.oss.read.position.buffer.size",
                        1048576));
        coreContext.readProfiledConfigsOfColumnar.maxPositionBufferSize = JindoCoreContext
                .alignBufferSize(conf.getInt("fs.oss.read.profile.columnar.position.buffer.size",
                        16777216));
        initialized.set(true);
    }

    public boolean mkdir(Path f, FsPermission permission) throws IOException {
        // The umask is applied first, so the directory is requested with the masked permission,
        // not the one passed in.
        FsPermission masked = applyUMaskDir(permission);
        JindoMkdirCall call = new JindoMkdirCall(coreContext, f, masked, false);
        try {
            call.start();
            // The result and any error come from the call; end runs in finally either way.
            return call.execute();
        } finally {
            call.end();
        }
    }

    public HdfsDataOutputStream create(Path f, FsPermission permission,
                                       boolean overwrite, int bufferSize, short replication, long blockSize,
                                       Progressable progress, InetSocketAddress[] favoredNodes) throws IOException {
        return null;
    }

    public DFSClient getClient() {
        return null;
    }

    @Override
    public Collection<BlockStoragePolicy> getAllStoragePolicies() throws IOException {
        return null;
    }

    public BlockStoragePolicy[] getStoragePolicies() throws IOException {
        return null;
    }

    @Override
    protected Configuration initializeCredential(URI uri, Configuration conf) throws IOException {
        // The credential configuration comes from the auth helper's update of the given conf; uri
        // is not used.
        return JindoAuthUtils.updateCredentialConfiguration(conf);
    }

    @Override
    public String getScheme() {
        return "hdfs";
    }

    /**
     * Decides whether to fall back to hdfs.
     *
     * @param jdoSysType  File system type reported for the namespace, may be null
     * @param innerIOE    The exception caught, may be null
     * @return            true if the type is hdfs, or if the exception comes from an
     *                    HA namenode configuration and no type is known; false otherwise.
     * @throws IOException If the exception is not caused by an HA namenode configuration.
     */
    public static boolean shouldFallBackToHdfs(JdoSysTypeInfo jdoSysType, Throwable innerIOE) throws IOException {
        // A null type info is treated as an empty type, so it can lead to fallback only through
        // the HA namenode branch.
        String realSysType = jdoSysType != null ? jdoSysType.getSysType() : "";
        if ("hdfs".equalsIgnoreCase(realSysType)) {
            return true;
        }

        if (innerIOE == null) {
            return false;
        }

        String innerMsg = innerIOE.getMessage();
        // Any exception whose message is null or lacks this phrase is rethrown wrapped, so past
        // this point only the HA namenode case remains.
        if (innerMsg == null || !innerMsg.contains("is configured for HA namenodes")) {
            throw new IOException(innerIOE);
        }

        // With the HA message present, fallback happens only when no type is known: type "" gives
        // true, while type "oss" gives false.
        return StringUtils.isEmpty(realSysType);
    }

    @Override
    public void finalize() {
        super.finalize();
    }
}
