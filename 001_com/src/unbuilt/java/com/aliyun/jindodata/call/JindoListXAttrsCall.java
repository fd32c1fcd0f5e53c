/*
 * Reads the extended-attribute list of one path from the native system and returns it as a list of
 * strings. execute checks the request path, encodes a request carrying the context's extra
 * options, calls nativeSystem.listXAttrs, decodes the reply, and hands the reply's xattr list to
 * JindoUtils for conversion.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoListXattrsReply;
import com.aliyun.jindodata.api.spec.protos.JdoListXattrsRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoListXattrsReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoListXattrsRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.impl.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import org.apache.hadoop.fs.Path;

public class JindoListXAttrsCall extends JindoApiCall {
    private Path path;

    public JindoListXAttrsCall(JindoCoreContext coreContext, Path path)
    {
        super(coreContext);
        this.path = qualifyPath(path);
    }

    public List<String> execute() throws IOException
    {
        // translate Path to requestPath
        String requestPath = JindoUtils.getRequestPath(this.path);
        // An empty request path is rejected with IllegalArgumentException before anything is
        // encoded.
        if (StringUtils.isEmpty(requestPath))
        {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoListXattrsRequest request = new JdoListXattrsRequest();
        request.setPath(requestPath);
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(this.path);
        request.setExtraOptionsList(builder.build());

        // The encoder stays open until the native call returns and the reply has been handled. The
        // nested decoder block turns a JdoException from decoding or conversion into an
        // IOException.
        try (JdoListXattrsRequestEncoder encoder = new JdoListXattrsRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.listXAttrs(requestBuffer);
            try (JdoListXattrsReplyDecoder decoder = new JdoListXattrsReplyDecoder(result);) {
                JdoListXattrsReply reply = decoder.decode();
                // The converted list is returned directly, with no further filtering or
                // qualification.
                List<String> list = JindoUtils.convertXAttrReplyToList(reply.getXattrList());
                return list;

            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    @Override
    protected void logStats() {
        // Records the operation as "listXAttrs" for this path, with the elapsed stopWatch time.
        FsStats.logStats("listXAttrs", path, null, 0, null, stopWatch.now(), "4.6.1");
    }
}
