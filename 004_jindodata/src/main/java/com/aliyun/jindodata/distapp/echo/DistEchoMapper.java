/*
 * Runs one echo task per map call. The input value holds the path of a serialized task file, which
 * is loaded, initialized, run and then deleted. The key is never read, and nothing is written to
 * the context.
 */
package com.aliyun.jindodata.distapp.echo;

import com.aliyun.jindodata.distjob.task.TaskSerialization;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

public class DistEchoMapper extends Mapper<Text, Text, Text, Text> {
    static TaskSerialization<DistEchoTask> TASK_SERDE =
            new TaskSerialization<>(DistEchoTask.class);
    private static final Log LOG = LogFactory.getLog(DistEchoMapper.class);
    private Configuration conf;
    private Mapper.Context context;


    @Override
    public void map(Text key, Text value,
                    Context context) throws IOException, InterruptedException {
        conf = context.getConfiguration();
        this.context = context;

        Path path = new Path(value.toString());
        FileSystem fs = path.getFileSystem(conf);
        DistEchoTask task = null;
        try {
            task = TASK_SERDE.load(fs ,path);
        } catch (IOException e) {
            LOG.error("Failed to load task " + e.getMessage(), e);
            throw e;
        }
        // A null load counts as a failure, so the map attempt fails and the task file is left in
        // place.
        if(task == null){
            LOG.error("load task is null");
            throw new IOException("load task is null: " + path);
        }
        task.init();
        task.run();
        // The task file is removed only after run returns. If init or run throws, the file stays.
        fs.delete(path,true);
    }

}
