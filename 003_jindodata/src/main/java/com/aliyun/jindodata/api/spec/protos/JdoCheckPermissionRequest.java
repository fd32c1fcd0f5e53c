/*
 * Plain holder for a permission-check request: a path, an owner-check flag, two short access
 * values for the parent and for the path itself, a request type, reserved extra options and a
 * trace id. Unset fields keep their defaults: null for objects, false for the flag and 0 for both
 * shorts.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * 请求配置
 */
public class JdoCheckPermissionRequest {
    /**
     * 路径
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
    /**
     * 是否检查文件owner
     */
    public boolean getDoCheckOwner() {
        return doCheckOwner;
    }

    public void setDoCheckOwner(boolean doCheckOwner) {
        this.doCheckOwner = doCheckOwner;
    }
    /**
     * 父目录权限要求
     */
    public short getParentAccess() {
        return parentAccess;
    }

    public void setParentAccess(short parentAccess) {
        this.parentAccess = parentAccess;
    }
    /**
     * 路径本身的权限要求
     */
    public short getAccess() {
        return access;
    }

    public void setAccess(short access) {
        this.access = access;
    }
    /**
     * 权限检查触发的请求类型
     */
    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
    /**
     * 预留字段
     */
    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    /**
     * No setter here validates or copies its argument, so the extra options list is held by
     * reference and later changes to it by the caller show through.
     */
    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }
    /**
     * trace id
     */
    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }


    private String path = null;
    private boolean doCheckOwner = false;
    private short parentAccess = 0;
    private short access = 0;
    private String requestType = null;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
