/*
 * Holds decoded remove-batch results as a plain array, which is null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRemoveBatchResultInfoList {
    public JdoRemoveBatchResultInfo[] getInfos() {
        return infos;
    }

    public void setInfos(JdoRemoveBatchResultInfo[] infos) {
        this.infos = infos;
    }

    private JdoRemoveBatchResultInfo[] infos = null;
}
