/*
 * Plain holder for one batch file-status result: a task number, an error code and message, and a
 * status list. Each field is read and written only through its own getter and setter, with no
 * checks.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetFileStatusBatchResultInfo {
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

    public JdoFileStatusList getStatus() {
        return status;
    }

    public void setStatus(JdoFileStatusList status) {
        this.status = status;
    }

    /**
     * All four fields start at zero or null and stay that way until a setter runs.
     */
    private int taskNo = 0;
    private int errCode = 0;
    private String errMsg = null;
    private JdoFileStatusList status = null;
}
