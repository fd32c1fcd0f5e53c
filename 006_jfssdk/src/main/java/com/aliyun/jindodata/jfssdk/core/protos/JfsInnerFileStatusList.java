/*
 * Plain holder for a decoded array of file status results, filled and read by
 * JfsInnerFileStatusListProto.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsInnerFileStatusList {
    public JfsInnerFileStatusResult[] getFiles() {
        return files;
    }

    public void setFiles(JfsInnerFileStatusResult[] files) {
        this.files = files;
    }

    private JfsInnerFileStatusResult[] files = null;
}
