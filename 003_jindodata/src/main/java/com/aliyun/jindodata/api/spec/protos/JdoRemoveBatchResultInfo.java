package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoRemoveBatchResultInfoProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoRemoveBatchResultInfo {
    public int getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(int taskNo) {
        this.taskNo = taskNo;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    private int taskNo = 0;
    private int errCode = 0;
    private String errMsg = null;
    private boolean result = false;
}
