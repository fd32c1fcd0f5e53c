/*
 * Lists a directory as Hadoop LocatedFileStatus entries in pages of 100, fetched lazily by a
 * RemoteIterator. Each page request is encoded, sent straight to
 * nativeSystem.listDirectoryIterative and decoded. Entries whose path ends in "_$folder$" are
 * dropped, and when a JindoListFilter is set, the entries it rejects are removed as well. The
 * iterator then also skips entries whose path the PathFilter rejects, and next attaches a block
 * location to each file. The three-argument constructor filters by path on a single level. The
 * four-argument one passes an accept-all PathFilter, filters by status, and can descend
 * recursively.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusList;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeReply;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdolistDirectoryIterativeReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdolistDirectoryIterativeRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.common.JindoListFilter;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;
import com.aliyun.jindodata.types.JindoIterativeFileStatuses;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.hadoop.fs.BlockLocation;
import org.apache.hadoop.fs.LocatedFileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.PathFilter;
import org.apache.hadoop.fs.RemoteIterator;

public class JindoListLocatedStatusCall extends JindoApiCall {
    protected Path path;
    /**
     * Checked in hasNext against each entry's path; the four-argument constructor sets it to
     * accept everything.
     */
    private PathFilter filter;
    /**
     * Set by the four-argument constructor: the listing then descends into subdirectories, and
     * entries are chosen by their status instead of their path.
     */
    protected boolean recursive = false;
    /**
     * Null unless the four-argument constructor set it; it is applied to a whole page before the
     * iterator sees that page.
     */
    private JindoListFilter listFilter;

    public JindoListLocatedStatusCall(JindoCoreContext coreContext, Path path, PathFilter filter)
    {
        super(coreContext);
        this.path = qualifyPath(path);
        this.filter = filter;
    }

    public JindoListLocatedStatusCall(JindoCoreContext coreContext, Path path, JindoListFilter listFilter,
                                      boolean recursive) {
        this(coreContext, path, p -> true);
        this.listFilter = listFilter;
        this.recursive = recursive;
    }

    /**
     * Fetches one page starting at marker. The encoder and decoder sit in try-with-resources, so
     * both are closed when the page is returned or when an error is thrown. A JdoException raised
     * while decoding or converting becomes an IOException.
     */
    private JindoIterativeFileStatuses listLocatedStatusIterative(Path qualifiedPath, int maxKeys, String marker) throws IOException {
        JdolistDirectoryIterativeRequest request = new JdolistDirectoryIterativeRequest();
        String requestPath = JindoUtils.getRequestPath(qualifiedPath);
        request.setPath(requestPath);
        request.setMarker(marker);
        request.setMaxKeys(maxKeys);
        request.setIterative(true);
        // With recursive set, the native listing returns entries from subdirectories too, paged
        // with the same marker scheme.
        request.setRecursive(recursive);
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(this.path);
        request.setExtraOptionsList(builder.build());

        try (JdolistDirectoryIterativeRequestEncoder encoder = new JdolistDirectoryIterativeRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.listDirectoryIterative(requestBuffer);
            try (
                 
                 JdolistDirectoryIterativeReplyDecoder decoder = new JdolistDirectoryIterativeReplyDecoder(result);) {
                JdolistDirectoryIterativeReply reply = decoder.decode();
                List<JindoHadoopFileStatus> fileStatuses = new ArrayList<JindoHadoopFileStatus>();
                JdoFileStatusList statusList = reply.getStatusList();
                for (int i = 0; i < statusList.getFiles().length; i++) {
                    JdoFileStatusResult jdoFileStatus = statusList.getFiles()[i];
                    if (!jdoFileStatus.getPath().endsWith("_$folder$")) {
                      JindoHadoopFileStatus fileStatus = JindoUtils.convertToFs(jdoFileStatus, coreContext);
                      fileStatuses.add(fileStatus);
                    }

                }
                if (listFilter != null) {
                    // Filtering after conversion can shrink a page below numEntries or leave it
                    // empty; hasNext then moves on to the next page while truncated is true.
                    fileStatuses.removeIf(status -> !listFilter.accept(status));
                }
                JindoIterativeFileStatuses iterativeFileStatuses = new JindoIterativeFileStatuses(fileStatuses,
                    reply.getNextMarker(), reply.getTruncated());
                return iterativeFileStatuses;

            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    public RemoteIterator<LocatedFileStatus> list() throws IOException {
        Path qualifiedPath = this.path;
        // The page size is fixed here; it does not use coreContext.listMaxKeys.
        int numEntries = 100;
        return new RemoteIterator<LocatedFileStatus>() {
            // The first page is requested while the iterator is built, so list itself can throw
            // IOException.
            private JindoIterativeFileStatuses result = listLocatedStatusIterative(qualifiedPath, numEntries, "");
            private int i = 0;
            private List<JindoHadoopFileStatus> stats = result.getFileStatuses();
            private boolean truncated = result.isTruncated();
            private String nextMarker = result.getNextMarker();

            @Override
            public boolean hasNext() throws IOException {
                // Entries the PathFilter rejects are passed over by advancing i, and a page that
                // runs out while truncated is replaced by the next one. For example, on page [a,
                // b] with a rejected, i goes from 0 to 1 and true is returned while b is current.
                // Calling hasNext again without next leaves i where it is.
                for (; i < stats.size() || truncated;) {
                    if (i < stats.size()) {
                        if(filter.accept(stats.get(i).getPath()))
                            return true;
                        i += 1;
                        continue;
                    }
                    
                    result = listLocatedStatusIterative(qualifiedPath, numEntries, nextMarker);
                    stats = result.getFileStatuses();
                    truncated = result.isTruncated();
                    nextMarker = result.getNextMarker();
                    i = 0;
                }
                return false;
            }

            @Override
            public LocatedFileStatus next() throws IOException {
                if (!hasNext()) {
                    throw new NoSuchElementException("No more entry in " + qualifiedPath);
                }
                // i points at an accepted entry because hasNext has just run; it is advanced
                // before the result is wrapped.
                JindoHadoopFileStatus result = qualifyStatusResult(stats.get(i));
                i += 1;
                BlockLocation[] locs = null;
                // A file gets one BlockLocation from offset 0 covering its full length, named
                // "localhost:50010" on host "localhost". Directories get null locations.
                if (result.isFile()) {
                if (locs == null) {
                    String[] name = {"localhost:50010"};
                    String[] host = {"localhost"};
                    locs = new BlockLocation[]{new BlockLocation(name, host, 0, result.getLen())};
                }
                return new LocatedFileStatus(result, locs);
                } else {
                return new LocatedFileStatus(result, null);
                }
            }
        };
    }

    @Override
    protected void logStats() {
        // Records the operation as "listLocatedStatus" for this path, with the elapsed stopWatch
        // time.
        FsStats.logStats("listLocatedStatus", path, null, 0, null, stopWatch.now(), "4.6.1");
    }
}
