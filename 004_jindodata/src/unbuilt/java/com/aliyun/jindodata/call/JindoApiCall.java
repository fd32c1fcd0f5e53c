/*
 * Base for the native file-system calls. It holds the shared core context, a stopwatch and the
 * last trace id. Callers run start() before the operation and end() after it: end() stops the
 * stopwatch that start() creates and then has the subclass log its stats, so end() needs start()
 * to have run first. Subclasses use the helpers here to qualify input paths, qualify returned file
 * statuses and send capability queries to the native system.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.JindoCommonApis;
import com.aliyun.jindodata.api.StopWatch;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoHasCapOfRequest;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.fs.Path;

public abstract class JindoApiCall {

    protected StopWatch stopWatch;
    protected String traceID;
    protected JindoCoreContext coreContext;

    public JindoApiCall(JindoCoreContext coreContext) {
        this.coreContext = coreContext;
    }

    public void start() throws IOException {
        stopWatch = new StopWatch().start();
        // The stopwatch is already running when the status check runs, so a failing check still
        // counts toward the measured time.
        coreContext.checkStatus();
    }

    public void end() {
        stopWatch.stop();
        logStats();
    }

    protected abstract void logStats();

    /**
     * A null result keeps any trace id that was recorded earlier.
     */
    protected void recordTraceID(JdoNativeResult nativeResult) {
        if (nativeResult != null) {
            this.traceID = nativeResult.getTraceID();
        }
    }

    protected static Path qualifyPath(final Path path, final URI uri, final Path workingDir) {
        final Path absolutePath = path.makeQualified(uri, workingDir);
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        String part = absolutePath.toUri().getPath();
        return new Path(scheme, authority, part);
    }

    public Path qualifyPath(Path path) {
        final Path absolutePath = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);
        return absolutePath;
    }

    /**
     * Changes the given status in place and returns the same object.
     */
    public JindoHadoopFileStatus qualifyStatusResult(JindoHadoopFileStatus status) {
        final Path absolutePath = JindoUtils.qualifyShortPath(status.getPath(), coreContext.uri, coreContext.workingDir, true);
        status.setPath(absolutePath);
        return status;
    }

    /**
     * A null array is returned as null; elements are qualified in place.
     */
    public JindoHadoopFileStatus[] qualifyStatusResult(JindoHadoopFileStatus[] statuses) {
        if (statuses != null) {
            for (JindoHadoopFileStatus status : statuses) {
                qualifyStatusResult(status);
            }
        }
        return statuses;
    }

    /**
     * The three capability checks differ only in the numeric code sent to isCapOf for the request
     * path.
     */
    public boolean isObjectStore(Path path) {
        JdoHasCapOfRequest request = new JdoHasCapOfRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setCap(196909);
        return JindoCommonApis.isCapOf(coreContext.nativeSystem, request);
    }

    public boolean isFlushEnabled(Path path) {
        JdoHasCapOfRequest request = new JdoHasCapOfRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setCap(131274);
        return JindoCommonApis.isCapOf(coreContext.nativeSystem, request);
    }

    public boolean isChecksumEnabled(Path path) {
        JdoHasCapOfRequest request = new JdoHasCapOfRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setCap(65646);
        return JindoCommonApis.isCapOf(coreContext.nativeSystem, request);
    }
}
