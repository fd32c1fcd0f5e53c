/*
 * Renames a path while passing two extra switches, appendName and ignoreHidden, to the native
 * rename. Both paths are qualified when rename() runs and turned into request paths. They are sent
 * with the extra options built for the pair. The reply is decoded and its ret string becomes the
 * boolean result.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathReply;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenamePathReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenamePathRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoRenameAppendNameCall extends JindoApiCall {
    protected Path src;
    protected Path dst;

    private boolean appendName;

    private boolean ignoreHidden;

    public JindoRenameAppendNameCall(JindoCoreContext coreContext, Path src, Path dst,boolean appendName,boolean ignoreHidden) {
        super(coreContext);
        // Paths are stored as given and qualified only in rename(), so logStats reports the
        // unqualified src and dst.
        this.src = src;
        this.dst = dst;
        this.appendName = appendName;
        this.ignoreHidden = ignoreHidden;
    }


    public boolean rename() throws IOException {
        Path srcQualifyPath = qualifyPath(src);
        Path dstQualifyPath = qualifyPath(dst);
        JdoRenamePathRequest request = new JdoRenamePathRequest();
        request.setSrcPath(JindoUtils.getRequestPath(srcQualifyPath));
        request.setDstPath(JindoUtils.getRequestPath(dstQualifyPath));

        // The options are built from both qualified paths, then the two flags are added under
        // their option keys on the same builder.
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(srcQualifyPath, dstQualifyPath)
                .addExtraOption("JDO_RENAME_OPTS_APPEND_NAME", appendName)
                .addExtraOption("JDO_RENAME_OPTS_IS_IGNORE_HIDDEN", ignoreHidden);

        request.setExtraOptionsList(builder.build());

        try (JdoRenamePathRequestEncoder encoder = new JdoRenamePathRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.rename(requestBuffer);
            try (JdoRenamePathReplyDecoder decoder = new JdoRenamePathReplyDecoder(result)) {
                JdoRenamePathReply reply = decoder.decode();
                // getRet returns a string, since JindoRenameCall parses the same reply with
                // parseBoolean. Boolean.valueOf yields true only for "true" in any case, so "TRUE"
                // gives true while null or "1" give false.
                return Boolean.valueOf(reply.getRet());
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("rename", src, dst, 0, null, stopWatch.now(), "4.6.1");
    }
}
