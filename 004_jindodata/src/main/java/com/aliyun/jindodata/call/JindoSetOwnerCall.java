/*
 * Sends a set-owner request for one path to the native file system. execute() rejects an empty
 * path, fills the request with the path, the two names, recursive off and the path's extra
 * options, encodes it and reads the native result. A JdoException from encoding or the native call
 * comes back as an IOException, and logStats reports the call as setOwner.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoSetOwnerRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoSetOwnerRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

/**
 * Sets the owner and group of one path, not recursively. A null user or group is sent as absent,
 * which leaves that part unchanged, as FileSystem.setOwner allows.
 */
public class JindoSetOwnerCall extends JindoApiCall {

  private Path path;
  private String username;
  private String groupName;

  public JindoSetOwnerCall(JindoCoreContext coreContext, Path path, String username, String groupName) {
    super(coreContext);
    this.path = qualifyPath(path);
    this.username = username;
    this.groupName = groupName;
  }

  public void execute() throws IOException {
    if (StringUtils.isEmpty(path.toString())) {
      throw new IllegalArgumentException("Input parameter is not correct");
    }

    JdoSetOwnerRequest request = new JdoSetOwnerRequest();
    request.setPath(JindoUtils.getRequestPath(path));
    request.setUsername(username);
    request.setGroupName(groupName);
    // Recursive is forced off whatever kind of path this is, so this call never asks for a subtree
    // change.
    request.setRecursive(false);
    // Extra options are looked up per path from the core context before encoding.
    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
    request.setExtraOptionsList(builder.build());

    try (JdoSetOwnerRequestEncoder encoder = new JdoSetOwnerRequestEncoder(request)) {
      ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
      JdoNativeResult nativeResult = coreContext.nativeSystem.setOwner(requestBuffer);
      // Recorded before get() so the trace ID is available to logStats whether or not the native
      // call failed.
      recordTraceID(nativeResult);
      nativeResult.get();
    } catch (JdoException e) {
      throw new IOException(e);
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats("setOwner", path, null, 0, null, stopWatch.now(), "6.10.9-nextarch", traceID);
  }
}
