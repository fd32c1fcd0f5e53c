/*
 * Reads several extended attributes of one path in a single native call and returns them as a map
 * from name to value. Each requested name is checked and split into a namespace and a bare name,
 * then collected into a JdoFileXattrList. The list is sent with the request path and extra options
 * through an encoder to the native getXAttrs. JindoUtils turns the decoded attribute list into the
 * map. A native error whose message contains "metaInfo or xAttr is null" yields an empty map
 * instead of an exception, and logStats reports the call with its trace id.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoDefines;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileXattr;
import com.aliyun.jindodata.api.spec.protos.JdoFileXattrList;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrsReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrsRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetXattrsReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetXattrsRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.google.common.base.Preconditions;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.HadoopIllegalArgumentException;
import org.apache.hadoop.fs.Path;

public class JindoGetXAttrsCall extends JindoApiCall {

    private Path path;
    private List<String> names;

    public JindoGetXAttrsCall(JindoCoreContext coreContext, Path path, List<String> names) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.names = names;
    }

    public Map<String, byte[]> execute() throws IOException {
        // Only the qualified path's string form is checked for emptiness; the request path sent to
        // the native side is derived from it later.
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoGetXattrsRequest request = new JdoGetXattrsRequest();

        JdoFileXattrList jdoFileXattrList = new JdoFileXattrList();
        List<JdoFileXattr> jdoFileXattrs = new ArrayList<>();
        // A null or empty names list skips all validation and sends an empty attribute array.
        if (names != null && names.size() > 0) {
            for (String name : names) {
                // A null entry fails through Preconditions with NullPointerException, and one bad
                // name anywhere in the list aborts the whole request before any native call.
                Preconditions.checkNotNull(name, "XAttr name cannot be null.");
                int prefixIndex = name.indexOf(".");
                // As with a single attribute, a dot index below 3 is rejected: no dot gives -1 and
                // "ab.x" gives 2, while "user.foo" gives 4.
                if (prefixIndex < 3) {// Prefix length is at least 3.
                    throw new HadoopIllegalArgumentException("An XAttr name must be "
                            + "prefixed with user/trusted/security/system/raw, followed by a '.'");
                } else if (prefixIndex == name.length() - 1) {
                    // A trailing dot, as in "user." (index 4, length 5), leaves an empty name.
                    throw new HadoopIllegalArgumentException(
                            "XAttr name cannot be empty.");
                }

                short ns = 0;
                String prefix = name.substring(0, prefixIndex);
                // Prefixes compare ignoring case, so "Trusted.x" maps to the trusted namespace;
                // any prefix outside the five listed falls to the final else.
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
                    throw new HadoopIllegalArgumentException("An XAttr name must be "
                            + "prefixed with user/trusted/security/system/raw, followed by a '.'");
                }

                JdoFileXattr jdoFileXattr = new JdoFileXattr();
                jdoFileXattr.setNameSpace(ns);
                // Only the part after the first dot is stored, so "user.a.b" is sent as namespace
                // user with name "a.b".
                jdoFileXattr.setName(name.substring(prefixIndex + 1));
                jdoFileXattrs.add(jdoFileXattr);
            }
        }

        jdoFileXattrList.setFileXattrs(jdoFileXattrs.toArray(new JdoFileXattr[0]));
        request.setXattrList(jdoFileXattrList);

        request.setPath(JindoUtils.getRequestPath(path));
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        try (JdoGetXattrsRequestEncoder encoder = new JdoGetXattrsRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.getXAttrs(requestBuffer);
            // Recording the trace id before decoding keeps it for logStats even if the decoder
            // throws.
            recordTraceID(result);
            try (JdoGetXattrsReplyDecoder decoder = new JdoGetXattrsReplyDecoder(result);) {
                JdoGetXattrsReply reply = decoder.decode();
                return JindoUtils.convertXAttrReplyToMapResult(reply.getXattrList());
            } catch (JdoException jdoException) {
                // That message is treated as "no attributes" and returns a new empty HashMap.
                // Every other decode error becomes an IOException.
                if (jdoException.getMessage().contains("metaInfo or xAttr is null")) {
                    return new HashMap<String, byte[]>();
                }
                throw new IOException(jdoException);
            }
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("getXAttrs", path, null, 0, null,
                stopWatch.now(), "6.10.9-nextarch", traceID);
    }
}
