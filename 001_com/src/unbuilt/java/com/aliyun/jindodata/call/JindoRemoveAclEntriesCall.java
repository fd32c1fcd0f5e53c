/*
 * Removes selected ACL entries from one path. Each Hadoop AclEntry in aclSpec becomes a
 * JdoFileAclEntry holding its scope, type and name, and the array is wrapped in a
 * JdoFileAclEntryList. That list goes into a request with the request path and extra options,
 * which is encoded and passed to the native removeAclEntries call.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntry;
import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntryList;
import com.aliyun.jindodata.api.spec.protos.JdoFileRemoveAclEntriesRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFileRemoveAclEntriesRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.impl.util.StringUtils;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.AclEntry;

public class JindoRemoveAclEntriesCall extends JindoApiCall {
    private Path path;
    private List<AclEntry> aclSpec;

    public JindoRemoveAclEntriesCall(JindoCoreContext coreContext, Path path, List<AclEntry> aclSpec) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.aclSpec = aclSpec;
    }

    public void execute() throws IOException {
        if(StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        // The path check runs first, so an empty path gives IllegalArgumentException even when
        // aclSpec is null. Otherwise a null aclSpec gives NullPointerException from checkNotNull.
        Preconditions.checkNotNull(aclSpec, "aclSpec cannot be null.");

        // An empty aclSpec yields a zero-length array, which is still sent.
        JdoFileAclEntry[] acls = new JdoFileAclEntry[aclSpec.size()];
        for(int i=0; i<aclSpec.size(); i++){
            acls[i] = new JdoFileAclEntry();
            // Scope and type are sent as enum ordinals, so the values follow the order of Hadoop's
            // enum constants (ACCESS=0, DEFAULT=1; USER=0, GROUP=1, MASK=2, OTHER=3). For example,
            // a DEFAULT-scope GROUP entry becomes scope 1 and type 1.
            acls[i].setAclEntryScope((short)aclSpec.get(i).getScope().ordinal());
            acls[i].setAclEntryType((short)aclSpec.get(i).getType().ordinal());
            // The entry's permission is not copied; only scope, type and name are sent, and the
            // name is null for unnamed Hadoop entries.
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
            coreContext.nativeSystem.removeAclEntries(requestBuffer).get();
        } catch (JdoException jdoException) {
            // Any JdoException from encoding, the native call or get() is rethrown wrapped in
            // IOException.
            throw new IOException(jdoException);
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("removeAclEntries", path, null, 0, null, stopWatch.now(), "4.6.1");
    }
}
