/*
 * Lists a directory, optionally recursively, and returns every entry at once as an array. execute
 * first rejects an empty request path. It then either goes straight to the paged listing
 * (iterativeFirst on a non-recursive call) or sends one listDirectory request with the chosen
 * option flags. If that request fails with a message containing "JNI" and fallbackToIterative is
 * set on a non-recursive call, the listing is rerun through JindoIterativeListCall and every page
 * is gathered. isCmd, fallbackToIterative and iterativeFirst are public fields read inside
 * execute, so they must be set before it is called.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.JindoCommonApis;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusList;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryRequest;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.RemoteIterator;

public class JindoListCall extends JindoApiCall {
    protected Path path;
    private boolean recursive;
    /**
     * Adds JDO_LIST_OPTS_VERSIONS to the single-request listing; only the five-argument
     * constructor can set it.
     */
    private boolean listVersion;
    /**
     * Adds JDO_LIST_OPTS_IS_DETAIL to the single-request listing. Neither this flag nor
     * listVersion is passed on to the paged path, which copies only isCmd.
     */
    private boolean showObjDirModifyTime;

    public boolean isCmd = false;
    /**
     * When set, a native failure that names the JNI limit is retried as a paged listing.
     */
    public boolean fallbackToIterative = false;
    /**
     * When set, a non-recursive listing goes straight to the paged listing.
     */
    public boolean iterativeFirst = false;

    public JindoListCall(JindoCoreContext coreContext, Path path, boolean recursive) {
        this(coreContext, path, recursive, false, false);
    }

    public JindoListCall(JindoCoreContext coreContext, Path path, boolean recursive, boolean showObjDirModifyTime) {
        this(coreContext, path, recursive, false, showObjDirModifyTime);
    }

    public JindoListCall(JindoCoreContext coreContext, Path path, boolean recursive, boolean listVersion, boolean showObjDirModifyTime) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.recursive = recursive;
        this.listVersion = listVersion;
        this.showObjDirModifyTime = showObjDirModifyTime;
    }

    public JindoHadoopFileStatus[] execute() throws FileNotFoundException, IOException {
        // translate Path to requestPath
        String requestPath = JindoUtils.getRequestPath(path);
        // An empty request path is rejected before any native call is made.
        if (StringUtils.isEmpty(requestPath))
        {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        // A recursive call ignores iterativeFirst, because the paged listing always asks for a
        // single level.
        if (iterativeFirst && !recursive) {
            return executeIterative();
        }

        JdolistDirectoryRequest request = new JdolistDirectoryRequest();
        request.setPath(requestPath);
        request.setRecursive(recursive);
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(this.path);
        if (listVersion) {
            builder.addExtraOption("JDO_LIST_OPTS_VERSIONS", listVersion);
        }
        if (showObjDirModifyTime) {
            builder.addExtraOption("JDO_LIST_OPTS_IS_DETAIL", showObjDirModifyTime);
        }
        if (isCmd) {
            builder.addExtraOption("JDO_LIST_OPTS_IS_CMD", isCmd);
        }
        request.setExtraOptionsList(builder.build());
        try {
            JdoFileStatusList list = JindoCommonApis.listDirectory(coreContext.nativeSystem, request);
            // Each converted entry is passed through qualifyStatusResult before the array is
            // returned.
            return qualifyStatusResult(JindoUtils.convertToFsArray(list, coreContext));
        } catch (JdoException e) {
            // The null check keeps contains from failing on an error without a message. Recursive
            // calls, and errors that do not name JNI, are always rethrown as IOException.
            if (fallbackToIterative && !recursive && e.getErrorMsg() != null && e.getErrorMsg().contains("JNI")) {
                return executeIterative();
            }
            throw new IOException(e);
        }
    }

    /**
     * Drains every page of coreContext.listMaxKeys entries into one array.
     */
    private JindoHadoopFileStatus[] executeIterative() throws IOException {
        // Page size comes from coreContext.listMaxKeys, and the listing starts from an empty
        // marker.
        JindoIterativeListCall call = new JindoIterativeListCall(coreContext, path, coreContext.listMaxKeys, "");
        call.isCmd = isCmd;
        try {
            // start and end bracket the nested call so its timing is logged. The finally block
            // makes end run even when fetching a page throws.
            call.start();
            RemoteIterator<FileStatus> iter = call.execute();
            List<JindoHadoopFileStatus> list = new ArrayList<>();
            while (iter.hasNext()) {
                // The cast holds because the iterator returns the qualified form of
                // JindoHadoopFileStatus entries.
                list.add((JindoHadoopFileStatus) iter.next());
            }
            return list.toArray(new JindoHadoopFileStatus[0]);
        } finally {
            call.end();
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("list", path, null, 0, null, stopWatch.now(), "4.6.1");
    }
}
