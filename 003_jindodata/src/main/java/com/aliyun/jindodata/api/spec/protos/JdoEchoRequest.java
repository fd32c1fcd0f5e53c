/*
 * Plain holder for an echo request's input string, extra options and trace ID. Every field stays
 * null until its setter is called, so a reader must handle all three being absent.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoEchoRequest {
    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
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

    private String input = null;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
