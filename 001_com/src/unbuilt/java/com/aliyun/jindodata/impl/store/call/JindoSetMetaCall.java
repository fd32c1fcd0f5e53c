/*
 * Copies a file's metadata onto the path in a single native set-meta request. The metadata
 * includes owner, group, permission, times, replication, block size, ACLs and extended attributes.
 * Extended attribute keys must have the form namespace.name, and each recognised namespace is
 * mapped to a numeric code. Unrecognised or malformed keys are skipped without error. Native
 * failures are rethrown as IOException.
 */
package com.aliyun.jindodata.impl.store.call;

import com.aliyun.jindodata.api.JindoCommonApis;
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

  public JindoSetMetaCall(JindoCoreContext coreContext, Path path, JindoMetaFileStatus metaStatus) {
    super(coreContext);
    this.path = path;
    this.metaStatus = metaStatus;
  }

  public void execute() throws IOException {

    String requestPath = JindoUtils.getRequestPath(path);
    // Rejects a path that yields an empty request path before any request is built.
    if (StringUtils.isEmpty(requestPath)) {
      throw new IllegalArgumentException("Input parameter is not correct");
    }

    JdoFileXattrList xattrs = new JdoFileXattrList();
    List<JdoFileXattr> xattrList = new ArrayList<>();
    // With no xattrs, an empty array is still sent, never null.
    if (metaStatus.getXAttrs() != null && metaStatus.getXAttrs().size() > 0) {
      Iterator<Map.Entry<String, byte[]>> iter = metaStatus.getXAttrs().entrySet().iterator();
      while (iter.hasNext()) {
        Map.Entry<String, byte[]> entry = iter.next();
        if (!StringUtils.isEmpty(entry.getKey())) {
          // Namespace.Key
          String name = entry.getKey();
          int prefixIndex = name.indexOf(".");
          // namespace length is at least 3, like "RAW".
          if (prefixIndex < 3) continue;
          String prefix = name.substring(0, prefixIndex);
          int ns;
          // Prefixes are matched ignoring case; any other prefix skips the entry.
          if (StringUtils.equalsIgnoreCase(prefix, "USER")) {
            ns = 0;
          } else if (StringUtils.equalsIgnoreCase(prefix, "TRUSTED")) {
            ns = 1;
          } else if (StringUtils.equalsIgnoreCase(prefix, "SYSTEM")) {
            ns = 3;
          } else if (StringUtils.equalsIgnoreCase(prefix, "SECURITY")) {
            ns = 2;
          } else if (StringUtils.equalsIgnoreCase(prefix, "RAW")) {
            ns = 4;
          } else continue;

          // construct xattr, and add to xattrList.
          JdoFileXattr xattr = new JdoFileXattr();
          xattr.setNameSpace((short) ns);
          xattr.setName(name.substring(prefixIndex + 1));
          // The byte value is converted to a string, because the request stores xattr values as
          // strings.
          xattr.setValue(JindoUtils.bytes2String(entry.getValue()));
          xattrList.add(xattr);
        }
      }
    }
    xattrs.setFileXattrs(xattrList.toArray(new JdoFileXattr[0]));

    JdoSetMetaRequest request = new JdoSetMetaRequest();
    // The request carries the full path string; the request path computed above serves only the
    // emptiness check.
    request.setPath(path.toString());
    request.setOwner(metaStatus.getOwner());
    request.setGroup(metaStatus.getGroup());
    // The permission must be non-null here, or this line throws.
    request.setPermission(metaStatus.getPermission().toShort());
    request.setAtime(metaStatus.getAccessTime());
    request.setMtime(metaStatus.getModificationTime());
    request.setReplication(metaStatus.getReplication());
    request.setBlockSize(metaStatus.getBlockSize());
    // The ACL spec is set only when entries exist; otherwise the request leaves it unset.
    if (metaStatus.getAclEntries() != null && !metaStatus.getAclEntries().isEmpty()) {
      request.setAclSpec(AclEntry.aclSpecToString(metaStatus.getAclEntries()));
    }
    request.setXAttrs(xattrs);

    try {
      JindoCommonApis.setMeta(coreContext.nativeSystem, request);
    } catch (JdoException jdoException) {
      // Keeps the native exception as the cause, with its message added to the text.
      throw new IOException("Set meta failed, " + jdoException.getMessage(), jdoException);
    }
  }

  @Override
  protected void logStats() {

    FsStats.logStats("setMeta", path, null, 0, null, stopWatch.now(), "6.9.1-nextarch");
  }
}
