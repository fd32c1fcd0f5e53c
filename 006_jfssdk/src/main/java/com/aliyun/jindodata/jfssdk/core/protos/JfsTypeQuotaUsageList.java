/*
 * Plain holder for an array of quota entries, filled by JfsTypeQuotaUsageListProto; null until
 * set, while unpacking always sets an array.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsTypeQuotaUsageList {
    public JfsTypeQuotaUsage[] getTypeUsages() {
        return typeUsages;
    }

    public void setTypeUsages(JfsTypeQuotaUsage[] value) {
        this.typeUsages = value;
    }

    private JfsTypeQuotaUsage[] typeUsages;

    public JfsTypeQuotaUsageList() {
        typeUsages = null;
    }

}
