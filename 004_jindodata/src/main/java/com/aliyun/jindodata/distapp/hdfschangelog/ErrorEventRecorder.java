package com.aliyun.jindodata.distapp.hdfschangelog;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

/**
 * Holds one shared recorder that the uploader constructor sets up through init(); until then
 * (e.g. in the map tasks of the mkChangeLog command) getInstance() returns a recorder that only logs.
 */
public class ErrorEventRecorder {
    private static final Log LOG = LogFactory.getLog(ErrorEventRecorder.class);
    private Path ossBasePath;
    private Path errorEventPath;
    private FileSystem fs;
    static ErrorEventRecorder errorRecoreder = null;
    private static long lastEventTime = 0;
    private static final ErrorEventRecorder LOG_ONLY = new ErrorEventRecorder(new Path("/"), null);

    public ErrorEventRecorder(Path ossBasePath, FileSystem fs) {
        this.ossBasePath = ossBasePath;
        this.errorEventPath = new Path(ossBasePath, "error");
        this.fs = fs;
    }

    public static void init(Path ossBasePath, FileSystem fs) {
        errorRecoreder = new ErrorEventRecorder(ossBasePath, fs);
    }

    public static ErrorEventRecorder getInstance() {
        return errorRecoreder != null ? errorRecoreder : LOG_ONLY;
    }

    private static synchronized long nextEventTime() {
        lastEventTime = Math.max(System.currentTimeMillis(), lastEventTime + 1);
        return lastEventTime;
    }

    public void errorEvent(String msg) {
        if (fs == null) {
            LOG.warn(msg);
            return;
        }
        try {
            // Each event becomes its own file under <base>/error, named by the current
            // millisecond, moved forward as needed so that no two events share a name.
            Path errorFile = new Path(errorEventPath, Long.toString(nextEventTime()));
            try (FSDataOutputStream out = fs.create(errorFile, true)) {
                out.write(msg.getBytes());
            }
        } catch (IOException e) {
            // A failed write is only logged and never reaches the caller.
            LOG.warn("Failed to write error event: " + msg);
        }
    }
}
