/*
 * Mutable holder for the values of an init-file-system request; JdoInitFileSystemRequestProto
 * fills it in unpackTo and reads it in pack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoInitFileSystemRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getJsonConf() {
        return jsonConf;
    }

    public void setJsonConf(String jsonConf) {
        this.jsonConf = jsonConf;
    }

    public JdoLoginUserInfo getLoginUserInfo() {
        return loginUserInfo;
    }

    public void setLoginUserInfo(JdoLoginUserInfo loginUserInfo) {
        this.loginUserInfo = loginUserInfo;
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

    /**
     * Each field starts null; pack leaves null fields out of the buffer, and unpackTo sets a field
     * back to null when the buffer lacks it.
     */
    private String path = null;
    private String jsonConf = null;
    private JdoLoginUserInfo loginUserInfo = null;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
