/*
 * Declares only reportSummary, with the same signature it has in JindoCacheStore.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoReportSummaryReply;

import java.io.IOException;

public interface JindoReportStore {
  JdoReportSummaryReply reportSummary() throws IOException;
}
