/*
 * Fetches a path's ACL status from the native file system and converts the decoded reply into a
 * Hadoop AclStatus. The request is encoded and sent synchronously, and the reply decoder and the
 * encoder are both closed before the result leaves the method.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileGetAclStatusReply;
import com.aliyun.jindodata.api.spec.protos.JdoFileGetAclStatusRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFileGetAclStatusReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFileGetAclStatusRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.AclStatus;

/**
 * get file acl
 * input:
 *     path
 * return:
 *     AclStatus
 */
public class JindoGetAclCall extends JindoApiCall {
  private Path path;
  public JindoGetAclCall(JindoCoreContext impl, Path path) {
    super(impl);
    // The path is qualified once here and used for the request, the extra options and logStats.
    this.path = qualifyPath(path);
  }

  public AclStatus execute() throws IOException {
    if (StringUtils.isEmpty(path.toString())) {
      throw new IllegalArgumentException("Input parameter is not correct");
    }

    JdoFileGetAclStatusRequest jdoFileGetAclStatusRequest = new JdoFileGetAclStatusRequest();
    jdoFileGetAclStatusRequest.setPath(JindoUtils.getRequestPath(path));
    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
    jdoFileGetAclStatusRequest.setExtraOptionsList(builder.build());

    try (JdoFileGetAclStatusRequestEncoder encoder =
             new JdoFileGetAclStatusRequestEncoder(jdoFileGetAclStatusRequest)) {
      ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
      // Unlike the create and symlink calls, getAclStatus returns its result directly, with no
      // get().
      JdoNativeResult re = coreContext.nativeSystem.getAclStatus(byteBuffer);
      try (JdoFileGetAclStatusReplyDecoder decoder =
               new JdoFileGetAclStatusReplyDecoder(re)) {
        JdoFileGetAclStatusReply reply = decoder.decode();
        return JindoUtils.convertToAclStatus(reply);
      } catch (NullPointerException ex) {
        throw new IOException(ex);
      } catch (JdoException e) {
        throw new IOException(e);
      }
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats(
        "getAclStatus",
        path,
        null,
        0L,
        null,
        stopWatch.now(),
        "4.6.1");
  }
}
