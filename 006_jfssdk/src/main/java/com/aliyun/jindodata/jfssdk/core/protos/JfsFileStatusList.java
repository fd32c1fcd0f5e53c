/*
 * Holds an array of file status results as a plain mutable object; the array stays null until set.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsFileStatusList {
    public JfsFileStatusResult[] getFiles() {
        return files;
    }

    public void setFiles(JfsFileStatusResult[] files) {
        this.files = files;
    }

    private JfsFileStatusResult[] files = null;
}
