/*
 * Opens an existing file for appending and wraps it as a Hadoop FSDataOutputStream. append()
 * builds a WriteContext whose native writer comes from initNativeWriter. That method sends an
 * encoded append request, tagged with a fresh UUID, to nativeSystem.appendFile and stores the
 * start position from the reply. The JindoOutputStream is registered with the file-system
 * reference as a file being written, and its reported position starts at that offset. Selected
 * native error codes are mapped to Hadoop exception types.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.Version;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoAppendFileReply;
import com.aliyun.jindodata.api.spec.protos.JdoAppendFileRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoAppendFileReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoAppendFileRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.common.JindoOutputStream;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.context.WriteContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.jnative.JindoNativeWriter;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.UUID;

import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileAlreadyExistsException;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.ipc.RemoteException;
import org.apache.hadoop.util.Progressable;

public class JindoAppendCall extends JindoApiCall {

  protected Path path;
  protected Path qualifiedPath;
  protected int bufferSize;
  protected Progressable progress;

  public JindoAppendCall(JindoCoreContext coreContext, Path f, int bufferSize, Progressable progress) {
    super(coreContext);
    this.path = f;
    this.bufferSize = bufferSize;
    this.progress = progress;

    // The qualified form is computed once and used for the request, the write context and the
    // stats; the unqualified f stays in path.
    qualifiedPath = qualifyPath(f);
  }

  public FSDataOutputStream append() throws IOException {
    JindoOutputStream fopen = new JindoOutputStream(initWriterContext());
    // A negative start position means no valid append offset was returned; the stream is closed
    // before throwing, so the native writer is not left open.
    if (fopen.getStartPos() < 0) {
      long startPos = fopen.getStartPos();
      fopen.close();
      throw new IOException("Failed to get append start pos : " + startPos);
    }
    // Registration happens only after the start-position check has passed.
    coreContext.fsRef.putFileBeingWritten(fopen);
    // The third argument starts the stream's position at the append offset; for example, appending
    // to a 100-byte file reports position 100.
    return new FSDataOutputStream(fopen, coreContext.statistics, fopen.getStartPos());
  }

  @Override
  protected void logStats() {
    FsStats.logStats(
        "append",
        qualifiedPath,
        null,
        0,
        null,
        stopWatch.now(),
        Version.jindodata_version,
        traceID);
  }

  private WriteContext initWriterContext() throws IOException {
    // The same UUID goes on the write context and, as an extra option, into the native append
    // request, which ties the two together.
    final String uuid = UUID.randomUUID().toString();
    WriteContext writeContext = new WriteContext();
    writeContext.uuid = uuid;
    writeContext.coreContextRef = coreContext;
    writeContext.nativeWriter = initNativeWriter(uuid);
    writeContext.path = qualifiedPath;
    writeContext.conf = coreContext.conf;
    writeContext.bufferSize = coreContext.writeBufferSize;
    // Whether flushing is enabled comes from a native capability query for this path.
    writeContext.flushEnabled = isFlushEnabled(qualifiedPath);
    return writeContext;
  }
  protected JindoNativeWriter initNativeWriter(String uuid) throws IOException {

    String requestPath = JindoUtils.getRequestPath(qualifiedPath);
    if (StringUtils.isEmpty(requestPath)) {
      throw new IllegalArgumentException("Input parameter is not correct");
    }
    JdoAppendFileRequest request = new JdoAppendFileRequest();
    request.setPath(requestPath);
    JdoExtraOptionsBuilder builder = this.coreContext.getExtraOptionsBuilder(qualifiedPath)
        .addExtraOption("JDO_OPEN_OPTS_READ_WRITE_UUID", uuid);
    request.setExtraOptionsList(builder.build());
    JindoNativeWriter writer = new JindoNativeWriter();
    // The writer is closed in finally on every failure path, including a failure while decoding;
    // the flag is cleared only after the reply has been decoded.
    boolean close = true;
    try (JdoAppendFileRequestEncoder requestEncoder = new JdoAppendFileRequestEncoder(request)) {
      ByteBuffer encodeBuffer = requestEncoder.encode().getEncodeBuffer();
      JdoNativeResult nativeResult = coreContext.nativeSystem.appendFile(encodeBuffer, writer);
      recordTraceID(nativeResult);
      writer.setTraceId(traceID);
      try (JdoAppendFileReplyDecoder replyDecoder = new JdoAppendFileReplyDecoder(nativeResult)) {
        JdoAppendFileReply reply = replyDecoder.decode();
        // The reply position becomes the start position that append() checks and passes to the
        // output stream.
        writer.setStartPos(reply.getPosition());
      }
      // return writer without closing it. close writer on finally
      close = false;
      return writer;
    } catch (JdoException e) {
      // Code 4111 becomes FileAlreadyExistsException, and 4129 becomes a RemoteException that
      // names the HDFS AlreadyBeingCreatedException class; any other code is wrapped in an
      // IOException.
      if (e.getErrorCode() == 4111) {
        throw new FileAlreadyExistsException(e.getErrorMsg());
      } else if (e.getErrorCode() == 4129) {
        throw new RemoteException("org.apache.hadoop.hdfs.protocol.AlreadyBeingCreatedException", e.getErrorMsg());
      } else {
        throw new IOException(e);
      }
    } finally {
      if (close) {
        writer.close();
      }
    }
  }
}
