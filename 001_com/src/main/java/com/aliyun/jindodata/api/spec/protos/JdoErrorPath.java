/*
 * Pairs a path with an int error code and a message. errCode starts at 0 and both strings start
 * null, so an unset object reads as code 0 with no message.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoErrorPath {
    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    private int errCode = 0;
    private String errMessage = null;
    private String path = null;
}
