/*
 * Holds the array of result entries that JdoGetFileStatusBatchResultInfoListProto packs and
 * unpacks; it is null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetFileStatusBatchResultInfoList {
    public JdoGetFileStatusBatchResultInfo[] getInfos() {
        return infos;
    }

    public void setInfos(JdoGetFileStatusBatchResultInfo[] infos) {
        this.infos = infos;
    }

    private JdoGetFileStatusBatchResultInfo[] infos = null;
}
