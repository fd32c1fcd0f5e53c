/*
 * Work file entry for echo tasks. The two-argument constructor always passes false as the base's
 * third argument.
 */
package com.aliyun.jindodata.distapp.echo;

import com.aliyun.jindodata.distjob.request.WorkFile;

public class EchoWorkFile extends WorkFile {
    public EchoWorkFile(){}
    public EchoWorkFile(String filePath, long fileSize) {
        super(filePath, fileSize, false);
    }
}
