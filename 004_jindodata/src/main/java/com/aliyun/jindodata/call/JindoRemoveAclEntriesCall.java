/*
 * Asks the native layer to delete given ACL entries from one path. execute() checks the path and
 * the entry list, then converts each Hadoop AclEntry into a JdoFileAclEntry that carries only
 * scope, type and name. It adds the request path and the per-path extra options, encodes the
 * request, and sends it through the native removeAclEntries call, mapping JdoException to
 * IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntry;
import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntryList;
import com.aliyun.jindodata.api.spec.protos.JdoFileRemoveAclEntriesRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFileRemoveAclEntriesRequestEncoder;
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

public class JindoRemoveAclEntriesCall extends JindoApiCall {

  private Path path;
  /**
   * Entries to remove. Any permission set on them is not sent, because only scope, type and name
   * are copied.
   */
  private List<AclEntry> aclSpec;

  public JindoRemoveAclEntriesCall(JindoCoreContext coreContext, Path path, List<AclEntry> aclSpec) {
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
    // Each entry is identified by its enum ordinals and its name; for example an ACCESS USER entry
    // becomes scope 0, type 0. An empty list yields a zero-length array that is still sent.
    for (int i = 0; i < aclSpec.size(); i++) {
      acls[i] = new JdoFileAclEntry();
      acls[i].setAclEntryScope((short) aclSpec.get(i).getScope().ordinal());
      acls[i].setAclEntryType((short) aclSpec.get(i).getType().ordinal());
      acls[i].setName(aclSpec.get(i).getName());
    }
    JdoFileAclEntryList list = new JdoFileAclEntryList();
    list.setAclEntries(acls);

    JdoFileRemoveAclEntriesRequest request = new JdoFileRemoveAclEntriesRequest();
    request.setPath(JindoUtils.getRequestPath(path));
    request.setAclEntryList(list);
    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
    request.setExtraOptionsList(builder.build());

    try (JdoFileRemoveAclEntriesRequestEncoder encoder = new JdoFileRemoveAclEntriesRequestEncoder(request)) {
      ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
      JdoNativeResult nativeResult = coreContext.nativeSystem.removeAclEntries(requestBuffer);
      // Taken before get() so a failing call still leaves its trace ID for logStats.
      recordTraceID(nativeResult);
      nativeResult.get();
    } catch (JdoException e) {
      throw new IOException(e);
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats("removeAclEntries", path, null, 0, null, stopWatch.now(), "6.10.9-nextarch", traceID);
  }
}
