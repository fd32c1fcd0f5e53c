/*
 * Sets up a Hadoop file system for the jindo scheme on top of the shared base class. initialize
 * rejects any other scheme and does nothing once setup has finished. initializeCore stores the
 * current user's short name in the configuration, runs the base setup, then sizes the read and
 * write buffers. Credentials come from the auth helper, and mount stores are handed out only for
 * paths that report the unified-namespace capability.
 */
package com.aliyun.jindodata.jindo;

import com.aliyun.jindodata.api.spec.JdoCapDef;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.store.JindoMountStoreImpl;
import com.aliyun.jindodata.jindo.impl.JindoAuthUtils;
import com.aliyun.jindodata.store.JindoMountStore;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.security.UserGroupInformation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoFileSystem extends JindoHadoopSystem {
  public static final Logger LOG = LoggerFactory.getLogger(JindoFileSystem.class);

  private UserGroupInformation owner;
  /**
   * Set only at the end of initializeCore; once true, initialize returns at once without
   * re-checking the scheme or calling the superclass again.
   */
  private AtomicBoolean initialized = new AtomicBoolean(false);

  @Override
  public synchronized void initialize(URI uri, Configuration conf) throws IOException {
    if (initialized.get()) {
      return;
    }
    if (!uri.getScheme().equals(JindoFsConstant.FS_JINDO_SCHEME)) {
      throw new IOException("Wrong scheme: JindoFileSystem only support jindo scheme,"
          + " please check your configuration files.");
    }
    super.initialize(uri, conf);
  }

  @Override
  protected void initializeCore(URI uri, Configuration conf) throws IOException {
    owner = UserGroupInformation.getCurrentUser();
    // Written before the superclass call so conf already holds the user name when it is passed on.
    conf.set("fs.jindo.filestore.user", owner.getShortUserName());
    super.initializeCore(uri, conf);

    int bufferSize = conf.getInt(JindoFsConstant.JINDO_FS_WRITER_BUFFER_SIZE,
        JindoFsConstant.JINDO_FS_WRITER_BUFFER_SIZE_DEFAULT);
    // Both sizes default to 131072 bytes (128 KiB) and go through alignBufferSize before being
    // stored; coreContext is touched only after the superclass call returns.
    coreContext.writeBufferSize = JindoCoreContext.alignBufferSize(bufferSize);

    bufferSize = conf.getInt(JindoFsConstant.JINDO_FS_READER_BUFFER_SIZE,
        JindoFsConstant.JINDO_FS_READER_BUFFER_SIZE_DEFAULT);
    coreContext.readBufferSize = JindoCoreContext.alignBufferSize(bufferSize);

    initialized.set(true);
  }

  @Override
  protected Configuration initializeCredential(URI uri, Configuration conf) throws IOException {
    return JindoAuthUtils.updateCredentialConfiguration(conf);
  }

  @Override
  public JindoMountStore getMountStore(Path path) {
    boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_XENGINE_UNIFIED_NS);
    if (supportThisStore) {
      return new JindoMountStoreImpl(coreContext);
    }
    // Callers get null rather than an exception when the capability is absent, and a new store
    // object on every supported call.
    return null;
  }

  @Override
  public String getScheme() {
    return JindoFsConstant.FS_JINDO_SCHEME;
  }
}
