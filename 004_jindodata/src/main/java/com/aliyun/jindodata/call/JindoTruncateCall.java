/*
 * Truncates a file to a new length through JindoCommonApis.truncate. The constructor qualifies the
 * path. execute() checks the path, builds a truncate request with the target size and the path's
 * extra options, and returns the boolean result of the native call. A JdoException is rethrown as
 * IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.JindoCommonApis;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoTruncateFileRequest;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

public class JindoTruncateCall extends JindoApiCall{

    private Path path;
    private long newLength;

    public JindoTruncateCall(JindoCoreContext coreContext, Path path, long newLength) {
        super(coreContext);

        this.path = qualifyPath(path);
        this.newLength = newLength;
    }

    public boolean execute() throws IOException {
        if(StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoTruncateFileRequest jdoRequest = new JdoTruncateFileRequest();
        jdoRequest.setPath(JindoUtils.getRequestPath(path));
        // newLength is passed through without any check here.
        jdoRequest.setSize(newLength);

        JdoExtraOptionsBuilder jdoExtraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
        jdoRequest.setExtraOptionsList(jdoExtraOptionsBuilder.build());

        try {
            return JindoCommonApis.truncate(coreContext.nativeSystem, jdoRequest);
        } catch (JdoException e) {
            throw new IOException(e);
        } finally {
            // Copied in finally so logStats has the request's trace id whether the call returned
            // or threw.
            traceID = jdoRequest.getTraceID();
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("truncate", path, null, 0, null, stopWatch.now(), "6.10.9-nextarch", traceID);
    }
}
