/*
 * Holds the unpacked array of rename batch results; it starts null and the setter keeps the given
 * reference.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRenameBatchResultInfoList {
    public JdoRenameBatchResultInfo[] getInfos() {
        return infos;
    }

    public void setInfos(JdoRenameBatchResultInfo[] infos) {
        this.infos = infos;
    }

    private JdoRenameBatchResultInfo[] infos = null;
}
