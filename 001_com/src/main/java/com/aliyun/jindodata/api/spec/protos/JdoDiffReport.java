/*
 * Plain holder of one diff entry: a short diffType code plus source and target paths. diffType
 * starts at 0 and both paths start null. The class attaches no meaning to the code values.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoDiffReport {
    public short getDiffType() {
        return diffType;
    }

    public void setDiffType(short diffType) {
        this.diffType = diffType;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    private short diffType = 0;
    private String sourcePath = null;
    private String targetPath = null;
}
