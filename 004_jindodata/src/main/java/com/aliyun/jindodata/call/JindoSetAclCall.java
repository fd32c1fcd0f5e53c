/*
 * Builds a set-ACL request for one path from Hadoop AclEntry objects, encodes it as a FlatBuffer,
 * hands it to the native file system and turns a JdoException into an IOException. The constructor
 * qualifies the path and stores the spec, execute() does the checks and the native call, and
 * logStats reports the operation as setAcl together with the trace ID that execute() recorded.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntry;
import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntryList;
import com.aliyun.jindodata.api.spec.protos.JdoFileSetAclRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFileSetAclRequestEncoder;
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

/**
 * Replaces the whole ACL of one path through the native file system. Each Hadoop AclEntry is
 * carried over as enum ordinals plus its name, as in the modify-entries call.
 */
public class JindoSetAclCall extends JindoApiCall {

  private Path path;
  private List<AclEntry> aclSpec;

  public JindoSetAclCall(JindoCoreContext coreContext, Path path, List<AclEntry> aclSpec) {
    super(coreContext);
    this.path = qualifyPath(path);
    this.aclSpec = aclSpec;
  }

  public void execute() throws IOException {
    if (StringUtils.isEmpty(path.toString())) {
      throw new IllegalArgumentException("Input parameter is not correct");
    }
    Preconditions.checkNotNull(aclSpec, "aclSpec cannot be null.");

    // Each field is the Hadoop enum's ordinal, so the native side must use the same order: scope
    // DEFAULT is 1, type MASK is 2, and permission READ_EXECUTE is 5, which is also its r-x bit
    // value. An unnamed entry, such as the owning user's, has a null name.
    JdoFileAclEntry[] acls = new JdoFileAclEntry[aclSpec.size()];
    for (int i = 0; i < aclSpec.size(); i++) {
      acls[i] = new JdoFileAclEntry();
      acls[i].setAclEntryScope((short) aclSpec.get(i).getScope().ordinal());
      acls[i].setAclEntryType((short) aclSpec.get(i).getType().ordinal());
      acls[i].setName(aclSpec.get(i).getName());
      acls[i].setAclPermission((short) aclSpec.get(i).getPermission().ordinal());
    }
    JdoFileAclEntryList list = new JdoFileAclEntryList();
    // An empty spec still sends a list, just with no entries, which replaces the ACL with nothing
    // extra.
    list.setAclEntries(acls);

    JdoFileSetAclRequest request = new JdoFileSetAclRequest();
    request.setPath(JindoUtils.getRequestPath(path));
    request.setAclEntryList(list);

    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
    request.setExtraOptionsList(builder.build());

    try (JdoFileSetAclRequestEncoder encoder = new JdoFileSetAclRequestEncoder(request)) {
      ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
      JdoNativeResult nativeResult = coreContext.nativeSystem.setAcl(requestBuffer);
      // The trace ID is recorded before get(), so logStats still has it when get() throws for a
      // native error.
      recordTraceID(nativeResult);
      nativeResult.get();
    } catch (JdoException e) {
      throw new IOException(e);
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats("setAcl", path, null, 0, null, stopWatch.now(), "6.10.9-nextarch", traceID);
  }
}
