package com.aliyun.jindodata.api.spec;

/**
 * An error reported by the native side: its numeric code, message and, when known, trace ID.
 */
public class JdoException extends Exception {
    private final int errorCode;
    private final String errorMsg;
    private final String traceID;

    public JdoException(int errorCode, String errorMsg) {
        this(errorCode, errorMsg, null);
    }

    public JdoException(int errorCode, String errorMsg, String traceID) {
        super("ErrorCode: " + errorCode + ", ErrorMsg: " + errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.traceID = traceID;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getTraceID() {
        return traceID;
    }
}
