/*
 * Lists one directory page by page through the native listDirectoryIterative and exposes the
 * entries as a Hadoop RemoteIterator. listIterative builds a non-recursive iterative request from
 * a marker, a version id marker and a continuation token. It converts the returned statuses and
 * packs them with the next-page tokens and the truncated flag. execute creates an iterator that
 * fetches the first page at once. From hasNext it requests further pages with the tokens of the
 * previous reply until a reply is not truncated. isCmd must be set before execute, so that the
 * command option is added to every page request.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.JindoCommonApis;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusList;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeReply;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeRequest;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;
import com.aliyun.jindodata.types.JindoIterativeFileStatuses;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.RemoteIterator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoIterativeListCall extends JindoApiCall {
  private static final Logger LOG = LoggerFactory.getLogger(JindoIterativeListCall.class);

    protected Path path;
    /**
     * Page size passed unchanged as maxKeys on every page request.
     */
    private int maxKeys;
    /**
     * The constructor stores these markers, but execute starts from empty tokens and then follows
     * only the ones returned by native replies.
     */
    private String marker;
    private String versionIdMarker;
    private String continuationToken;

    /**
     * Public flag read by listIterative for each page; when true the request carries
     * JDO_LIST_OPTS_IS_CMD.
     */
    public boolean isCmd = false;

    public JindoIterativeListCall(JindoCoreContext coreContext, Path path, int maxKeys) {
        this(coreContext, path, maxKeys, "", "", "");
    }

    public JindoIterativeListCall(JindoCoreContext coreContext,
                                  Path path,
                                  int maxKeys,
                                  String marker,
                                  String versionIdMarker,
                                  String continuationToken) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.maxKeys = maxKeys;
        this.marker = marker;
        this.versionIdMarker = versionIdMarker;
        this.continuationToken = continuationToken;
    }

    protected JindoIterativeFileStatuses listIterative(Path qualifiedPath, int maxKeys, String marker,
                                                                                                      String versionIdMarker, String continuationToken) throws IOException {
        JdolistDirectoryIterativeRequest request = new JdolistDirectoryIterativeRequest();
        // The request path is taken from the path field, which the constructor has already
        // qualified.
        request.setPath(JindoUtils.getRequestPath(path));
        request.setMarker(marker);
        request.setVersionIdMarker(versionIdMarker);
        request.setContinuationToken(continuationToken);
        request.setMaxKeys(maxKeys);
        // Every page request is marked iterative and non-recursive.
        request.setIterative(true);
        request.setRecursive(false);

        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        if (isCmd) {
            builder.addExtraOption("JDO_LIST_OPTS_IS_CMD", isCmd);
        }
        request.setExtraOptionsList(builder.build());


        try {
            JdolistDirectoryIterativeReply reply = JindoCommonApis.listDirectoryIterative(
                    coreContext.nativeSystem, request);
            List<JindoHadoopFileStatus> fileStatuses = new ArrayList<>();
            JdoFileStatusList statusList = reply.getStatusList();
            for (int i = 0; i < statusList.getFiles().length; ++i) {
                JdoFileStatusResult jdoFileStatus = statusList.getFiles()[i];
                // Entries whose path ends with "_$folder$" are dropped before conversion, so a
                // page can hold fewer statuses than the reply's file array, or none at all.
                if (jdoFileStatus.getPath().endsWith("_$folder$")) {
                    continue;
                }
                JindoHadoopFileStatus fileStatus = JindoUtils.convertToFs(jdoFileStatus, coreContext);
                fileStatuses.add(fileStatus);
            }
            // The next-page tokens and the truncated flag are kept as returned, so the iterator
            // can pass them unchanged to the following page request.
            JindoIterativeFileStatuses iterativeFileStatuses = new JindoIterativeFileStatuses(
                    fileStatuses,
                    reply.getNextMarker(),
                    reply.getNextVersionIdMarker(),
                    reply.getNextContinuationToken(),
                    reply.getTruncated());
            return iterativeFileStatuses;
        } catch (JdoException jdoException) {
            throw new IOException(jdoException);
        } finally {
            // Setting the trace id in finally records it after success and failure alike, for
            // logStats.
            traceID = request.getTraceID();
        }
    }

    public RemoteIterator<FileStatus> execute() throws IOException {
        // First call iterative list without marker
        Path qualifiedPath = this.path;

        return new RemoteIterator<FileStatus>() {
            // These initializers run when execute creates the iterator, so the first page is
            // fetched right away and its errors are thrown from execute itself.
            private JindoIterativeFileStatuses result = listIterative(
                    qualifiedPath, maxKeys, "", "", "");
            private int i = 0;
            private List<JindoHadoopFileStatus> stats = result.getFileStatuses();
            private boolean truncated = result.isTruncated();
            private String nextMarker = result.getNextMarker();
            private String nextVersionIdMarker = result.getNextVersionIdMarker();
            private String nextContinuationToken = result.getNextContinuationToken();

            @Override
            public boolean hasNext() throws IOException {
                // hasNext returns true while the current page has unread entries. When the page is
                // used up and the last reply was truncated, it fetches the next page and checks
                // again. A truncated page that came back empty, for example because every entry
                // was filtered, therefore triggers another fetch rather than a false.
                while (i < stats.size() || truncated) {
                    if (i < stats.size()) {
                        return true;
                    }
                    // Result exhausted, fetch the next page
                    result = listIterative(qualifiedPath, maxKeys, nextMarker, nextVersionIdMarker, nextContinuationToken);
                    stats = result.getFileStatuses();
                    truncated = result.isTruncated();
                    nextMarker = result.getNextMarker();
                    nextVersionIdMarker = result.getNextVersionIdMarker();
                    nextContinuationToken = result.getNextContinuationToken();
                    LOG.info("iterative list success with {} results.", stats.size());
                    // The index restarts at the first entry of the page just fetched.
                    i = 0;
                }
                return false;
            }

            @Override
            public JindoHadoopFileStatus next() throws IOException {
                // next relies on hasNext both to load the next page and to stop past the end with
                // NoSuchElementException.
                if (!hasNext()) {
                    throw new NoSuchElementException("No more entry in " + qualifiedPath);
                }
                // Each status is qualified as it is handed out, and the index moves on only after
                // that succeeds.
                JindoHadoopFileStatus result = qualifyStatusResult(stats.get(i));
                i++;
                return result;
            }
        };
    }

    @Override
    protected void logStats() {
        FsStats.logStats("IterativeList", path, null, 0, null,
                stopWatch.now(), "6.10.9-nextarch", traceID);
    }
}
