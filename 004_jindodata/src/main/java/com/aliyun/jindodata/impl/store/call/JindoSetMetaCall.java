/*
 * Pushes a file status's metadata to the native store in one set-meta request: owner, group,
 * permission, times, replication, block size, an ACL spec and extended attributes. execute turns
 * the status's xattr map into namespaced entries and builds the request. It then calls the native
 * API and keeps the trace ID for logStats.
 */
package com.aliyun.jindodata.impl.store.call;

import com.aliyun.jindodata.api.JindoCommonApis;
import com.aliyun.jindodata.api.spec.JdoDefines;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoFileXattr;
import com.aliyun.jindodata.api.spec.protos.JdoFileXattrList;
import com.aliyun.jindodata.api.spec.protos.JdoSetMetaRequest;
import com.aliyun.jindodata.call.JindoApiCall;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.types.JindoMetaFileStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.AclEntry;

public class JindoSetMetaCall extends JindoApiCall {
    private JindoMetaFileStatus metaStatus;
    private Path path;

    public JindoSetMetaCall(JindoCoreContext ctx, Path path, JindoMetaFileStatus metaStatus) {
        super(ctx);
        this.path = path;
        this.metaStatus = metaStatus;
    }

    /**
     * Sends owner, group, permission, times, replication, block size, ACLs and
     * namespaced xattrs of the given status to the native store.
     */
    public void execute() throws IOException {

        String requestPath = JindoUtils.getRequestPath(path);

        // A path that yields an empty request path is rejected before any request is built, with
        // IllegalArgumentException rather than IOException.
        if (StringUtils.isEmpty(requestPath)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoFileXattrList xattrs = new JdoFileXattrList();
        // Stays empty when the status has no xattrs; an empty array is still set on the request.
        List<JdoFileXattr> xattrList = new ArrayList<>();
        if (metaStatus.getXAttrs() != null && metaStatus.getXAttrs().size() > 0) {
            Iterator<Map.Entry<String, byte[]>> iter = metaStatus.getXAttrs().entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, byte[]> entry = iter.next();
                if (StringUtils.isEmpty(entry.getKey())) {
                    continue;
                }
                String name = entry.getKey();
                int namespace = 0;
                // Only the first dot splits the name: "user.a.b" gives prefix user and attribute
                // name a.b.
                int prefixIndex = name.indexOf(".");
                // The entry is skipped if its prefix is shorter than three characters, it starts
                // with a dot, or it has no dot (index -1). For example, "ab.c" has index 2 and is
                // dropped, while "raw.x" with index 3 passes.
                if (prefixIndex < 3) continue;
                String prefix = name.substring(0, prefixIndex);

                // Prefixes match the five namespaces case-insensitively, so "User.tag" maps to the
                // user namespace; any other prefix is skipped silently.
                if (StringUtils.equalsIgnoreCase(prefix, "USER")) {
                    namespace = JdoDefines.JDO_XATTR_NAMESPACE_USER;
                } else if (StringUtils.equalsIgnoreCase(prefix, "TRUSTED")) {
                    namespace = JdoDefines.JDO_XATTR_NAMESPACE_TRUSTED;
                } else if (StringUtils.equalsIgnoreCase(prefix, "SYSTEM")) {
                    namespace = JdoDefines.JDO_XATTR_NAMESPACE_SYSTEM;
                } else if (StringUtils.equalsIgnoreCase(prefix, "SECURITY")) {
                    namespace = JdoDefines.JDO_XATTR_NAMESPACE_SECURITY;
                } else if (StringUtils.equalsIgnoreCase(prefix, "RAW")) {
                    namespace = JdoDefines.JDO_XATTR_NAMESPACE_RAW;
                } else {
                    continue;
                }

                JdoFileXattr xattr = new JdoFileXattr();
                xattr.setNameSpace((short) namespace);
                xattr.setName(name.substring(prefixIndex + 1));
                // Byte values are turned into a string with JindoUtils.bytes2String before
                // sending.
                xattr.setValue(JindoUtils.bytes2String(entry.getValue()));
                xattrList.add(xattr);
            }
        }
        xattrs.setFileXattrs(xattrList.toArray(new JdoFileXattr[0]));

        JdoSetMetaRequest request = new JdoSetMetaRequest();
        request.setPath(path.toString());
        request.setOwner(metaStatus.getOwner());
        request.setGroup(metaStatus.getGroup());
        request.setPermission(metaStatus.getPermission().toShort());
        request.setAtime(metaStatus.getAccessTime());
        request.setMtime(metaStatus.getModificationTime());
        request.setReplication(metaStatus.getReplication());
        request.setBlockSize(metaStatus.getBlockSize());
        // An ACL spec is set only for a non-empty ACL list; null or empty leaves it unset.
        if (metaStatus.getAclEntries() != null && !metaStatus.getAclEntries().isEmpty()) {
            request.setAclSpec(AclEntry.aclSpecToString(metaStatus.getAclEntries()));
        }
        request.setXAttrs(xattrs);

        try {
            JindoCommonApis.setMeta(coreContext.nativeSystem, request);
        } catch (JdoException e) {
            throw new IOException("Set meta failed, " + e.getMessage(), e);
        } finally {
            // The trace ID is read in finally so it is kept whether setMeta succeeds or throws.
            traceID = request.getTraceID();
        }
    }


    @Override
    protected void logStats() {
        FsStats.logStats("setMeta", path, null, 0,
                null, stopWatch.now(), "6.10.9-nextarch", traceID);
    }
}
