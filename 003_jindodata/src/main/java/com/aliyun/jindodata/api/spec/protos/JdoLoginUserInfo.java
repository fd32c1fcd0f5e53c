/*
 * Mutable holder for a login user's name, authentication method and authentication token, all
 * plain strings with no checks; each field holds whatever the last setter call stored.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoLoginUserInfoProto.
 */
public class JdoLoginUserInfo {
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAuthenticationMethod() {
        return authenticationMethod;
    }

    public void setAuthenticationMethod(String authenticationMethod) {
        this.authenticationMethod = authenticationMethod;
    }

    public String getAuthenticationToken() {
        return authenticationToken;
    }

    public void setAuthenticationToken(String authenticationToken) {
        this.authenticationToken = authenticationToken;
    }

    private String userName = null;
    private String authenticationMethod = null;
    /**
     * Starts null; in that state the pack method of JdoLoginUserInfoProto writes no token field.
     */
    private String authenticationToken = null;
}
