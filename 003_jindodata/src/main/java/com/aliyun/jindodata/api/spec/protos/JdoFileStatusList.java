/*
 * Mutable holder for an array of file status results; the array starts null.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileStatusList {
    public JdoFileStatusResult[] getFiles() {
        return files;
    }

    public void setFiles(JdoFileStatusResult[] files) {
        this.files = files;
    }

    private JdoFileStatusResult[] files = null;
}
