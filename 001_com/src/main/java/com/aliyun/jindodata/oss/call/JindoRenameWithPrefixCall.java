/*
 * Sends one rename request to the native layer with an extra option that marks it as a prefix
 * move, and returns the native side's success flag. The constructor only stores the two paths.
 * rename() qualifies them, encodes a request, passes the buffer to coreContext.nativeSystem.rename
 * and decodes the reply. logStats reports the elapsed time against the same stored, unqualified
 * paths.
 */
package com.aliyun.jindodata.oss.call;

import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathReply;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenamePathReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenamePathRequestEncoder;
import com.aliyun.jindodata.call.JindoApiCall;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoRenameWithPrefixCall extends JindoApiCall {
  static final Logger LOG = LoggerFactory.getLogger(JindoAtomicRenameCall.class);

  private Path srcPath = null;
  private Path dstPath = null;

  public JindoRenameWithPrefixCall(JindoCoreContext coreContext, Path srcPath, Path dstPath) {
    super(coreContext);
    this.srcPath = srcPath;
    this.dstPath = dstPath;
  }

  public boolean rename() throws IOException {

    // Qualification happens on each rename() call, not in the constructor, so it uses the context
    // as it is at that moment.
    Path qualifiedSrcPath = qualifyPath(srcPath);
    Path qualifiedDstPath = qualifyPath(dstPath);

    JdoRenamePathRequest requestProto = new JdoRenamePathRequest();
    requestProto.setSrcPath(JindoUtils.getRequestPath(qualifiedSrcPath));
    requestProto.setDstPath(JindoUtils.getRequestPath(qualifiedDstPath));
    JdoExtraOptionsBuilder builder = new JdoExtraOptionsBuilder(qualifiedSrcPath.toString(), qualifiedDstPath.toString());
    // This flag is the only difference from a plain path rename request. The builder also receives
    // both qualified path strings.
    builder.addExtraOption("JDO_RENAME_OPTS_IS_PREFIX_MOVE", true);
    requestProto.setExtraOptionsList(builder.build());

    // The reply decoder is nested inside the encoder's try-with-resources, so both are closed
    // after the native call finishes, the decoder first.
    try(JdoRenamePathRequestEncoder requestEncoder = new JdoRenamePathRequestEncoder(requestProto)) {
      ByteBuffer buffer = requestEncoder.encode().getEncodeBuffer();
      JdoNativeResult nativeResult = coreContext.nativeSystem.rename(buffer);
      try (JdoRenamePathReplyDecoder renamePathReplyDecoder = new JdoRenamePathReplyDecoder(nativeResult)) {
        JdoRenamePathReply reply = renamePathReplyDecoder.decode();
        return Boolean.valueOf(reply.getRet());
      }
    } catch (Exception e) {
      throw new IOException("Rename failed", e);
    }
  }

  @Override
  protected void logStats() {
    // The byte count is zero and the null argument is fixed, because a rename moves no data
    // through this call.
    FsStats.logStats("renameWithPrefixLink", srcPath, dstPath,
        0L, null, stopWatch.now(), "4.6.1");
  }
}
