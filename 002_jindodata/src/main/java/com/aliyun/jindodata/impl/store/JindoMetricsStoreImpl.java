/*
 * Dumps metrics as a string by turning the requested metric type and output format into byte
 * codes, then running a dump-metrics call with them, bracketed by start and end.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.common.JindoConstant;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.store.call.JindoDumpMetricsCall;
import com.aliyun.jindodata.store.JindoMetricsStore;

import java.io.IOException;

public class JindoMetricsStoreImpl extends JindoStoreImplBase implements JindoMetricsStore {
    public JindoMetricsStoreImpl(JindoCoreContext coreContext) {
        super(coreContext);
    }

    @Override
    public String dumpMetrics(JindoConstant.MetricType type, JindoConstant.MetricFormat format) throws IOException {
        // Types map to 0 through 5 in the order listed; a value with no case keeps 0, the same
        // code as SYSTEM_ONLY.
        byte dumperType = 0;
        switch(type) {
            case SYSTEM_ONLY:
                dumperType = 0;
                break;
            case STATIC_ONLY:
                dumperType = 1;
                break;
            case DYNAMIC_ONLY:
                dumperType = 2;
                break;
            case SYSTEM_STATIC_ONLY:
                dumperType = 3;
                break;
            case SYSTEM_STATIC_BUCKET_ONLY:
                dumperType = 4;
                break;
            case ALL:
                dumperType = 5;
                break;
            default:
                break;
        }

        // JSON is 0 and PROMETHEUS is 1; any other format falls back to 0, the same code as JSON.
        byte resultType = 0;
        switch(format) {
            case JSON:
                resultType = 0;
                break;
            case PROMETHEUS:
                resultType = 1;
                break;
            default:
                break;
        }

        JindoDumpMetricsCall call = new JindoDumpMetricsCall(coreContext, dumperType, resultType);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }
}
