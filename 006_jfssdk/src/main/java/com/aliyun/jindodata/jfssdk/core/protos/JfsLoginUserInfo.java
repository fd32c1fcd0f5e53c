/*
 * Plain holder for a login user's name, filled and read by JfsLoginUserInfoProto.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsLoginUserInfo {
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String userName = null;
}
