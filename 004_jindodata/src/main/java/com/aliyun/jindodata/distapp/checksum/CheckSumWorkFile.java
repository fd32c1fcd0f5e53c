/*
 * Work item for one source file that also carries the job's block size and its source and
 * destination directories, so it can work out where the file's checksum goes: the file's path
 * relative to the source directory is placed under the destination directory with a .checksum
 * suffix.
 */
package com.aliyun.jindodata.distapp.checksum;

import com.aliyun.jindodata.distjob.request.WorkFile;

import org.apache.hadoop.fs.Path;

public class CheckSumWorkFile extends WorkFile {
    private long blockSize;

    private String srcDir;
    private String destDir;


    public CheckSumWorkFile() {
    }

    public CheckSumWorkFile(
            String filePath,
            long fileSize,
            boolean isDirectory,
            long blockSize,
            String srcDir,
            String destDir) {
        super(filePath, fileSize, isDirectory);
        this.blockSize = blockSize;
        this.srcDir = srcDir;
        this.destDir = destDir;
    }

    public long getBlockSize() {
        return blockSize;
    }

    public void setBlockSize(long blockSize) {
        this.blockSize = blockSize;
    }

    public String getSrcDir() {
        return srcDir;
    }

    public void setSrcDir(String srcDir) {
        this.srcDir = srcDir;
    }

    public String getDestDir() {
        return destDir;
    }

    public void setDestDir(String destDir) {
        this.destDir = destDir;
    }

    public String getSrcFilePath() {
        return filePath;
    }

    public String getDestFilePath() {
        return getDestFilePath(filePath, srcDir, destDir);
    }

    /**
     * Returns the part of filePath after srcDir with no leading slash, or an empty string when the
     * two are equal. The test is a plain string prefix, so both paths must be written in the same
     * form; otherwise this throws IllegalArgumentException.
     */
    private String getSrcRelativePath(String filePath, String srcDir) {
        if (filePath.equals(srcDir)) {
            return "";
        }
        if (filePath.startsWith(srcDir)) {
            String suffix = filePath.substring(srcDir.length());
            if (suffix.startsWith("/")) {
                suffix = suffix.substring(1);
            }
            return suffix;
        }
        throw new IllegalArgumentException("The file " + filePath + " is not under source directory:" + srcDir);
    }

    private String getDestFilePath(String srcFilePath, String srcDir, String destDir) {
        String suffix = getSrcRelativePath(srcFilePath, srcDir);
        String outputPath;
        // An empty suffix means the source is the file itself, so the file keeps only its name:
        // src /in/a.txt with dest /out gives /out/a.txt.checksum, while /in/x/b.txt under src /in
        // gives /out/x/b.txt.checksum.
        if (suffix == null || suffix.isEmpty()) {
            if (isDirectory) {
                outputPath = destDir + "/";
            } else {
                Path src = new Path(srcFilePath);
                String fileName = src.getName();
                outputPath = new Path(destDir, fileName).toString();
            }
        } else {
            outputPath = new Path(destDir, suffix).toString();
        }
        return outputPath + ".checksum";
    }
}
