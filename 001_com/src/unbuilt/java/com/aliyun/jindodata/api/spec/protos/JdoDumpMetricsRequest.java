/*
 * Plain mutable holder for a dump-metrics request: two byte codes and an optional extra-options
 * list, filled by JdoDumpMetricsRequestProto.unpackTo and read by its pack method.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoDumpMetricsRequest {
    private byte dumperType;

    public byte getDumperType() {
        return dumperType;
    }

    public void setDumperType(byte dumperType) {
        this.dumperType = dumperType;
    }

    public byte getResultType() {
        return resultType;
    }

    public void setResultType(byte resultType) {
        this.resultType = resultType;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private byte resultType;

    private JdoExtraOptionsList extraOptionsList;

    /**
     * Fields start at zero or null, which matches what the FlatBuffer reader returns when a field
     * is absent.
     */
    public JdoDumpMetricsRequest() {
        this.dumperType = 0;
        this.resultType = 0;
        this.extraOptionsList = null;
    }
}
