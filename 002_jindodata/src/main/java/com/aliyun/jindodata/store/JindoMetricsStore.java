/*
 * Declares a metrics dump in a chosen type and output format.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.common.JindoConstant;

import java.io.IOException;

public interface JindoMetricsStore {
    String dumpMetrics(
        JindoConstant.MetricType metricType,
        JindoConstant.MetricFormat metricFormat) throws IOException;
}
