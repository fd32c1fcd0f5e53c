/*
 * Asks the native layer to add or update ACL entries on one path. The constructor qualifies the
 * path and keeps the Hadoop entry list. execute() checks both, converts each AclEntry into a
 * JdoFileAclEntry, and wraps the entries with the request path and the per-path extra options. It
 * then encodes the request, passes the buffer to the native modifyAclEntries call, and rethrows
 * any JdoException as an IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntry;
import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntryList;
import com.aliyun.jindodata.api.spec.protos.JdoFileModifyAclEntriesRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFileModifyAclEntriesRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.google.common.base.Preconditions;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.AclEntry;

public class JindoModifyAclEntriesCall extends JindoApiCall {

  private Path path;
  /**
   * Entries to apply. An empty list sends a zero-length entry list, and null is rejected only when
   * execute() runs, not at construction.
   */
  private List<AclEntry> aclSpec;

  public JindoModifyAclEntriesCall(JindoCoreContext coreContext, Path path, List<AclEntry> aclSpec) {
    super(coreContext);
    this.path = qualifyPath(path);
    this.aclSpec = aclSpec;
  }

  public void execute() throws IOException {
    if (StringUtils.isEmpty(path.toString())) {
      throw new IllegalArgumentException("Input parameter is not correct");
    }
    Preconditions.checkNotNull(aclSpec, "aclSpec cannot be null.");

    JdoFileAclEntry[] acls = new JdoFileAclEntry[aclSpec.size()];
    for (int i = 0; i < aclSpec.size(); i++) {
      acls[i] = new JdoFileAclEntry();
      // Scope, type and permission are sent as the ordinals of the Hadoop enums, so the native
      // side must use the same order; for example a DEFAULT GROUP entry with READ_EXECUTE becomes
      // scope 1, type 1, permission 5.
      acls[i].setAclEntryScope((short) aclSpec.get(i).getScope().ordinal());
      acls[i].setAclEntryType((short) aclSpec.get(i).getType().ordinal());
      acls[i].setName(aclSpec.get(i).getName());
      acls[i].setAclPermission((short) aclSpec.get(i).getPermission().ordinal());
    }
    JdoFileAclEntryList list = new JdoFileAclEntryList();
    list.setAclEntries(acls);

    JdoFileModifyAclEntriesRequest request = new JdoFileModifyAclEntriesRequest();
    request.setPath(JindoUtils.getRequestPath(path));
    request.setAclEntryList(list);

    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
    request.setExtraOptionsList(builder.build());

    try (JdoFileModifyAclEntriesRequestEncoder encoder = new JdoFileModifyAclEntriesRequestEncoder(request)) {
      ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
      JdoNativeResult nativeResult = coreContext.nativeSystem.modifyAclEntries(requestBuffer);
      // The trace ID is taken before get() so it is still available to logStats when get() throws.
      recordTraceID(nativeResult);
      nativeResult.get();
    } catch (JdoException e) {
      throw new IOException(e);
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats("modifyAclEntries", path, null, 0, null, stopWatch.now(), "6.10.9-nextarch", traceID);
  }
}
