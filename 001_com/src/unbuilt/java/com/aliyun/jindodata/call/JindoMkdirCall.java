/*
 * Creates a directory with the given permission, asking for missing parents to be created too, and
 * returns the boolean that the native mkdir reports. execute checks the request path, builds the
 * request with the context's extra options, and turns native errors into Hadoop exception types.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.JindoCommonApis;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoMkdirRequest;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.impl.util.StringUtils;

import java.io.IOException;
import org.apache.hadoop.fs.FileAlreadyExistsException;

import org.apache.hadoop.fs.ParentNotDirectoryException;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;

public class JindoMkdirCall extends JindoApiCall {

    protected Path path;
    protected FsPermission fsPermission;

    public JindoMkdirCall(JindoCoreContext coreContext, Path f, FsPermission permission)
    {
        super(coreContext);
        this.path = qualifyPath(f);
        this.fsPermission = permission;
    }

    public boolean execute() throws IOException
    {
        String requestPath = JindoUtils.getRequestPath(path);
        // An empty request path is rejected before the request is built.
        if (StringUtils.isEmpty(requestPath))
        {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoMkdirRequest request = new JdoMkdirRequest();
        request.setPath(requestPath);
        // toShort packs the permission bits into one short; a null fsPermission throws
        // NullPointerException here, before any native call.
        request.setPermission(fsPermission.toShort());
        // The request always asks for missing parent directories to be created, whatever the
        // caller passes.
        request.setCreateParent(true);
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(this.path);
        request.setExtraOptionsList(builder.build());

        try
        {
            // The native result is returned as is; JindoCommonApis does the encoding and decoding
            // for this call.
            return JindoCommonApis.mkdir(coreContext.nativeSystem, request);
        } 
        catch (JdoException e)
        {
            // Native error 4111 becomes Hadoop's FileAlreadyExistsException and 4110 becomes
            // ParentNotDirectoryException, so callers can tell these cases apart. Any other code
            // is wrapped as a plain IOException.
            if (e.getErrorCode() == 4111) {
                throw new FileAlreadyExistsException(e.getErrorMsg());
            } else if (e.getErrorCode() == 4110) {
                throw new ParentNotDirectoryException(e.getErrorMsg());
            }
            throw new IOException(e);
        }
    }

    @Override
    protected void logStats() {
        // Records the operation as "mkdir" for this path, with the elapsed stopWatch time.
        FsStats.logStats("mkdir", path, null, 0, null, stopWatch.now(), "4.6.1");
    }
}
