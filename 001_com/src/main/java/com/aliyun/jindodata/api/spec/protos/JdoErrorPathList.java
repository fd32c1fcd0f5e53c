/*
 * Mutable holder for an array of error paths, null until set; JdoErrorPathListProto.unpackTo fills
 * it.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoErrorPathList {
    public JdoErrorPath[] getErrorPaths() {
        return errorPaths;
    }

    public void setErrorPaths(JdoErrorPath[] errorPaths) {
        this.errorPaths = errorPaths;
    }

    private JdoErrorPath[] errorPaths = null;
}
