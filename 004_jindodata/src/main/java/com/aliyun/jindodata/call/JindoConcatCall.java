/*
 * Joins source files into a target path through the native concatFile call. The constructor turns
 * the target and each source into a qualified request-path string ahead of time and keeps the
 * sources in their given order. execute builds the request with extra options for the target,
 * sends it, records the trace id and returns true once the result reports no error. logStats
 * reports under the name concat, using the request-path string of the target.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.Version;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoConcatFileRequest;
import com.aliyun.jindodata.api.spec.protos.JdoConcatSrc;
import com.aliyun.jindodata.api.spec.protos.JdoConcatSrcList;
import com.aliyun.jindodata.api.spec.protos.coder.JdoConcatFileRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoConcatCall extends JindoApiCall {

  private String path;
  private JdoConcatSrc[] sources;

  public JindoConcatCall(JindoCoreContext coreContext, Path path, Path[] sources) {
    super(coreContext);
    this.path = JindoUtils.getRequestPath(qualifyPath(path));
    // The array has the same length and order as the input, so the order of the sources is passed
    // through unchanged.
    this.sources = new JdoConcatSrc[sources.length];
    for (int i = 0; i < sources.length; i++) {
      JdoConcatSrc src = new JdoConcatSrc();
      String srcString = JindoUtils.getRequestPath(qualifyPath(sources[i]));
      src.setPath(srcString);
      this.sources[i] = src;
    }
  }

  public boolean execute() throws IOException {
    // Only the target is checked here; the constructor has already converted the sources without
    // any check.
    if (StringUtils.isEmpty(path)) {
      throw new IllegalArgumentException("Input parameter is not correct");
    }
    JdoConcatFileRequest request = new JdoConcatFileRequest();
    request.setPath(path);
    JdoConcatSrcList srcList = new JdoConcatSrcList();
    srcList.setConcatSources(sources);
    request.setSources(srcList);

    // Extra options are looked up by building a Path again from the request-path string.
    JdoExtraOptionsBuilder builder = this.coreContext.getExtraOptionsBuilder(new Path(path));
    request.setExtraOptionsList(builder.build());
    try (JdoConcatFileRequestEncoder encoder = new JdoConcatFileRequestEncoder(request)) {
      ByteBuffer encodeBuffer = encoder.encode().getEncodeBuffer();
      JdoNativeResult nativeResult = coreContext.nativeSystem.concatFile(encodeBuffer);
      recordTraceID(nativeResult);
      // get() is called only so that a native failure is raised as a JdoException; its value is
      // discarded.
      nativeResult.get();
      return true;
    } catch (JdoException e) {
      throw new IOException(e);
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats(
        "concat",
        path,
        null,
        0,
        null,
        stopWatch.now(),
        Version.jindodata_version,
        traceID);
  }
}
