/*
 * Describes one file to copy and maps its source path to a destination path. The destination keeps
 * the path relative to srcDir under destDir, or uses the file name alone when the file is srcDir
 * itself. The extension is then adjusted by outputCodec: a listed codec name is appended, and
 * "none" strips a trailing listed codec extension. Directories are never given or stripped an
 * extension.
 */
package com.aliyun.jindodata.distcp;

import com.aliyun.jindodata.distcp.util.DistCpUtils;
import com.aliyun.jindodata.distjob.request.WorkFile;
import com.google.common.collect.Lists;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.util.List;

import org.apache.hadoop.fs.Path;

public class CpWorkFile extends WorkFile {
    private String srcDir;
    private String destDir;
    private String outputCodec;

    /**
     * Codec names treated as file extensions. They are compared case-sensitively against
     * outputCodec, and against the lowercased suffix when stripping.
     */
    private static final List<String> validCodecs =
            Lists.newArrayList("snappy", "gz", "gzip", "lzo", "lzop");

    CpWorkFile() {
    }

    public CpWorkFile(String filePath, long fileSize,
                      String srcDir, String destDir, String outputCodec) {
        this(filePath, fileSize, false, srcDir, destDir, outputCodec);
    }

    public CpWorkFile(String filePath, long fileSize, boolean isDir,
                      String srcDir, String destDir, String outputCodec) {
        super(filePath, fileSize, isDir);
        this.srcDir = srcDir;
        this.destDir = destDir;
        this.outputCodec = outputCodec;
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

    public String getOutputCodec() {
        return outputCodec;
    }

    public void setOutputCodec(String outputCodec) {
        this.outputCodec = outputCodec;
    }

    public String getSrcFilePath() {
        return filePath;
    }

    public String getDestFilePath() {
        return getDestFilePath(filePath, srcDir, destDir);
    }

    /**
     * Same mapping as getDestFilePath(), but under a different destination root; srcDir is
     * unchanged.
     */
    public String getDestFilePath(Path newDestDir) {
        return getDestFilePath(filePath, srcDir, newDestDir.toString());
    }

    /**
     * get the relative path for source directory
     *
     * @param filePath
     * @param srcDir
     * @return return the relative path
     */
    private String getSrcRelativePath(String filePath, String srcDir) {
        // The match is a plain string prefix, so srcDir "/a/b" also matches "/a/bc/x" and yields
        // "c/x". A path that does not start with srcDir throws IllegalArgumentException.
        if (filePath.equals(srcDir)) {
            return "";
        } else if (filePath.startsWith(srcDir)) {
            // Example: filePath "/src/d/f.txt" with srcDir "/src" gives "/d/f.txt", which becomes
            // "d/f.txt" once the leading slash is dropped.
            String suffix = filePath.substring(srcDir.length());
            if (suffix.startsWith("/")) {
                suffix = suffix.substring(1);
            }
            return suffix;
        } else {
            throw new IllegalArgumentException("The file " + filePath
                    + " is not under source directory:" + srcDir);
        }
    }

    private String getDestFilePath(String srcFilePath, String srcDir, String destDir) {
        String suffix = getSrcRelativePath(srcFilePath, srcDir);
        String outputPath;
        // The suffix is never null here; an empty suffix means the entry is srcDir itself.
        if (suffix == null || suffix.isEmpty()) {
            // A directory equal to srcDir maps to destDir plus a trailing slash. A file equal to
            // srcDir maps to destDir plus its own name, so "/src/a.txt" with srcDir "/src/a.txt"
            // and destDir "/dst" gives "/dst/a.txt".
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
        // Example: codec "gz" turns "/dst/d/f.txt" into "/dst/d/f.txt.gz". A null or unlisted
        // codec adds nothing.
        if (!isDirectory && validCodecs.contains(outputCodec)) {
            outputPath += "." + outputCodec;
        }
        // With "none" in any case, if the suffix DistCpUtils reports, once lowercased, is a listed
        // codec, everything from the last dot onward is cut. Any other suffix is kept.
        if (!isDirectory && "none".equalsIgnoreCase(outputCodec)) {
            String s = DistCpUtils.getSuffix(outputPath).toLowerCase();
            if (!StringUtils.isEmpty(s) && validCodecs.contains(s)) {
                int index = outputPath.lastIndexOf('.');
                outputPath = outputPath.substring(0, index);
            }
        }
        return outputPath;
    }
}
