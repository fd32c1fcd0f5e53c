/*
 * Unpacked form of JdoFileDiffReplyProto, holding one diff list that stays null when absent.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileDiffReply {
    public JdoDiffReportList getDiffList() {
        return diffList;
    }

    public void setDiffList(JdoDiffReportList diffList) {
        this.diffList = diffList;
    }

    private JdoDiffReportList diffList = null;
}
