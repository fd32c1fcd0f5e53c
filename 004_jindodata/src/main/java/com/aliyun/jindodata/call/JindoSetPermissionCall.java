/*
 * Sends a set-permission request for one path through the native file system. execute() checks the
 * path, builds the request with the permission short, recursive off and the path's extra options,
 * encodes it in an encoder closed after use and calls the native setPermission. A JdoException is
 * rethrown wrapped in an IOException, and logStats reports the call as setPermission.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoSetPermissionRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoSetPermissionRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

/**
 * Sets the permission bits (FsPermission.toShort()) of one path, not recursively.
 */
public class JindoSetPermissionCall extends JindoApiCall {

  private Path path;
  private short permission;

  public JindoSetPermissionCall(JindoCoreContext coreContext, Path path, short permission) {
    super(coreContext);
    this.path = qualifyPath(path);
    this.permission = permission;
  }

  public void execute() throws IOException {
    if (StringUtils.isEmpty(path.toString())) {
      throw new IllegalArgumentException("Input parameter is not correct");
    }

    JdoSetPermissionRequest request = new JdoSetPermissionRequest();
    request.setPath(JindoUtils.getRequestPath(path));
    // The short is passed through unchanged; for example rwxr-xr-x is octal 0755, which is 493.
    request.setPermission(permission);
    request.setRecursive(false);
    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
    request.setExtraOptionsList(builder.build());

    try (JdoSetPermissionRequestEncoder encoder = new JdoSetPermissionRequestEncoder(request)) {
      ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
      JdoNativeResult nativeResult = coreContext.nativeSystem.setPermission(requestBuffer);
      // Done before get(), which throws on a native error, so logStats still gets this call's
      // trace ID.
      recordTraceID(nativeResult);
      nativeResult.get();
    } catch (JdoException e) {
      throw new IOException(e);
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats("setPermission", path, null, 0, null, stopWatch.now(), "6.10.9-nextarch", traceID);
  }
}
