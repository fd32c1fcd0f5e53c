/*
 * Plain holder for an array of summaries, filled by JdoObjObjectSummaryListProto.unpackTo and read
 * by its pack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoObjObjectSummaryList {
    public JdoObjObjectSummary[] getSummaries() {
        return summaries;
    }

    public void setSummaries(JdoObjObjectSummary[] summaries) {
        this.summaries = summaries;
    }

    private JdoObjObjectSummary[] summaries = null;
}
