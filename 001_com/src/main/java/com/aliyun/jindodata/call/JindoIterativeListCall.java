/*
 * Lists one directory level in pages through the native listing API and hands the entries out as a
 * Hadoop RemoteIterator that fetches the next page only when the current one is used up. execute
 * builds the iterator, whose field initializer sends the first request at once. hasNext then asks
 * for further pages with the marker from the previous reply for as long as that reply says it was
 * truncated. listIterative builds each request, attaches the extra options, drops entries whose
 * path ends in "_$folder$" and converts the rest to Hadoop statuses. isCmd is read on every
 * request, so it must be set before execute.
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
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;
import com.aliyun.jindodata.types.JindoIterativeFileStatuses;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.RemoteIterator;

public class JindoIterativeListCall extends JindoApiCall {
    protected Path path;
    /**
     * Upper bound on entries per page, sent unchanged with every request the iterator makes.
     */
    private int maxKeys;
    private String marker;
    /**
     * Sent as an extra option only when non-empty; the four-argument constructor passes "", so
     * that option is then left out.
     */
    private String versionIdMarker;

    /**
     * When true, every page request carries JDO_LIST_OPTS_IS_CMD; JindoListCall copies its own
     * flag into this field before running.
     */
    public boolean isCmd = false;

    public JindoIterativeListCall(JindoCoreContext coreContext, Path path, int maxKeys, String marker)
    {
        this(coreContext, path, maxKeys, marker, "");
    }

    public JindoIterativeListCall(JindoCoreContext coreContext, Path path, int maxKeys, String marker, String versionIdMarker)
    {
        super(coreContext);
        this.path = qualifyPath(path);
        this.maxKeys = maxKeys;
        this.marker = marker;
        this.versionIdMarker = versionIdMarker;
    }

    /**
     * Fetches one page: a non-recursive, iterative listing that starts at marker and returns at
     * most maxKeys entries. The reply's next marker and truncated flag go into the result so the
     * caller can ask for the following page. A JdoException from the native call becomes an
     * IOException.
     */
    private JindoIterativeFileStatuses listIterative(Path qualifiedPath, int maxKeys, String marker) throws IOException {
        JdolistDirectoryIterativeRequest request = new JdolistDirectoryIterativeRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setMarker(marker);
        request.setMaxKeys(maxKeys);
        request.setIterative(true);
        request.setRecursive(false);

        // A builder is taken from the context on every call, so each page gets its own option list
        // and options added here do not pile up across pages.
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(this.path);
        if (StringUtils.isNotEmpty(versionIdMarker)) {
            builder.addExtraOption("JDO_LIST_OPTS_VERSION_ID_MARKER", versionIdMarker);
        }
        if (isCmd) {
            builder.addExtraOption("JDO_LIST_OPTS_IS_CMD", isCmd);
        }
        request.setExtraOptionsList(builder.build());

        try {
            JdolistDirectoryIterativeReply reply = JindoCommonApis.listDirectoryIterative(coreContext.nativeSystem,
                request);
            List<JindoHadoopFileStatus> fileStatuses = new ArrayList<JindoHadoopFileStatus>();
            JdoFileStatusList statusList = reply.getStatusList();
            for (int i = 0; i < statusList.getFiles().length; i++) {
                JdoFileStatusResult jdoFileStatus = statusList.getFiles()[i];
                // Because these entries are skipped, a page can hold fewer than maxKeys entries,
                // or none at all while truncated is still true; hasNext copes with an empty page
                // by fetching again.
                if (!jdoFileStatus.getPath().endsWith("_$folder$")) {
                  JindoHadoopFileStatus fileStatus = JindoUtils.convertToFs(jdoFileStatus, coreContext);
                  fileStatuses.add(fileStatus);
                }
            }

            JindoIterativeFileStatuses iterativeFileStatuses = new JindoIterativeFileStatuses(fileStatuses,
                reply.getNextMarker(), reply.getTruncated());
            return iterativeFileStatuses;
        } catch (JdoException e) {
            throw new IOException(e);
        }
    }

    public RemoteIterator<FileStatus> execute() throws IOException {
        Path qualifiedPath = this.path;
        return new RemoteIterator<FileStatus>() {
            // The first page is requested when the iterator is built, so execute itself talks to
            // the native system and can throw IOException.
            private JindoIterativeFileStatuses result = listIterative(qualifiedPath, maxKeys, "");
            private int i = 0;
            private List<JindoHadoopFileStatus> stats = result.getFileStatuses();
            private boolean truncated = result.isTruncated();
            private String nextMarker = result.getNextMarker();

            @Override
            public boolean hasNext() throws IOException {
                // Keeps going while unread entries remain or the server reported more pages. For
                // example, if a truncated page keeps 0 entries, the next page is fetched with
                // nextMarker and i is reset to 0. The loop ends when a page has entries (true) or
                // when the last page is empty and not truncated (false).
                for (; i < stats.size() || truncated;) {
                    if (i < stats.size()) {
                        return true;
                    }
                    result = listIterative(qualifiedPath, maxKeys, nextMarker);
                    stats = result.getFileStatuses();
                    truncated = result.isTruncated();
                    nextMarker = result.getNextMarker();
                    i = 0;
                }
                return false;
            }

            @Override
            public FileStatus next() throws IOException {
                if (!hasNext()) {
                    throw new NoSuchElementException("No more entry in " + qualifiedPath);
                }
                // hasNext has just made sure i is inside stats, and qualifyStatusResult is applied
                // to each entry only as it is handed out. i is advanced afterwards so the next
                // call looks at the following entry.
                FileStatus result = qualifyStatusResult(stats.get(i));
                i += 1;
                return result;
            }
        };
    }

    @Override
    protected void logStats() {
        // Records the operation as "IterativeList" for this path, with the time read from
        // stopWatch.
        FsStats.logStats("IterativeList", path, null, 0, null, stopWatch.now(), "4.6.1");
    }
}
