/*
 * Opens a file for reading. A native open request is built from the qualified path, the caller's
 * buffer size and the path's extra options, then encoded and sent to the native file system, which
 * fills in a JindoNativeReader. That reader, the file length it reports and the read settings from
 * the core context go into a ReadContext. The ReadContext backs a JindoInputStream, which is
 * returned wrapped in a Hadoop FSDataInputStream.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoOpenFileRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoOpenFileRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.common.JindoInputStream;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.context.ReadContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.jnative.JindoNativeReader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.util.Progressable;

public class JindoOpenCall extends JindoApiCall {

  protected Path qualifiedPath;
  protected FsPermission permission;
  protected boolean overwrite;
  protected int bufferSize;
  protected short replication;
  protected long blockSize;
  protected Progressable progress;

  public JindoOpenCall(JindoCoreContext coreContext, Path f, int bufferSize) {
    super(coreContext);
    this.bufferSize = bufferSize;
    // The path is qualified once here, so the open request and the stats log use the same path.
    qualifiedPath = qualifyPath(f);
  }

  public FSDataInputStream open() throws IOException {
    JindoInputStream inputStream = new JindoInputStream(initReaderContext());
    return new FSDataInputStream(inputStream);
  }

  /**
   * The stream's buffer size comes from coreContext.readBufferSize, not from the constructor's
   * bufferSize, which only goes into the native open request.
   */
  private ReadContext initReaderContext() throws IOException {
    ReadContext context = new ReadContext();
    context.nativeReader = this.initNativeReader();
    context.path = qualifiedPath;
    context.conf = this.coreContext.conf;
    context.stats = this.coreContext.statistics;
    context.bufferSize = this.coreContext.readBufferSize;
    context.maxPositionBufferSize = this.coreContext.maxPositionBufferSize;
    context.enableLogTimer = this.coreContext.enableLogTimer;
    try {
      context.fileSize = context.nativeReader.getFileLength();
    } catch (Throwable e) {
      // If getFileLength fails, the native reader is closed before the error is rethrown, because
      // the caller never receives the context and could not close the reader.
      context.nativeReader.close();
      throw e;
    }
    // totalBuffers is the ceiling of fileSize / bufferSize. For a 10-byte file and 4-byte buffers,
    // bufferNum is 2 and the remainder of 2 adds one, giving 3; a 0-byte file gives 0.
    int bufferNum = (int)(context.fileSize / context.bufferSize);
    context.totalBuffers = context.fileSize % context.bufferSize == 0 ? bufferNum : bufferNum + 1;
    return context;
  }

  private JindoNativeReader initNativeReader() throws IOException {
    JdoOpenFileRequest request = new JdoOpenFileRequest();
    String requestPath = JindoUtils.getRequestPath(qualifiedPath);
    request.setPath(requestPath);
    request.setBufferSize(bufferSize);
    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(qualifiedPath);
    request.setExtraOptionsList(builder.build());

    // The reader starts empty and the native openFile call fills it in; get() is called on that
    // call's result before the reader is returned.
    JindoNativeReader reader = new JindoNativeReader();
    try (JdoOpenFileRequestEncoder encoder = new JdoOpenFileRequestEncoder(request)) {
      ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
      coreContext.nativeSystem.openFile(requestBuffer, reader).get();
    } catch (JdoException e) {
      // Error code 4119 is turned into FileNotFoundException, and every other JdoException is
      // wrapped in IOException.
      if (e.getErrorCode() == 4119) {
        throw new FileNotFoundException(e.getErrorMsg());
      } else {
        throw new IOException(e);
      }
    }

    return reader;
  }

  @Override
  protected void logStats() {
    FsStats.logStats("open", qualifiedPath, null, 0, null, stopWatch.now(), "4.6.1");
  }
}
