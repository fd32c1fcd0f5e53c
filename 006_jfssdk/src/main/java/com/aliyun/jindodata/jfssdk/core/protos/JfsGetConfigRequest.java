/*
 * Carries a get-config request's extra options list, which is null until set and is then left out
 * of the packed table.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsGetConfigRequest {
    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private JfsExtraOptionsList extraOptionsList = null;
}
