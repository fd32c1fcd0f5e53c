/*
 * Resolves a link target. It sends the qualified path and its extra options to the native
 * getLinkTarget call and wraps the decoded target string in a Hadoop Path. execute encodes the
 * request, calls the native side and decodes the reply in nested try-with-resources, so the
 * encoder and decoder are closed on return or on exception. The returned Path is built straight
 * from the reply, without the qualification applied to the input path.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetLinkTargetReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetLinkTargetRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetLinkTargetReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetLinkTargetRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoGetLinkTargetCall extends JindoApiCall {
  private Path path;

  public JindoGetLinkTargetCall(JindoCoreContext coreContext, Path path) {
    super(coreContext);
    this.path = qualifyPath(path);
  }

  public Path execute() throws IOException {
    // build request
    if (StringUtils.isEmpty(path.toString())) {
      throw new IllegalArgumentException("Input parameter is not correct");
    }
    JdoGetLinkTargetRequest request = new JdoGetLinkTargetRequest();
    request.setPath(JindoUtils.getRequestPath(path));
    JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
    request.setExtraOptionsList(extraOptionsBuilder.build());
    // encode request
    try (JdoGetLinkTargetRequestEncoder encoder = new JdoGetLinkTargetRequestEncoder(request)) {
      ByteBuffer encodeBuffer = encoder.encode().getEncodeBuffer();
      // call jni
      JdoNativeResult nativeResult = coreContext.nativeSystem.getLinkTarget(encodeBuffer);
      // decode result
      try (JdoGetLinkTargetReplyDecoder decoder =
          new JdoGetLinkTargetReplyDecoder(nativeResult)) {
        JdoGetLinkTargetReply reply = decoder.decode();
        return new Path(reply.getTargetPath());
      } catch (JdoException e) {
        // The decode failure is wrapped, with the original as the cause, so callers only see
        // IOException.
        throw new IOException(e);
      }
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats("getLinkTarget", path, null, 0L, null, stopWatch.now(), "4.6.1");
  }

}
