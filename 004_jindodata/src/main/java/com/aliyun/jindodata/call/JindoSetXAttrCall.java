/*
 * Sets one extended attribute on a path through the native file system. The constructor qualifies
 * the path and keeps the raw name and value. execute() checks the path and name, splits the name
 * at its first '.' into a namespace prefix and a bare attribute name, and maps the prefix to a
 * namespace id. It then builds a request carrying the path's extra options, encodes it and passes
 * it to the native setXAttr call. The trace id is recorded for logStats, the result is awaited,
 * and a JdoException is rethrown as IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoDefines;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoSetXattrRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoSetXattrRequestEncoder;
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

public class JindoSetXAttrCall extends JindoApiCall {
    private Path path;
    private String name;
    private byte[] value;

    public JindoSetXAttrCall(JindoCoreContext coreContext, Path path, String name, byte[] value) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.name = name;
        this.value = value;
    }

    public void execute() throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        Preconditions.checkNotNull(name, "XAttr name cannot be null.");

        // Validate the namespace prefix of the name
        int prefixIndex = name.indexOf(".");
        // prefixIndex is the first '.', so -1 (no dot) and 0 to 2 (prefix shorter than three
        // characters) are rejected here; "user.tag" gives 4 and passes.
        if (prefixIndex < 3) {// Prefix length is at least 3.
            throw new HadoopIllegalArgumentException("An XAttr name must be "
                + "prefixed with user/trusted/security/system/raw, followed by a '.'");
        } else if (prefixIndex == name.length() - 1) {
            // A dot as the last character, as in "user.", leaves no attribute name after the
            // prefix.
            throw new HadoopIllegalArgumentException("XAttr name cannot be empty.");
        }

        // Namespace ids as passed to the native layer
        int ns;
        String prefix = name.substring(0, prefixIndex);
        // Prefix matching ignores case, so "User.tag" and "USER.tag" map to the same namespace;
        // any other prefix of three or more characters falls to the final else.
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

        JdoSetXattrRequest request = new JdoSetXattrRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setXAttrNs(ns);
        // Only the part after the first dot is sent, so "user.a.b" becomes the user namespace with
        // name "a.b".
        request.setXAttrName(name.substring(prefixIndex + 1));
        // A null value leaves the request value unset rather than failing.
        if (value != null) {
            request.setXAttrValue(JindoUtils.bytes2String(value));
        }

        JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(extraOptionsBuilder.build());

        // try-with-resources closes the encoder once the native call returns or throws, and the
        // encoded buffer is used only inside this block.
        try (JdoSetXattrRequestEncoder encoder = new JdoSetXattrRequestEncoder(request)) {
            ByteBuffer encodedReq = encoder.encode().getEncodeBuffer();

            JdoNativeResult nativeResult = coreContext.nativeSystem.setXAttr(encodedReq);
            // The trace id is recorded before get() so it is kept for logStats even if get()
            // fails.
            recordTraceID(nativeResult);
            nativeResult.get();
        } catch (JdoException e) {
            throw new IOException(e);
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("setXAttr", path, null, 0, null, stopWatch.now(), "6.10.9-nextarch", traceID);
    }
}
