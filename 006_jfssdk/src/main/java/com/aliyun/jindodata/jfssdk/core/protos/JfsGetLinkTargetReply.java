package com.aliyun.jindodata.jfssdk.core.protos;

/**
 * Plain holder for a link target string, null until set. pack omits a null target.
 */
public class JfsGetLinkTargetReply {
    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    private String target = null;
}
