/*
 * Removes one extended attribute by name. The qualified path is turned into a request path and
 * checked to be non-empty. It is then sent, with the attribute name and a recursive flag, in an
 * encoded request to the native file system.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.protos.JdoRemoveXattrRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRemoveXattrRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoRemoveXAttrCall extends JindoApiCall {
    private Path path;
    private String name;

    public JindoRemoveXAttrCall(JindoCoreContext coreContext, Path path, String name) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.name = name;
    }

    public void execute() throws IOException {
        String requestPath = JindoUtils.getRequestPath(path);
        // An empty request path is rejected before any request is built, with
        // IllegalArgumentException rather than IOException.
        if(StringUtils.isEmpty(requestPath)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoRemoveXattrRequest request = new JdoRemoveXattrRequest();
        request.setPath(requestPath);
        request.setXAttrName(name);
        // Recursive is always set to true, and callers cannot change it.
        request.setRecursive(true);
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        try (JdoRemoveXattrRequestEncoder encoder = new JdoRemoveXattrRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            // The native result is not read and there is no catch here, so whatever this call or
            // the encoder throws reaches the caller as is.
            coreContext.nativeSystem.removeXAttr(requestBuffer);
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("removeXAttr", path, null, 0, null, stopWatch.now(), "4.6.1");
    }
}
