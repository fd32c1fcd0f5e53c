/*
 * Mutable holder for an echo request: input text, an optional extra-options list and a trace ID,
 * all null until set; JfsEchoRequestProto reads and writes only the input and the options list.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsEchoRequest {
    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    private String input = null;
    private JfsExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
