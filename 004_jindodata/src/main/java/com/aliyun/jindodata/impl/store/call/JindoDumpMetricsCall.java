/*
 * Asks the native system to dump its metrics as a string and logs the call under dumpMetrics. The
 * dumper type and result type are raw bytes passed through to the request unchanged.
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

    public JindoDumpMetricsCall(JindoCoreContext coreContext, byte dumperType, byte resultType) {
        super(coreContext);
        this.dumperType = dumperType;
        this.resultType = resultType;
    }


    public String execute() throws IOException {
        JdoDumpMetricsRequest request = new JdoDumpMetricsRequest();
        request.setDumperType(dumperType);
        request.setResultType(resultType);

        try {
            String result = JindoCommonApis.dumpMetrics(coreContext.nativeSystem, request);
            return result;
        } catch (JdoException e) {
            // A JdoException is wrapped into an IOException whose message is prefixed, and the
            // original is kept as the cause.
            throw new IOException("Dump json metrics failed, " + e.getMessage(), e);
        } finally {
            // Reading the trace ID in finally captures it on success and on failure, so logStats
            // can report it either way.
            traceID = request.getTraceID();
        }
    }


    @Override
    protected void logStats() {
        FsStats.logStats("dumpMetrics", "", null, 0,
                "", stopWatch.now(), "6.10.9-nextarch", traceID);
    }
}
