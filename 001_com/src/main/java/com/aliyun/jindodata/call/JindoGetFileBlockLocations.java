/*
 * Finds the block locations that cover a byte range of a file. It sends the path, start, length
 * and per-path extra options to the native file system and converts the decoded block list into
 * Hadoop BlockLocation objects. The constructor only stores its arguments. execute builds the
 * request, encodes it into a buffer, makes the native call and decodes the reply.
 * try-with-resources closes both the encoder and the decoder once the result exists. logStats
 * reports the operation name and the elapsed stopwatch time for the file's path.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileBlockLocationsReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileBlockLocationsRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileBlockLocationsReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileBlockLocationsRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JindoUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.BlockLocation;
import org.apache.hadoop.fs.FileStatus;

public class JindoGetFileBlockLocations extends JindoApiCall {
  private FileStatus file;
  private long start;
  private long len;

  public JindoGetFileBlockLocations(
      JindoCoreContext coreContext, FileStatus file, long start, long len) {
    super(coreContext);
    this.file = file;
    this.start = start;
    this.len = len;
  }

  public BlockLocation[] execute() throws IOException {
    // build request
    JdoGetFileBlockLocationsRequest request = new JdoGetFileBlockLocationsRequest();
    // The path is sent in the form getRequestPath produces. The extra options are built for the
    // same Hadoop path, so both describe one target.
    request.setPath(JindoUtils.getRequestPath(file.getPath()));
    request.setLen(len);
    request.setStart(start);
    request.setExtraOptionsList(coreContext.getExtraOptionsBuilder(file.getPath()).build());
    // encode request
    try (JdoGetFileBlockLocationsRequestEncoder encoder =
        new JdoGetFileBlockLocationsRequestEncoder(request)) {
      ByteBuffer encodeBuffer = encoder.encode().getEncodeBuffer();
      // call jni
      JdoNativeResult nativeResult = coreContext.nativeSystem.getFileBlockLocations(encodeBuffer);
      // decode result
      try (JdoGetFileBlockLocationsReplyDecoder decoder =
          new JdoGetFileBlockLocationsReplyDecoder(nativeResult)) {
        JdoGetFileBlockLocationsReply reply = decoder.decode();
        // The length comes from the FileStatus the caller passed in, not from the reply. A stale
        // status therefore feeds its own length into the conversion.
        return JindoUtils.convertToBlockLocations(reply.getBlockList(), file.getLen());
      } catch (NullPointerException npe) {
        // A null hit while reading the reply yields no locations.
        return null;
      } catch (JdoException e) {
        // A native JdoException is wrapped, with the original as its cause, so callers only ever
        // see the IOException that execute declares.
        throw new IOException(e);
      }
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats("getFileBlockLocation", file.getPath(), null, 0L, null, stopWatch.now(), "4.6.1");
  }
}
