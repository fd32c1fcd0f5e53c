/*
 * Abstract base for a single file-system operation run against the native system held in the
 * shared JindoCoreContext. A caller invokes start to begin timing and check the context's status,
 * then runs the operation, then calls end, which stops the timer and hands off to the subclass's
 * logStats. end depends on start having created the stop watch. The class also qualifies paths,
 * rewrites returned file statuses in place to short paths, and sends capability queries that pair
 * a path with a numeric capability id.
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
    protected JindoCoreContext coreContext;

    protected StopWatch stopWatch;

    protected String traceID;

    public JindoApiCall(JindoCoreContext coreContext) {
        this.coreContext = coreContext;
    }

    public void start() throws IOException {
        stopWatch = new StopWatch().start();

        coreContext.checkStatus();
    }

    public void end() {
        stopWatch.stop();

        logStats();
    }

    protected abstract void logStats();

    /**
     * Keeps the previous trace ID when no native result is given.
     */
    protected void recordTraceID(JdoNativeResult nativeResult) {
        if (nativeResult != null) {
            this.traceID = nativeResult.getTraceID();
        }
    }

    protected static Path qualifyPath(Path f, URI namespaceUri, Path defaultWorkingDir) {
        Path qualifiedPath = f.makeQualified(namespaceUri, defaultWorkingDir);
        String scheme = namespaceUri.getScheme();
        String authority = namespaceUri.getAuthority();
        String pathWithoutScheme = qualifiedPath.toUri().getPath();
        return new Path(scheme, authority, pathWithoutScheme);
    }

    /**
     * Delegates to JindoUtils with the context's URI and working directory rather than to the
     * static helper above.
     */
    public Path qualifyPath(Path p) {
        return JindoUtils.qualifyPath(p, coreContext.uri, coreContext.workingDir);
    }

    /**
     * Mutates the given status and returns the same object.
     */
    public JindoHadoopFileStatus qualifyStatusResult(JindoHadoopFileStatus status) {
        // use short path, not add scheme and authority totally
        Path fixedPath = JindoUtils.qualifyShortPath(status.getPath(), coreContext.uri, coreContext.workingDir, true);
        status.setPath(fixedPath);
        return status;
    }

    /**
     * A null array is returned unchanged; otherwise each element is rewritten in place.
     */
    public JindoHadoopFileStatus[] qualifyStatusResult(JindoHadoopFileStatus[] status) {
        if (status != null) {
            for (JindoHadoopFileStatus s : status) {
                qualifyStatusResult(s);
            }
        }
        return status;
    }

    /**
     * Each capability check builds a fresh request with the request-form path and asks the native
     * system whether that path has the capability.
     */
    public boolean isObjectStore(Path p) {
        JdoHasCapOfRequest req = new JdoHasCapOfRequest();
        req.setPath(JindoUtils.getRequestPath(p));
        // capability id: object store
        req.setCap(50);

        return JindoCommonApis.isCapOf(coreContext.nativeSystem, req);
    }

    public boolean isFlushEnabled(Path p) {
        JdoHasCapOfRequest req = new JdoHasCapOfRequest();
        req.setPath(JindoUtils.getRequestPath(p));
        // capability id: hflush
        req.setCap(3);

        return JindoCommonApis.isCapOf(coreContext.nativeSystem, req);
    }

    public boolean isChecksumEnabled(Path p) {
        JdoHasCapOfRequest req = new JdoHasCapOfRequest();
        req.setPath(JindoUtils.getRequestPath(p));
        // capability id: checksum
        req.setCap(76);

        return JindoCommonApis.isCapOf(coreContext.nativeSystem, req);
    }
}
