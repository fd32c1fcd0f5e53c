/*
 * Opens a file for writing through the native file system and returns a Hadoop FSDataOutputStream
 * over it. The constructors only record arguments and qualify the path. create() builds a
 * WriteContext whose native writer comes from initNativeWriter(Path, String), which by default
 * delegates to initNativeWriter(Path), where the create request is encoded, sent and awaited.
 * Native error codes become Hadoop or IO exceptions there, so a failed create throws before any
 * stream exists.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoDefines;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoCreateFileRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCreateFileRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.common.JindoAlreadyBeingCreatedException;
import com.aliyun.jindodata.common.JindoOutputStream;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.context.WriteContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.jnative.JindoNativeWriter;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.UUID;

import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileAlreadyExistsException;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.ipc.RemoteException;
import org.apache.hadoop.util.Progressable;

public class JindoCreateCall extends JindoApiCall {
  protected Path qualifiedPath;
  protected FsPermission permission;
  protected boolean overwrite;

  protected boolean allowFileOverwriteDir;
  protected int bufferSize;
  protected short replication;
  protected long blockSize;
  protected boolean createParent;
  protected Progressable progress;

  /**
   * This shorter form always passes createParent as true, so creation of missing parent
   * directories is requested.
   */
  public JindoCreateCall(
      JindoCoreContext coreContext,
      Path f,
      FsPermission permission,
      boolean overwrite,
      int bufferSize,
      short replication,
      long blockSize,
      Progressable progress) {
    this(
        coreContext,
        f,
        permission,
        overwrite,
        true,
        bufferSize,
        replication,
        blockSize,
        progress);
  }

  public JindoCreateCall(
      JindoCoreContext coreContext,
      Path f,
      FsPermission permission,
      boolean overwrite,
      boolean createParent,
      int bufferSize,
      short replication,
      long blockSize,
      Progressable progress) {
    super(coreContext);

    this.permission = permission;
    this.overwrite = overwrite;
    this.bufferSize = bufferSize;
    this.replication = replication;
    this.blockSize = blockSize;
    this.progress = progress;
    this.createParent = createParent;
    // qualifiedPath is resolved once here and reused by the writer context, the request and
    // logStats.
    this.qualifiedPath = qualifyPath(f);
    // Read from the configuration with a default of true, then sent to the native side as an extra
    // create option.
    this.allowFileOverwriteDir =
        coreContext.conf.getBoolean("fs.jindo.allow-file-overwrite-dir", true);
  }

  /**
   * Each call opens a new native writer, so calling create twice issues two create requests for
   * the same path.
   */
  public FSDataOutputStream create() throws IOException {
    JindoOutputStream jindoOutputStream = new JindoOutputStream(initWriterContext());
    return new FSDataOutputStream(jindoOutputStream, coreContext.statistics);
  }

  private WriteContext initWriterContext() throws IOException {
    WriteContext context = new WriteContext();

    context.path = qualifiedPath;
    context.conf = coreContext.conf;
    // create buffer 生效的是 core 中的 writeBuff
    context.bufferSize = coreContext.writeBufferSize;
    // Because of the short-circuit, isFlushEnabled is consulted only for paths that are not object
    // stores; for object stores flushEnabled is always false.
    context.flushEnabled = !isObjectStore(qualifiedPath) && isFlushEnabled(qualifiedPath);
    context.nativeWriter = initNativeWriter(context.path, UUID.randomUUID().toString());
    return context;
  }

  /**
   * Opens the native writer for one create; uuid names this writer. Subclasses that send extra
   * create options (such as a storage class) override this form. The default ignores the uuid and
   * uses initNativeWriter(Path).
   */
  protected JindoNativeWriter initNativeWriter(Path writerPath, String uuid) throws IOException {
    return initNativeWriter(writerPath);
  }

  protected JindoNativeWriter initNativeWriter(Path writerPath) throws IOException {
    JdoCreateFileRequest request = new JdoCreateFileRequest();
    request.setPath(JindoUtils.getRequestPath(writerPath));
    request.setPermission(permission.toShort());
    request.setCreateParent(createParent);
    request.setBlockSize(blockSize);
    request.setReplication(replication);

    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(writerPath);
    // createParent is sent both as the request field and as an extra option.
    builder.addExtraOption("JDO_CREATE_OPTS_IS_CREATE_PARENT", createParent);
    builder.addExtraOption(
        "JDO_CREATE_OPTS_ALLOW_FILE_OVERWRITE_DIR", allowFileOverwriteDir);
    request.setExtraOptionsList(builder.build());

    // With overwrite the flag is CREATE combined with OVERWRITE; without it only CREATE is set.
    if (overwrite) {
      request.setFlag(JdoDefines.JDO_OPEN_FLAG_CREATE | JdoDefines.JDO_OPEN_FLAG_OVERWRITE);
    } else {
      request.setFlag(JdoDefines.JDO_OPEN_FLAG_CREATE);
    }

    JindoNativeWriter jindoNativeWriter = new JindoNativeWriter();
    try (JdoCreateFileRequestEncoder encoder = new JdoCreateFileRequestEncoder(request)) {
      ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
      // get() blocks until the native create finishes; on success the writer passed in here is the
      // one returned.
      coreContext.nativeSystem.createFile(byteBuffer, jindoNativeWriter).get();
    } catch (JdoException ex) {
      // Error code 4111 becomes FileAlreadyExistsException, 4129 becomes a RemoteException
      // carrying the JindoAlreadyBeingCreatedException class name, and any other code is wrapped
      // in a plain IOException.
      if (ex.getErrorCode() == 4111) {
        throw new FileAlreadyExistsException(ex.getErrorMsg());
      } else if (ex.getErrorCode() == 4129) {
        throw new RemoteException(JindoAlreadyBeingCreatedException.class.getName(), ex.getErrorMsg());
      }
      throw new IOException(ex);
    }
    return jindoNativeWriter;
  }

  @Override
  protected void logStats() {
    // Only the path and the elapsed time from stopWatch are real values here.
    FsStats.logStats(
        "create",
        qualifiedPath,
        // java native create api will not return inode
        null,
        // java native create api will not return file id
        0L,
        null,
        stopWatch.now(),
        "4.6.1");
  }
}
