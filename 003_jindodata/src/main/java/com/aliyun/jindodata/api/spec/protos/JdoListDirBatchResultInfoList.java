/*
 * Holds unpacked listing results as an array, which stays null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoListDirBatchResultInfoList {
    public JdoListDirBatchResultInfo[] getInfos() {
        return infos;
    }

    public void setInfos(JdoListDirBatchResultInfo[] infos) {
        this.infos = infos;
    }

    private JdoListDirBatchResultInfo[] infos = null;
}
