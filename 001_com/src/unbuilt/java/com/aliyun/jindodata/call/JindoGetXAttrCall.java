/*
 * Reads one extended attribute of a path. The attribute name and qualified path go to the native
 * getXAttr call, and the decoded string value is turned into bytes with JindoUtils.string2Bytes.
 * Encoding, the native call and decoding run in nested try-with-resources, so both coders are
 * closed. Unlike its sibling calls, execute does no empty-path check before building the request.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetXattrReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetXattrRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoGetXAttrCall extends JindoApiCall {
  private Path path;
  private String name;

  public JindoGetXAttrCall(JindoCoreContext coreContext, Path path, String name) {
    super(coreContext);
    this.path = qualifyPath(path);
    // The name is stored and sent exactly as given, and nothing here checks it.
    this.name = name;
  }

  public byte[] execute() throws IOException {
    // build request
    JdoGetXattrRequest request = new JdoGetXattrRequest();
    request.setPath(JindoUtils.getRequestPath(path));
    request.setXAttrName(name);
    JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
    request.setExtraOptionsList(extraOptionsBuilder.build());
    // encode request
    try (JdoGetXattrRequestEncoder encoder =
            new JdoGetXattrRequestEncoder(request)) {
      ByteBuffer encodeBuffer = encoder.encode().getEncodeBuffer();
      // call jni
      JdoNativeResult nativeResult = coreContext.nativeSystem.getXAttr(encodeBuffer);
      // decode result
      try (JdoGetXattrReplyDecoder decoder =
                   new JdoGetXattrReplyDecoder(nativeResult)) {
        JdoGetXattrReply reply = decoder.decode();
        // The reply carries the value as a string, so it is converted to bytes for the caller.
        return JindoUtils.string2Bytes(reply.getXAttrValue());
      } catch (JdoException e) {
        // Native errors are wrapped, with the original as the cause, so only IOException leaves
        // execute.
        throw new IOException(e);
      }
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats("getXAttr", path, null, 0L, null, stopWatch.now(), "4.6.1");
  }
}
