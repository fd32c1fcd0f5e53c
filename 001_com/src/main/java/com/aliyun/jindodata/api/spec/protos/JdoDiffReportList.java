/*
 * Wraps an array of JdoDiffReport entries. The array starts null and is kept by reference.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoDiffReportList {
    public JdoDiffReport[] getReportEntrys() {
        return reportEntrys;
    }

    public void setReportEntrys(JdoDiffReport[] reportEntrys) {
        this.reportEntrys = reportEntrys;
    }

    private JdoDiffReport[] reportEntrys = null;
}
