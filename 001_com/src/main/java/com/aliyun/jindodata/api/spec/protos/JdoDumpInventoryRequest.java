/*
 * Plain holder for a request that carries only an extra options list, which stays null until it is
 * set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoDumpInventoryRequest {
    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private JdoExtraOptionsList extraOptionsList = null;
}
