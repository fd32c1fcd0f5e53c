/*
 * Echo task over a batch of EchoWorkFile entries. For each file it is given, loop prints the path
 * and size to standard output.
 */
package com.aliyun.jindodata.distapp.echo;

import com.aliyun.jindodata.distjob.task.DistTask;
import com.aliyun.jindodata.distjob.task.DistTaskOptions;

import java.io.IOException;
import java.util.List;

public class DistEchoTask extends DistTask<EchoWorkFile> {
    /**
     * Filled by init from the base options. It stays null when those options are not
     * DistEchoTaskOptions.
     */
    DistEchoTaskOptions echoTaskOptions;

    public DistEchoTask(){}

    public DistEchoTaskOptions getEchoTaskOptions() {
        return echoTaskOptions;
    }

    public void setEchoTaskOptions(DistEchoTaskOptions echoTaskOptions) {
        this.echoTaskOptions = echoTaskOptions;
    }

    public DistEchoTask(List<EchoWorkFile> workFiles, DistEchoTaskOptions options){
        super(workFiles, options);
    }
     @Override
     public void init() throws IOException {
        DistTaskOptions echoTaskOptions = getOptions();
        if (echoTaskOptions instanceof DistEchoTaskOptions){
            this.echoTaskOptions = (DistEchoTaskOptions)echoTaskOptions;
        }
     }

    @Override
    public void loop(EchoWorkFile echoWorkFile) throws IOException {
        // Example output line: "EchoWorkFilePath: /data/a.txt, Size:42".
        System.out.println("EchoWorkFilePath: " +echoWorkFile.getFilePath() + ", Size:" + echoWorkFile.getFileSize());
    }
}
