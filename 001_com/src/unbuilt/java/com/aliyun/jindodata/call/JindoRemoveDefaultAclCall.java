/*
 * Removes the default ACL of one path, following the same steps as the full ACL removal. The path
 * is qualified at construction and an empty string form is rejected. A request is built with the
 * request path and extra options, encoded, and passed to the native removeDefaultAcl call, whose
 * result is waited on with get().
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoFileRemoveDefaultAclRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFileRemoveDefaultAclRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.impl.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoRemoveDefaultAclCall extends JindoApiCall {
    private Path path;

    public JindoRemoveDefaultAclCall(JindoCoreContext coreContext, Path path) {
        super(coreContext);
        this.path = qualifyPath(path);
    }

    public void execute() throws IOException {
        // The emptiness check uses the qualified path's string form and throws
        // IllegalArgumentException before any request is built.
        if(StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoFileRemoveDefaultAclRequest request = new JdoFileRemoveDefaultAclRequest();
        request.setPath(JindoUtils.getRequestPath(path));

        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        try (JdoFileRemoveDefaultAclRequestEncoder encoder = new JdoFileRemoveDefaultAclRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            // Encoding and the native call run inside try-with-resources, so the encoder is closed
            // even when the call fails, and a JdoException is wrapped in IOException.
            coreContext.nativeSystem.removeDefaultAcl(requestBuffer).get();
        } catch (JdoException jdoException) {
            throw new IOException(jdoException);
        }
    }

    @Override
    protected void logStats() {
        // Stats are logged under "removeDefaultAcl" with the qualified path, no destination and
        // the elapsed time from stopWatch.
        FsStats.logStats("removeDefaultAcl", path, null, 0, null, stopWatch.now(), "4.6.1");
    }
}
