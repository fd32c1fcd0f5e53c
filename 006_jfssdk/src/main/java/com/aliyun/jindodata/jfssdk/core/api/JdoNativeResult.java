package com.aliyun.jindodata.jfssdk.core.api;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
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
     * Code 0 returns the stored result, which may be null. Any code without its own case becomes a
     * JdoException carrying the trace ID.
     */
    public Object get() throws IOException, JdoException {
        switch (errorCode) {
            case 0: {
                return result;
            }
            case 3001: {    // file not exist
                throw new FileNotFoundException(getErrorMsgWithTrace());
            }
            case 5002: {
                // permission denied
                // org.apache.hadoop.security.AccessControlException
                throw makeAccessControlException(getErrorMsgWithTrace());
            }
            default:
                throw new JdoException(errorCode, getErrorMsgWithTrace(), traceID);
        }
    }

    // build the hadoop AccessControlException by reflection, falling back to a plain IOException
    static Constructor<?> hadoopSecurityExceptionConstructor = null;

    static IOException makeAccessControlException(String errorMsg){
        IOException output;
        try{
            // The constructor is cached after the first successful lookup. A failed lookup leaves
            // it null, so it is tried again on the next call.
            if(hadoopSecurityExceptionConstructor==null) {
                synchronized (JdoNativeResult.class) {
                    Class<?> hadoopSecurityExceptionClz = Class.forName("org.apache.hadoop.security.AccessControlException");
                    hadoopSecurityExceptionConstructor = hadoopSecurityExceptionClz.getConstructor(String.class);
                }
            }
            Object hadoopSecurityException = hadoopSecurityExceptionConstructor.newInstance(errorMsg);
            output = (IOException) hadoopSecurityException;
        }catch (ClassNotFoundException e){
            // Every failure path still returns an IOException that starts with the original
            // message.
            output = new IOException(errorMsg + ", and class AccessControlException not found");
        }catch (NoSuchMethodException e){
            output = new IOException(errorMsg + ", and NoSuchMethodException");
        }catch (Exception e){
            output = new IOException(errorMsg + ", and unknown Exception");
        }
        return output;
    }
}
