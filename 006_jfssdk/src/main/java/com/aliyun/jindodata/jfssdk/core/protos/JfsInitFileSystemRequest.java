/*
 * Holds the unpacked form of a request with a path string, a jsonConf string, login user info and
 * an extra-options list, all null until set. JfsInitFileSystemRequestProto copies these in
 * unpackTo and reads them in pack, where each null field is left out of the serialized table.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsInitFileSystemRequest {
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

    public JfsLoginUserInfo getLoginUserInfo() {
        return loginUserInfo;
    }

    public void setLoginUserInfo(JfsLoginUserInfo loginUserInfo) {
        this.loginUserInfo = loginUserInfo;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    private String jsonConf = null;
    private JfsLoginUserInfo loginUserInfo = null;
    private JfsExtraOptionsList extraOptionsList = null;
}
