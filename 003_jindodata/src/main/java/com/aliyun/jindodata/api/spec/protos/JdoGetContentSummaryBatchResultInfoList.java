/*
 * Plain holder for the unpacked per-task results, filled by
 * JdoGetContentSummaryBatchResultInfoListProto.unpackTo and read by its pack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetContentSummaryBatchResultInfoList {
    public JdoGetContentSummaryBatchResultInfo[] getInfos() { return infos; }
    public void setInfos(JdoGetContentSummaryBatchResultInfo[] infos) { this.infos = infos; }
    private JdoGetContentSummaryBatchResultInfo[] infos;
}
