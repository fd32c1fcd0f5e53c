/*
 * Fetches a file's status through the shared JindoCommonApis.getFileStatus helper rather than
 * encoding the request here. It then converts the result and passes it through
 * qualifyStatusResult. The lsExtended flag given at construction reaches the native side as the
 * JDO_GET_FILE_STATUS_OPTS_IS_EXTENDED extra option. Unlike the link-status call, every
 * JdoException is wrapped as a plain IOException, including a missing path.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.JindoCommonApis;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusRequest;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

public class JindoGetFileStatusCall extends JindoApiCall {
  private Path path;
  private boolean lsExtended;

  public JindoGetFileStatusCall(
      JindoCoreContext coreContext, Path path, boolean lsExtended) {
    super(coreContext);
    this.path = qualifyPath(path);
    this.lsExtended = lsExtended;
  }

  public JindoHadoopFileStatus execute() throws IOException {
    // build request
    String pathStr = JindoUtils.getRequestPath(path);
    // This empty-path guard runs on the converted request path, so it fails before any request or
    // option is built.
    if (StringUtils.isEmpty(pathStr)) {
      throw new IllegalArgumentException("Input parameter is not correct");
    }
    JdoGetFileStatusRequest request = new JdoGetFileStatusRequest();
    request.setPath(pathStr);
    JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
    // The flag is added on top of the per-path options. It must be added before build(), because
    // the built list is what the request carries.
    extraOptionsBuilder.addExtraOption(
        "JDO_GET_FILE_STATUS_OPTS_IS_EXTENDED", lsExtended);
    request.setExtraOptionsList(extraOptionsBuilder.build());

    try {
      JdoFileStatusResult fileStatusResult = JindoCommonApis.getFileStatus(
              coreContext.nativeSystem, request
      );
      JindoHadoopFileStatus status = JindoUtils.convertToFs(
              fileStatusResult, coreContext);
      return qualifyStatusResult(status);
    } catch (JdoException e) {
        throw new IOException(e);
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats("getFileStatus", path, null, 0L, null, stopWatch.now(), "4.6.1");
  }
}
