/*
 * Creates a file through the native system with a storage class and an optional second checksum
 * attached as extra options. The constructor fixes the permission to the default file permission
 * masked by the configured umask, and passes two fixed true flags to the inherited create call.
 * When the inherited call asks for a writer, initNativeWriter builds and encodes the request,
 * waits for the native create to finish, and returns the filled writer. It also maps an "already
 * exists" native error to the matching Hadoop exception.
 */
package com.aliyun.jindodata.impl.store.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoCreateFileRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCreateFileRequestEncoder;
import com.aliyun.jindodata.call.JindoCreateCall;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.jnative.JindoNativeWriter;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.FileAlreadyExistsException;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.util.Progressable;

public class JindoCreateWithStorageOptionCall extends JindoCreateCall {
  private int storageClass;
  private String checksum2;

  public JindoCreateWithStorageOptionCall(
      JindoCoreContext context,
      Path f,
      int bufferSize,
      short replication,
      long blockSize,
      Progressable progress,
      String storageClass)
  {
    // Delegates with a null second checksum, so callers without one share the same setup.
    this(context, f, bufferSize, replication, blockSize, progress, storageClass, null);
  }

  public JindoCreateWithStorageOptionCall(
      JindoCoreContext context,
      Path f,
      int bufferSize,
      short replication,
      long blockSize,
      Progressable progress,
      String storageClass,
      String checksum2)
  {
    super(context, f,
        FsPermission.getFileDefault().applyUMask(FsPermission.getUMask(context.conf)),
        true,
        true,
        bufferSize,
        replication,
        blockSize,
        progress);
    // The storage class name is turned into the integer code that is later sent as an extra
    // option.
    this.storageClass = JindoUtils.getStorageClass(storageClass);
    this.checksum2 = checksum2;
  }

  @Override
  protected JindoNativeWriter initNativeWriter(Path writerPath, String uuid) throws IOException {
    JdoCreateFileRequest request = new JdoCreateFileRequest();
    request.setPath(JindoUtils.getRequestPath(writerPath));
    request.setPermission(this.permission.toShort());
    request.setCreateParent(this.createParent);
    request.setBlockSize(this.blockSize);
    request.setReplication(this.replication);
    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(writerPath)
        .addExtraOption("JDO_CREATE_OPTS_IS_CREATE_PARENT", true)
        .addExtraOption("JDO_CREATE_OPTS_STORAGE_CLASS", this.storageClass)
        .addExtraOption("JDO_OPEN_OPTS_READ_WRITE_UUID", uuid)
        ;
    // The checksum option is added only for a non-empty value, so an empty string is treated like
    // no checksum.
    if (StringUtils.isNotEmpty(checksum2)) {
      builder.addExtraOption("JDO_CREATE_OPTS_OBJECT_CHECKSUM2", checksum2);
    }
    request.setExtraOptionsList(builder.build());
    // Overwrite selects flag 3 and no overwrite selects flag 1; the value goes to the native side
    // unchanged.
    if (overwrite) {
      request.setFlag(3);
    } else {
      request.setFlag(1);
    }
    JindoNativeWriter writer = new JindoNativeWriter();
    try {
      // The encoder is closed only after get() returns, so the encoded buffer stays in use until
      // the native create has completed and filled the writer.
      try (JdoCreateFileRequestEncoder encoder = new JdoCreateFileRequestEncoder(request)) {
        ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
        coreContext.nativeSystem.createFile(requestBuffer, writer).get();
      }
      return writer;
    } catch (JdoException jdoException) {
      // Native error 4111 becomes FileAlreadyExistsException so callers can tell an existing file
      // apart; every other native error is wrapped in a plain IOException.
      if (jdoException.getErrorCode() == 4111) {
        throw new FileAlreadyExistsException(jdoException.getErrorMsg());
      }
      throw new IOException(jdoException);
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats("createWithOption", qualifiedPath, null, 0, null, stopWatch.now(), "6.9.1-nextarch");
  }
}
