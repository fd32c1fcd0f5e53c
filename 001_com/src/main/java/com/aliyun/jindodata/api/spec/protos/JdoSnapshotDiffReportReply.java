/*
 * Holds the unpacked diff entries. JdoSnapshotDiffReportReplyProto packs a non-null list into a
 * nested buffer and leaves a null one out.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoSnapshotDiffReportReplyProto.
 */
public class JdoSnapshotDiffReportReply {
    public JdoDiffReportList getDiffList() {
        return diffList;
    }

    public void setDiffList(JdoDiffReportList diffList) {
        this.diffList = diffList;
    }

    private JdoDiffReportList diffList = null;
}
