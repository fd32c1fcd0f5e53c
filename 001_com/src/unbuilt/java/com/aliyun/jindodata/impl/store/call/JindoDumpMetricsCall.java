/*
 * Asks the native system to dump its metrics and returns the result as a string. The dumper and
 * result type bytes are passed through unchanged. A native failure surfaces as an IOException that
 * keeps the original exception as its cause.
 */
package com.aliyun.jindodata.impl.store.call;

import com.aliyun.jindodata.api.JindoCommonApis;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoDumpMetricsRequest;
import com.aliyun.jindodata.call.JindoApiCall;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;

import java.io.IOException;

public class JindoDumpMetricsCall extends JindoApiCall {
  private final byte dumperType;
  private final byte resultType;

  public JindoDumpMetricsCall(JindoCoreContext context, byte dumperType, byte resultType) {
    super(context);
    this.dumperType = dumperType;
    this.resultType = resultType;
  }

  public String execute() throws IOException {
    JdoDumpMetricsRequest request = new JdoDumpMetricsRequest();
    request.setDumperType(dumperType);
    request.setResultType(resultType);
    try {
      return JindoCommonApis.dumpMetrics(coreContext.nativeSystem, request);
    } catch (JdoException jdoException) {
      throw new IOException("Dump json metrics failed, " + jdoException.getMessage(), jdoException);
    }
  }

  @Override
  protected void logStats() {

    // The call is tied to no file, so empty strings stand in for the path and extra fields in the
    // stats record.
    FsStats.logStats("dumpMetrics", "", null, 0, "", stopWatch.now(), "6.9.1-nextarch");
  }
}
