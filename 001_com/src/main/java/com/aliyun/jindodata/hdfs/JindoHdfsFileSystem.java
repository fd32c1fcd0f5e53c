/*
 * Checks that the URI uses the hdfs scheme, then sets up the core context for the current user.
 * The initializeCore override writes the caller's short user name into the configuration before
 * the parent's core setup, then sets aligned read and write buffer sizes. The initialized flag is
 * set only at the end of initializeCore, so initialize returns early only after that method has
 * completed.
 */
package com.aliyun.jindodata.hdfs;

import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.jindo.impl.JindoAuthUtils;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.security.UserGroupInformation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoHdfsFileSystem extends JindoHadoopSystem {

    public static final Logger LOG = LoggerFactory.getLogger(JindoHdfsFileSystem.class);

    private UserGroupInformation owner;

    private AtomicBoolean initialized = new AtomicBoolean(false);

    @Override
    public synchronized void initialize(URI name, Configuration conf) throws IOException {
        if (initialized.get()) {
            return;
        }

        // Checked before the equals call below, which needs a non-null scheme.
        if (StringUtils.isEmpty(name.getScheme())) {
            throw new IOException("The scheme is empty: " +
                "JindoHdfsFileSystem only support hdfs scheme, " +
                "please check your configuration files.");
        }
        if (!name.getScheme().equals("hdfs")) {
            throw new IOException("Wrong scheme: " +
                "JindoHdfsFileSystem only support hdfs scheme, please check your configuration files.");
        }
        super.initialize(name, conf);
    }

    @Override
    protected void initializeCore(URI name, Configuration conf)
            throws IOException {
        this.owner = UserGroupInformation.getCurrentUser();
        // This writes into the caller's Configuration before super.initializeCore runs, so the
        // value is already present during that call.
        conf.set("fs.jindo.filestore.user", this.owner.getShortUserName());
        super.initializeCore(name, conf);
        int writeBufferSize = conf.getInt(
                "fs.hdfs.write.buffer.size",
                128 * 1024);
        int readBufferSize = conf.getInt(
                "fs.hdfs.read.buffer.size",
                128 * 1024);
        // Assigned after super.initializeCore, so these replace any buffer sizes set there; each
        // defaults to 131072 bytes when its key is absent.
        this.coreContext.writeBufferSize = JindoCoreContext.alignBufferSize(writeBufferSize);
        this.coreContext.readBufferSize = JindoCoreContext.alignBufferSize(readBufferSize);
        // Set last, so if any step above throws, the flag stays false and a later initialize call
        // runs every check again.
        initialized.set(true);
    }

    @Override
    protected Configuration initializeCredential(URI name, Configuration conf) throws IOException {
        Configuration unifiedConf = JindoAuthUtils.updateCredentialConfiguration(conf);
        return unifiedConf;
    }

    @Override
    public String getScheme() {
        return "hdfs";
    }

}
