/*
 * Creates a directory through JindoCommonApis.mkdir and turns two native error codes into the
 * matching Hadoop exceptions. execute builds a JdoMkdirRequest from the qualified path, the
 * permission bits packed as a short, the createParent flag and the path's extra options. The trace
 * ID is read back from the request in a finally block, so it is captured whether the call succeeds
 * or fails, and logStats reports it.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.JindoCommonApis;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoMkdirRequest;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import org.apache.hadoop.fs.FileAlreadyExistsException;

import org.apache.hadoop.fs.ParentNotDirectoryException;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;

public class JindoMkdirCall extends JindoApiCall {

  protected Path path;
  protected FsPermission fsPermission;
  protected boolean createParent;

  /**
   * Convenience form that always sets createParent to true.
   */
  public JindoMkdirCall(JindoCoreContext coreContext, Path f, FsPermission permission) {
    this(coreContext, f, permission, true);
  }

  public JindoMkdirCall(JindoCoreContext coreContext, Path f,
                        FsPermission permission, boolean createParent) {
    super(coreContext);
    this.path = qualifyPath(f);
    this.fsPermission = permission;
    this.createParent = createParent;
  }

  public boolean execute() throws IOException {
    String requestPath = JindoUtils.getRequestPath(path);
    // Rejected as IllegalArgumentException before any request is built.
    if (StringUtils.isEmpty(requestPath)) {
      throw new IllegalArgumentException(
              "Input parameter is not correct");
    }
    JdoMkdirRequest request = new JdoMkdirRequest();

    request.setPath(requestPath);
    // fsPermission must not be null here; toShort packs the mode bits into the short the request
    // carries.
    request.setPermission(fsPermission.toShort());
    request.setCreateParent(createParent);
    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
    request.setExtraOptionsList(builder.build());

    try {
      return JindoCommonApis.mkdir(coreContext.nativeSystem, request);
    } catch (JdoException e) {
      // 4111: file already exists, 4110: parent is a file
      if(e.getErrorCode() == 4111){
        throw new FileAlreadyExistsException(e.getErrorMsg());
      } else if(e.getErrorCode() == 4110){
        throw new ParentNotDirectoryException(e.getErrorMsg());
      } else
        throw new IOException(e);
    } finally {
      // The trace ID is taken from the request object rather than from a native result, because
      // mkdir returns only a boolean.
      traceID = request.getTraceID();
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats("mkdir", path, null, 0, null,
                  stopWatch.now(), "6.10.9-nextarch", traceID);
  }
}
