/*
 * Plain holder for a dump-metrics request, filled in by JdoDumpMetricsRequestProto.unpack and read
 * by its pack. The two type bytes default to 0, which is also what the table reader returns for an
 * absent field, so an unset value round-trips unchanged.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoDumpMetricsRequest {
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

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    private byte dumperType = 0;
    private byte resultType = 0;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
