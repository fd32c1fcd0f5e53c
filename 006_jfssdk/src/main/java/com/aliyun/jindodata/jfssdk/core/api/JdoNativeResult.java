package com.aliyun.jindodata.jfssdk.core.api;

import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Result from jdo_xxx. the response from native returns should be wrapped into a {@link JdoNativeResult}.
 */
public class JdoNativeResult {
    private Object result;
    private int errorCode = 0;
    private String errorMsg;
    private String traceID;

    void handleResult(Object result) {
        handleResult(result,null);
    }

    void handleResult(Object result, String traceID) {
        // Position and limit are reset so the caller reads the whole buffer, from 0 to capacity,
        // whatever state it arrived in.
        if (result instanceof ByteBuffer) {
            ByteBuffer bb = (ByteBuffer) result;
            bb.position(0);
            bb.limit(bb.capacity());
        }
        this.result = result;
        this.traceID = traceID;
    }

    void handleError(int errorCode, String errorMsg) {
        handleError( errorCode, errorMsg,null);

    }

    void handleError(int errorCode, String errorMsg, String traceID) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.traceID = traceID;
    }

    public String getTraceID(){
        return traceID;
    }

    private String getErrorMsgWithTrace(){
        String msg =  trimErrMsg(errorMsg);
        // The trace ID is added only when it is set and the message lacks one, so it never appears
        // twice.
        if(traceID!=null &&!traceID.isEmpty() && !msg.contains("[TraceId]")){
            msg = msg + " [TraceId]: "+traceID;
        }
        return msg;
    }

    public static String trimErrMsg(String errorMsg){
        if(errorMsg==null){
            return "";
        }
        // Strips a leading run of brackets, digits, dots and colons: "[12:03:45.1] no such key"
        // becomes " no such key", with the space kept.
        Pattern pattern = Pattern.compile("^[\\[\\d\\.:\\]]+");
        Matcher matcher = pattern.matcher(errorMsg);
        String out = matcher.replaceFirst("");
        return out;
    }

    /**
     * Code 0 returns the stored result, which may be null. Any other code becomes a JdoException
     * carrying the trace ID; JfsPbUtils maps it to the exception the caller throws.
     */
    public Object get() throws JdoException {
        if (errorCode == 0) {
            return result;
        }
        throw new JdoException(errorCode, getErrorMsgWithTrace(), traceID);
    }
}
