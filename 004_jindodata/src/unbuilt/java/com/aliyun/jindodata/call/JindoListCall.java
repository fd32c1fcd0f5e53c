/*
 * Lists a directory with one native listDirectory call, optionally switching to the paged
 * JindoIterativeListCall. execute validates the request path. When iterativeFirst is set for a
 * non-recursive listing, execute goes straight to the paged route. Otherwise it builds a request
 * with the recursion flag and list options and converts the result into an array of qualified
 * statuses. executeIterative drains a JindoIterativeListCall between its start and end into an
 * array. isCmd, fallbackToIterative and iterativeFirst are public flags read inside execute, so
 * they must be set before it runs.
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoListCall extends JindoApiCall {
    private static final Logger LOG = LoggerFactory.getLogger(JindoListCall.class);

    protected Path path;
    private boolean recursive;
    private boolean listVersion;
    private boolean showObjDirModifyTime;

    public boolean isCmd = false;

    /**
     * Both switches only matter for non-recursive listings, because the paged request always sets
     * recursive to false.
     */
    public boolean fallbackToIterative = false;
    public boolean iterativeFirst = false;

    public JindoListCall(JindoCoreContext coreContext, Path path, boolean recursive) {
        this(coreContext, path, recursive, false, false);
    }

    public JindoListCall(JindoCoreContext coreContext, Path path, boolean recursive,
                         boolean showObjDirModifyTime) {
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
        String listPath = JindoUtils.getRequestPath(path);
        // An empty request path fails before either listing route is chosen.
        if (StringUtils.isEmpty(listPath)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        if (useIterativeFirst(iterativeFirst, recursive)) {
            return executeIterative();
        }
        JdolistDirectoryRequest request = new JdolistDirectoryRequest();
        request.setPath(listPath);
        request.setRecursive(recursive);

        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        // Each option is added only when its flag is true; with the defaults the request carries
        // just the builder's base options.
        if (listVersion) {
            builder.addExtraOption("JDO_LIST_OPTS_VERSIONS", listVersion);
        }
        if (showObjDirModifyTime) {
            builder.addExtraOption("JDO_LIST_OPTS_IS_DETAIL",
                    showObjDirModifyTime);
        }
        if (isCmd) {
            builder.addExtraOption("JDO_LIST_OPTS_IS_CMD", isCmd);
        }

        request.setExtraOptionsList(builder.build());

        try {
            JdoFileStatusList list = listDirectory(request);
            // The native list is converted into file statuses and each one is qualified before
            // returning.
            return qualifyStatusResult(JindoUtils.convertToFsArray(list, coreContext));
        } catch (JdoException jdoException) {
            // An error whose message contains "JNI" is retried with the paged listing, but only
            // when fallbackToIterative is set and the listing is not recursive. All other errors
            // are wrapped as IOException.
            if (jdoException.getErrorMsg().contains("JNI") && fallbackToIterative && !recursive) {
                LOG.warn("JNI limit encountered, try with iterative list");
                return executeIterative();
            }
            throw new IOException(jdoException);
        } finally {
            // The trace id stored here is always this request's, even when the result came from
            // the paged fallback call.
            traceID = request.getTraceID();
        }
    }

    /**
     * True only for iterativeFirst with a non-recursive listing: (true, false) gives true, while
     * (true, true) and (false, false) give false.
     */
    static boolean useIterativeFirst(boolean iterativeFirst, boolean recursive) {
        return iterativeFirst && !recursive;
    }

    /**
     * Protected so a subclass can replace the native call while the request building and error
     * handling stay in execute.
     */
    protected JdoFileStatusList listDirectory(JdolistDirectoryRequest request)
            throws JdoException, IOException {
        return JindoCommonApis.listDirectory(coreContext.nativeSystem, request);
    }

    protected JindoIterativeListCall createIterativeListCall(int maxKeys) {
        // The paged call starts from empty marker, version id marker and continuation token, so it
        // lists from the beginning.
        return new JindoIterativeListCall(coreContext, path, maxKeys, "", "", "");
    }

    private JindoHadoopFileStatus[] executeIterative() throws IOException {
        // The page size comes from coreContext.listMaxKeys.
        int maxKeys = coreContext.listMaxKeys;
        JindoIterativeListCall call = createIterativeListCall(maxKeys);
        // isCmd is copied so every page request carries the same command option as the single-call
        // request would.
        call.isCmd = isCmd;
        try {
            // start must come before execute, and end runs in finally even when a page fetch
            // throws midway.
            call.start();
            RemoteIterator<FileStatus> iter = call.execute();
            List<FileStatus> fsList = new ArrayList<>();
            // All pages are read into memory before returning, so the result holds the whole
            // directory.
            while (iter.hasNext()) {
                fsList.add(iter.next());
            }
            JindoHadoopFileStatus[] result = new JindoHadoopFileStatus[fsList.size()];
            for (int i = 0; i < fsList.size(); ++i) {
                // The cast holds for JindoIterativeListCall, whose iterator returns
                // JindoHadoopFileStatus from next.
                result[i] = (JindoHadoopFileStatus) fsList.get(i);
            }
            return qualifyStatusResult(result);
        } finally {
            call.end();
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("list", path, null, 0, null,
                stopWatch.now(), "6.10.9-nextarch", traceID);
    }
}
