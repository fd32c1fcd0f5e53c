/*
 * Asks the native file system whether a path grants a given access mode. The constructor qualifies
 * the path once, so the request and the stats both use the same absolute path. checkPermission
 * encodes a request, passes it to nativeSystem.checkPermission, records the trace id and decodes
 * the boolean reply. logStats reports the elapsed time and trace id under the name
 * checkPermission, using the stopWatch that the base class start() creates.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.Version;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoCheckPermissionReply;
import com.aliyun.jindodata.api.spec.protos.JdoCheckPermissionRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCheckPermissionReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCheckPermissionRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsAction;

public class JindoCheckPermissionCall extends JindoApiCall {

  private Path path;
  private FsAction mode;

  public JindoCheckPermissionCall(JindoCoreContext coreContext, Path path, FsAction mode) {
    super(coreContext);
    this.path = qualifyPath(path);
    this.mode = mode;
  }

  public boolean checkPermission() throws IOException {
    // Guards against a path whose string form is empty before any native work is done.
    if (StringUtils.isEmpty(path.toString())) {
      throw new IllegalArgumentException("Input parameter is not correct");
    }

    JdoCheckPermissionRequest request = new JdoCheckPermissionRequest();
    request.setPath(JindoUtils.getRequestPath(path));
    // Sends the FsAction ordinal, whose order matches the rwx bits: for example, READ_WRITE has
    // ordinal 6, which is binary 110.
    request.setAccess((short)mode.ordinal());

    try (JdoCheckPermissionRequestEncoder encoder = new JdoCheckPermissionRequestEncoder(request)) {
      ByteBuffer encodeBuffer = encoder.encode().getEncodeBuffer();
      JdoNativeResult nativeResult = coreContext.nativeSystem.checkPermission(encodeBuffer);
      // The trace id is stored before decoding, so logStats can report it even when decoding
      // fails.
      recordTraceID(nativeResult);
      try (JdoCheckPermissionReplyDecoder replyDecoder = new JdoCheckPermissionReplyDecoder(nativeResult)) {
        JdoCheckPermissionReply reply = replyDecoder.decode();
        // The decoded flag is boxed and then unboxed back to the primitive return type.
        return Boolean.valueOf(reply.getRet());
      } catch (JdoException e) {
        // A decode failure reaches the caller as an IOException that wraps the JdoException.
        throw new IOException(e);
      }
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats(
        "checkPermission",
        path,
        null,
        0,
        null,
        stopWatch.now(),
        Version.jindodata_version,
        traceID);
  }
}
