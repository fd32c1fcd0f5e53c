/*
 * Plain holder of a hosts array and an extra-options list, both null until set. The array is
 * stored and returned as the same reference, not copied.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoDecommisionRequest {
    public String[] getHosts() {
        return hosts;
    }

    public void setHosts(String[] hosts) {
        this.hosts = hosts;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String[] hosts = null;
    private JdoExtraOptionsList extraOptionsList = null;
}
