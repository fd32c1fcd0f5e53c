/*
 * Asks the native system whether a given FsAction is permitted on a path. The path is qualified in
 * the constructor. checkPermission encodes a request, sends it and returns the boolean from the
 * decoded reply, and logStats reports the qualified path.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoCheckPermissionReply;
import com.aliyun.jindodata.api.spec.protos.JdoCheckPermissionRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCheckPermissionReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCheckPermissionRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.impl.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsAction;

public class JindoCheckPermissionCall extends JindoApiCall {
    private Path path;

    private FsAction mode;

    public JindoCheckPermissionCall(JindoCoreContext context, Path path, FsAction mode) {
        super(context);

        this.path = qualifyPath(path);
        this.mode = mode;
    }

    public boolean checkPermission() throws IOException {
        // Validates the qualified path's string form before building the request.
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoCheckPermissionRequest request = new JdoCheckPermissionRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        // The access mode is the FsAction ordinal, which in Hadoop's enum matches the rwx bit
        // value; for example READ_WRITE becomes 6.
        request.setAccess((short) mode.ordinal());

        try (JdoCheckPermissionRequestEncoder encoder = new JdoCheckPermissionRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();

            JdoNativeResult result = coreContext.nativeSystem.checkPermission(buffer);

            try (JdoCheckPermissionReplyDecoder decoder = new JdoCheckPermissionReplyDecoder(result)) {

                JdoCheckPermissionReply reply = decoder.decode();

                return reply.getRet();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("checkPermission", path, null,
                0, null, stopWatch.now(), "4.6.1");
    }
}
