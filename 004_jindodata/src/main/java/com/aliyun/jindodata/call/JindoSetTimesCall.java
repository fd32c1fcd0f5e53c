/*
 * Sends a set-times request for one path through the native file system. execute() checks the
 * path, copies both times and the path's extra options into the request, encodes it, calls the
 * native setTimes and surfaces a JdoException as an IOException. logStats then reports setTimes
 * with the elapsed stopwatch time and the recorded trace ID.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoSetTimesRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoSetTimesRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

/**
 * Sets the modification and access times of one path. As in FileSystem.setTimes, -1 for either
 * time means that time is not changed; the value is passed on as it is.
 */
public class JindoSetTimesCall extends JindoApiCall {

  private Path path;
  private long mtime;
  private long atime;

  /**
   * The argument order is mtime then atime, the same as FileSystem.setTimes, so a caller passing
   * them through must not swap them.
   */
  public JindoSetTimesCall(JindoCoreContext coreContext, Path path, long mtime, long atime) {
    super(coreContext);
    this.path = qualifyPath(path);
    this.mtime = mtime;
    this.atime = atime;
  }

  public void execute() throws IOException {
    if (StringUtils.isEmpty(path.toString())) {
      throw new IllegalArgumentException("Input parameter is not correct");
    }

    JdoSetTimesRequest request = new JdoSetTimesRequest();
    request.setPath(JindoUtils.getRequestPath(path));
    request.setMtime(mtime);
    request.setAtime(atime);
    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
    request.setExtraOptionsList(builder.build());

    try (JdoSetTimesRequestEncoder encoder = new JdoSetTimesRequestEncoder(request)) {
      ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
      JdoNativeResult nativeResult = coreContext.nativeSystem.setTimes(requestBuffer);
      recordTraceID(nativeResult);
      // The result's value is not used here; get() is called so that a native error surfaces as a
      // JdoException.
      nativeResult.get();
    } catch (JdoException e) {
      throw new IOException(e);
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats("setTimes", path, null, 0, null, stopWatch.now(), "6.10.9-nextarch", traceID);
  }
}
