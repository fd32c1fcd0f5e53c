/*
 * Asks the native system for a dump of one file's information and returns it as a string. The path
 * is qualified and checked, wrapped with its extra options in a request, encoded, and passed to
 * nativeSystem.dumpFileInfo. The decoded reply's dump result is what the caller gets back.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoDumpFileReply;
import com.aliyun.jindodata.api.spec.protos.JdoDumpFileRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoDumpFileReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoDumpFileRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.store.JindoDumpFileStore;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoDumpFileStoreImpl extends JindoStoreImplBase implements JindoDumpFileStore {

    public JindoDumpFileStoreImpl(JindoCoreContext context) {
        super(context);

    }

    @Override
    public String dumpFile(Path originPath) throws IOException {

        // Qualifying comes before the emptiness check here, so the check tests the qualified
        // path's string rather than the caller's original path.
        Path path = JindoUtils.qualifyPath(originPath, coreContext.uri, coreContext.workingDir);
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoDumpFileRequest request = new JdoDumpFileRequest();
        request.setPath(JindoUtils.getRequestPath(path));

        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(optionsBuilder.build());

        try (JdoDumpFileRequestEncoder encoder = new JdoDumpFileRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.dumpFileInfo(requestBuffer);
            // parse the result
            try (JdoDumpFileReplyDecoder decoder = new JdoDumpFileReplyDecoder(result)) {
                JdoDumpFileReply reply = decoder.decode();
                String dumpResult = reply.getDumpResult();
                return dumpResult;
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }
}
