/*
 * Asks the native layer to drop the ACL of one path. The constructor qualifies the path. execute()
 * rejects an empty path string and builds a request holding only the request path and that path's
 * extra options. It encodes the request, hands the buffer to the native removeAcl call, and turns
 * any JdoException into an IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileRemoveAclRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFileRemoveAclRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoRemoveAclCall extends JindoApiCall {

  private Path path;

  public JindoRemoveAclCall(JindoCoreContext coreContext, Path path) {
    super(coreContext);
    this.path = qualifyPath(path);
  }

  public void execute() throws IOException {
    if (StringUtils.isEmpty(path.toString())) {
      throw new IllegalArgumentException("Input parameter is not correct");
    }

    JdoFileRemoveAclRequest request = new JdoFileRemoveAclRequest();
    request.setPath(JindoUtils.getRequestPath(path));
    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
    request.setExtraOptionsList(builder.build());

    try (JdoFileRemoveAclRequestEncoder encoder = new JdoFileRemoveAclRequestEncoder(request)) {
      ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
      JdoNativeResult nativeResult = coreContext.nativeSystem.removeAcl(requestBuffer);
      // Recorded before get() so the trace ID reaches logStats even if get() throws.
      recordTraceID(nativeResult);
      nativeResult.get();
    } catch (JdoException e) {
      throw new IOException(e);
    }
  }

  @Override
  protected void logStats() {
    // Logs the elapsed stopwatch time and the trace ID under the removeAcl name, with zero in the
    // size position for this call.
    FsStats.logStats("removeAcl", path, null, 0, null, stopWatch.now(), "6.10.9-nextarch", traceID);
  }
}
