/*
 * Asks the native file system for a content summary of one path and converts the decoded reply
 * into a Hadoop ContentSummary. Two flags shape the request: listVersion, fixed at construction,
 * and isCmd, a public field the caller may set before execute(). Each is sent as an extra option
 * only when true.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetContentSummaryReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetContentSummaryRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.ContentSummary;
import org.apache.hadoop.fs.Path;

/**
 * get content summary
 * input:
 *     path
 * return:
 *     ContentSummary
 */
public class JindoGetContentSummaryCall extends JindoApiCall {
    protected Path path;
    private boolean listVersion;

    /**
     * Must be set before execute() to take effect, since it is read only while the request is
     * built.
     */
    public boolean isCmd = false;

    /**
     * Defaults listVersion to false.
     */
    public JindoGetContentSummaryCall(JindoCoreContext coreContext, Path path) {
        this(coreContext, path, false);
    }

    public JindoGetContentSummaryCall(JindoCoreContext coreContext, Path path, boolean listVersion) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.listVersion = listVersion;
    }

    public ContentSummary execute() throws IOException {
        // Thrown before any native call, so no request is sent for an empty path.
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoGetContentSummaryRequest jdoGetContentSummaryRequest = new JdoGetContentSummaryRequest();
        jdoGetContentSummaryRequest.setPath(JindoUtils.getRequestPath(path));
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        // With both flags false, the request carries only the base extra options for the path.
        if (listVersion) {
            builder.addExtraOption("JDO_LIST_OPTS_VERSIONS", listVersion);
        }
        if (isCmd) {
            builder.addExtraOption("JDO_LIST_OPTS_IS_CMD", isCmd);
        }
        jdoGetContentSummaryRequest.setExtraOptionsList(builder.build());

        try (JdoGetContentSummaryRequestEncoder encoder =
                 new JdoGetContentSummaryRequestEncoder(jdoGetContentSummaryRequest)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            // The native result is decoded in an inner try, so the decoder closes before the outer
            // encoder does; a JdoException from decoding becomes IOException.
            JdoNativeResult re = coreContext.nativeSystem.getContentSummary(byteBuffer);
            try (JdoGetContentSummaryReplyDecoder decoder =
                     new JdoGetContentSummaryReplyDecoder(re)) {
                JdoGetContentSummaryReply reply = decoder.decode();
                // JindoUtils.convertToContentSummary maps the reply's fields onto the Hadoop type.
                return JindoUtils.convertToContentSummary(reply);
            } catch (JdoException ex) {
                throw new IOException(ex);
            }
        }
    }

    @Override
    protected void logStats() {
        // Logs the path and the stopWatch time; listVersion and isCmd are not recorded.
        FsStats.logStats(
                "getContentSummary",
                path,
                null,
                0L,
                null,
                stopWatch.now(),
                "4.6.1");
    }
}
