/*
 * Creates an output stream for magic-commit writes. The native writer targets a final destination
 * derived from the requested path, which is kept as the holder path, with a path ending in
 * .pending recorded alongside. The class reuses the parent's constructor and fields but replaces
 * both create() and initNativeWriter(Path), so its request differs from the parent's in its extra
 * options and its error mapping.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoDefines;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoCreateFileRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCreateFileRequestEncoder;
import com.aliyun.jindodata.common.JindoMagicObjectOutputStream;
import com.aliyun.jindodata.common.JindoOutputStream;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.context.MagicObjectWriteContext;
import com.aliyun.jindodata.impl.store.JindoMpuStoreImpl;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.impl.util.MagicCommitPaths;
import com.aliyun.jindodata.jnative.JindoNativeWriter;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileAlreadyExistsException;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.util.Progressable;

public class JindoCreateMagicCall extends JindoCreateCall {

  public JindoCreateMagicCall(
      JindoCoreContext coreContext,
      Path f,
      FsPermission permission,
      boolean overwrite,
      int bufferSize,
      short replication,
      long blockSize,
      Progressable progress
  ) {
    // Goes through the parent constructor that sets createParent to true.
    super(coreContext, f, permission, overwrite, bufferSize, replication, blockSize, progress);
  }

  @Override
  public FSDataOutputStream create()  throws IOException {
    JindoOutputStream jindoOutputStream = new JindoMagicObjectOutputStream(initMagicWriterContext());
    return new FSDataOutputStream(jindoOutputStream, coreContext.statistics);
  }

  private MagicObjectWriteContext initMagicWriterContext() throws IOException {
    MagicObjectWriteContext context = new MagicObjectWriteContext();

    context.conf = coreContext.conf;
    // create buffer 生效的是 core 中的 writeBuff
    context.bufferSize = coreContext.writeBufferSize;
    // A new JindoMpuStoreImpl is built for each create from the same core context.
    context.mpuClient = new JindoMpuStoreImpl(coreContext);

    // The pending path is the qualified path's string with ".pending" appended, so a path ending
    // in part-0 gives one ending in part-0.pending.
    context.pendingSetPath = new Path(qualifiedPath + ".pending");
    context.holderPath = qualifiedPath;
    // The native writer is opened on this derived destination, not on holderPath.
    context.path = MagicCommitPaths.pathOfFinalDestination(qualifiedPath);

    // Checksum verification stays off unless this configuration key is set to true.
    context.isCrcCheckEnabled = context.conf.getBoolean("fs.jdo.committer.magicverify.checksum.enabled", false);

    context.nativeWriter = initNativeWriter(context.path);
    return context;
  }

  @Override
  protected JindoNativeWriter initNativeWriter(Path writerPath) throws IOException {
    JdoCreateFileRequest request = new JdoCreateFileRequest();
    request.setPath(JindoUtils.getRequestPath(writerPath));
    request.setPermission(permission.toShort());
    request.setCreateParent(createParent);
    request.setBlockSize(blockSize);
    request.setReplication(replication);

    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(writerPath);
    // This extra option always asks for parent creation, whatever createParent holds, while the
    // request field above still uses createParent.
    builder.addExtraOption("JDO_CREATE_OPTS_IS_CREATE_PARENT", true);
    // The file is also flagged not to be completed on close. The parent's request sends no such
    // option and sends the allow-file-overwrite-dir option instead.
    builder.addExtraOption("JDO_CLOSE_OPTS_IS_COMPLETE_FILE", false);
    request.setExtraOptionsList(builder.build());

    if (overwrite) {
      request.setFlag(JdoDefines.JDO_OPEN_FLAG_CREATE | JdoDefines.JDO_OPEN_FLAG_OVERWRITE);
    } else {
      request.setFlag(JdoDefines.JDO_OPEN_FLAG_CREATE);
    }

    JindoNativeWriter jindoNativeWriter = new JindoNativeWriter();
    try (JdoCreateFileRequestEncoder encoder = new JdoCreateFileRequestEncoder(request)) {
      ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
      coreContext.nativeSystem.createFile(byteBuffer, jindoNativeWriter).get();
    } catch (JdoException ex) {
      // Only error code 4111 is mapped specially here; 4129 and every other code are wrapped in
      // IOException.
      if (ex.getErrorCode() == 4111) {
        throw new FileAlreadyExistsException(ex.getErrorMsg());
      }
      throw new IOException(ex);
    }
    return jindoNativeWriter;
  }
}
