/*
 * Reads one extended attribute of a path through the native system and returns its value as bytes.
 * The constructor qualifies the path and keeps the raw attribute name. execute then validates the
 * name and splits it into a namespace prefix and a bare name. It attaches the extra options for
 * the path, encodes the request, calls the native getXAttr and decodes the reply. The trace id of
 * the native result is kept for logStats, which reports the operation with the elapsed time from
 * the base class stop watch.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoDefines;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetXattrReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetXattrRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.google.common.base.Preconditions;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.HadoopIllegalArgumentException;
import org.apache.hadoop.fs.Path;

public class JindoGetXAttrCall extends JindoApiCall {

    private Path path;
    private String name;

    public JindoGetXAttrCall(JindoCoreContext coreContext, Path path, String name) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.name = name;
    }

    public byte[] execute() throws IOException {
        // An empty request path is rejected before any request object is built.
        String xattrKey = JindoUtils.getRequestPath(path);
        if (StringUtils.isEmpty(xattrKey)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoGetXattrRequest request = new JdoGetXattrRequest();
        request.setPath(xattrKey);
        Preconditions.checkNotNull(this.name, "XAttr name cannot be null.");

        // The first dot splits prefix from name; no dot gives -1 and "ab.x" gives 2, both below 3
        // and rejected, while "user.foo" gives 4.
        final int prefixIndex = this.name.indexOf(".");
        if (prefixIndex < 3) {// Prefix length is at least 3.
            throw new HadoopIllegalArgumentException("An XAttr name must be " +
                "prefixed with user/trusted/security/system/raw, followed by a '.'");
        } else if (prefixIndex == this.name.length() - 1) {
            // A dot as the last character, as in "user." (index 4, length 5), leaves no name after
            // the prefix.
            throw new HadoopIllegalArgumentException("XAttr name cannot be empty.");
        }

        int ns = 0;
        String prefix = this.name.substring(0, prefixIndex);
        // Prefixes match ignoring case, so "User.foo" and "USER.foo" both map to the user
        // namespace; any other prefix, such as "mine.foo", reaches the final else and is rejected.
        if (StringUtils.equalsIgnoreCase(prefix, "USER")) {
            ns = JdoDefines.JDO_XATTR_NAMESPACE_USER;
        } else if (StringUtils.equalsIgnoreCase(prefix, "TRUSTED")) {
            ns = JdoDefines.JDO_XATTR_NAMESPACE_TRUSTED;
        } else if (StringUtils.equalsIgnoreCase(prefix, "SYSTEM")) {
            ns = JdoDefines.JDO_XATTR_NAMESPACE_SYSTEM;
        } else if (StringUtils.equalsIgnoreCase(prefix, "SECURITY")) {
            ns = JdoDefines.JDO_XATTR_NAMESPACE_SECURITY;
        } else if (StringUtils.equalsIgnoreCase(prefix, "RAW")) {
            ns = JdoDefines.JDO_XATTR_NAMESPACE_RAW;
        } else {
            throw new HadoopIllegalArgumentException("An XAttr name must be " +
                "prefixed with user/trusted/security/system/raw, followed by a '.'");
        }

        request.setXAttrNs(ns);
        // Only the text after the first dot is sent as the name, so "user.a.b" becomes the user
        // namespace with name "a.b".
        request.setXAttrName(this.name.substring(prefixIndex + 1));
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        try (JdoGetXattrRequestEncoder encoder = new JdoGetXattrRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.getXAttr(requestBuffer);
            // The trace id is recorded before decoding, so logStats has it even when decoding
            // throws.
            recordTraceID(result);
            try (JdoGetXattrReplyDecoder decoder = new JdoGetXattrReplyDecoder(result)) {
                JdoGetXattrReply reply = decoder.decode();
                // The reply carries the value as a string, which JindoUtils.string2Bytes turns
                // into the returned bytes.
                return JindoUtils.string2Bytes(reply.getXAttrValue());
            } catch (JdoException jdoException) {
                // Decoding failures reach the caller as IOException wrapping the JdoException.
                throw new IOException(jdoException);
            }
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("getXAttr", path, null, 0, null,
                stopWatch.now(), "6.10.9-nextarch", traceID);
    }
}
