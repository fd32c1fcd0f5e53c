package com.aliyun.jindodata.jfssdk.core.api;

/**
 * A native call failed with an error code other than the ones JdoNativeResult maps to standard
 * exceptions. The code is one of {@link JdoErrors}.
 */
public class JdoException extends Exception {
    private final int errorCode;
    private final String errorMsg;
    private final String traceID;

    public JdoException(int errorCode, String errorMsg, String traceID) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.traceID = traceID;
    }

    public JdoException(int errorCode, String errorMsg) {
        this(errorCode, errorMsg, null);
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

    @Override
    public String toString() {
        return "JdoException: [" + errorCode + "] " + errorMsg;
    }
}
