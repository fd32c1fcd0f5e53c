/*
 * Converts a list of Hadoop ACL entries into native entries and sends them for one path through
 * nativeSystem.modifyAclEntries. Each AclEntry becomes a JdoFileAclEntry holding the ordinals of
 * its scope, type and permission as shorts, plus its name, so the native side must read the same
 * enum order. Nothing is returned; failures surface as IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntry;
import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntryList;
import com.aliyun.jindodata.api.spec.protos.JdoFileModifyAclEntriesRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFileModifyAclEntriesRequestEncoder;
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

public class JindoModifyAclEntriesCall extends JindoApiCall {
    private Path path;
    private List<AclEntry> aclSpec;

    
    public JindoModifyAclEntriesCall(JindoCoreContext coreContext, Path path, List<AclEntry> aclSpec)
    {
        super(coreContext);
        this.path = qualifyPath(path);
        this.aclSpec = aclSpec;
    }

    public void execute() throws IOException
    {
        // This checks the qualified path's string form, not the request path that is built later.
        if (StringUtils.isEmpty(this.path.toString()))
        {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        // A null aclSpec fails here with NullPointerException. An empty list passes and sends an
        // empty entry array.
        Preconditions.checkNotNull(aclSpec, "aclSpec cannot be null.");

        JdoFileAclEntry[] acls = new JdoFileAclEntry[aclSpec.size()];
        for (int i = 0; i < aclSpec.size(); i++)
        {
            acls[i] = new JdoFileAclEntry();
            // Ordinals follow Hadoop's enum order. For example, scope ACCESS is 0 and DEFAULT is
            // 1, and type USER, GROUP, MASK, OTHER map to 0 through 3.
            acls[i].setAclEntryScope((short)(aclSpec.get(i).getScope().ordinal()));
            acls[i].setAclEntryType((short)(aclSpec.get(i).getType().ordinal()));
            // The name is copied as is; for an entry without a name it can be null.
            acls[i].setName(aclSpec.get(i).getName());
            // FsAction's order makes the ordinal equal the rwx bit value: READ_EXECUTE has ordinal
            // 5, binary 101, which is r-x.
            acls[i].setAclPermission((short)(aclSpec.get(i).getPermission().ordinal()));
        }

        JdoFileAclEntryList list = new JdoFileAclEntryList();
        list.setAclEntries(acls);
        JdoFileModifyAclEntriesRequest request = new JdoFileModifyAclEntriesRequest();
        request.setPath(JindoUtils.getRequestPath(this.path));
        request.setAclEntryList(list);
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(this.path);
        request.setExtraOptionsList(builder.build());

        try (JdoFileModifyAclEntriesRequestEncoder encoder = new JdoFileModifyAclEntriesRequestEncoder(request);) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            // The result of the native call is read with get() and discarded. A JdoException from
            // the call or from get() is rethrown as an IOException.
            coreContext.nativeSystem.modifyAclEntries(requestBuffer).get();
        } catch (JdoException e) {
            throw new IOException(e);
        }

    }
    
    @Override
    protected void logStats() {
        // Records the operation as "modifyAclEntries" for this path, with the elapsed stopWatch
        // time.
        FsStats.logStats("modifyAclEntries", path, null, 0, null, stopWatch.now(), "4.6.1");
    }
}
