/*
 * Lists the entries under a path as LocatedFileStatus objects, fetching them page by page through
 * native listDirectoryIterative requests and passing each through a JindoListFilter. list fetches
 * the first page at once and returns an iterator. The iterator keeps the current page, an index
 * into it and the marker, version-id marker and continuation token from the last reply. hasNext
 * moves the index past rejected entries and fetches further pages while replies are truncated, and
 * next returns the entry at the index. Recursion is not walked here; the recursive flag is sent
 * with each request.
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
import org.apache.hadoop.fs.RemoteIterator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoListLocatedStatusCall extends JindoApiCall {
  private static final Logger LOG = LoggerFactory.getLogger(JindoListLocatedStatusCall.class);

  protected Path path;
  /**
   * Decides which entries the iterator returns; entries it rejects are passed over silently.
   */
  private JindoListFilter filter;
  /**
   * Sent unchanged on every page request; subclasses also report it in their stats.
   */
  protected boolean recursive;

  public JindoListLocatedStatusCall(JindoCoreContext coreContext, Path path,
                                    JindoListFilter filter) {
    this(coreContext, path, filter, false);
  }

  public JindoListLocatedStatusCall(JindoCoreContext coreContext, Path path,
                                    JindoListFilter filter, boolean recursive) {
    super(coreContext);
    this.path = qualifyPath(path);
    this.filter = filter;
    this.recursive = recursive;
  }

  /**
   * Requests one page of up to coreContext.listMaxKeys entries in iterative mode, starting from
   * the three continuation values. Entries ending in the folder-marker suffix are dropped before
   * conversion, so a page may hold fewer statuses than the server listed, even none while
   * truncated is still true.
   */
  protected JindoIterativeFileStatuses listLocatedStatusIterative(
      Path qualifiedPath, String marker, String versionIdMarker, String continuationToken) throws IOException {
    JdolistDirectoryIterativeRequest request = new JdolistDirectoryIterativeRequest();
    String requestPath = JindoUtils.getRequestPath(qualifiedPath);
    request.setPath(requestPath);
    request.setMarker(marker);
    request.setMaxKeys(coreContext.listMaxKeys);
    request.setVersionIdMarker(versionIdMarker);
    request.setContinuationToken(continuationToken);
    request.setIterative(true);
    request.setRecursive(recursive);
    // Extra options are chosen for the call's own path; list passes that same path as
    // qualifiedPath, so both agree.
    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
    request.setExtraOptionsList(builder.build());

    try (JdolistDirectoryIterativeRequestEncoder
         encoder = new JdolistDirectoryIterativeRequestEncoder(request)) {

      ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
      JdoNativeResult result = coreContext.nativeSystem.listDirectoryIterative(requestBuffer);

      this.recordTraceID(result);
      try (JdolistDirectoryIterativeReplyDecoder decoder =
                new JdolistDirectoryIterativeReplyDecoder(result)) {
        JdolistDirectoryIterativeReply reply = decoder.decode();
        List<JindoHadoopFileStatus> fileStatuses = new ArrayList<>();

        JdoFileStatusList statusList = reply.getStatusList();

        for (int i = 0; i < statusList.getFiles().length; i++) {
          JdoFileStatusResult jdoFileStatus = statusList.getFiles()[i];
          // skip directory marker objects
          if (!jdoFileStatus.getPath().endsWith("_$folder$")) {
            JindoHadoopFileStatus fileStatus = JindoUtils.convertToFs(jdoFileStatus, coreContext);
            fileStatuses.add(fileStatus);
          }
        }

        JindoIterativeFileStatuses iterativeFileStatuses = new JindoIterativeFileStatuses(fileStatuses,
                reply.getNextMarker(), reply.getNextVersionIdMarker(), reply.getNextContinuationToken(), reply.getTruncated());
        return iterativeFileStatuses;
      } catch (JdoException e) {
        throw new IOException(e);
      }
    }
  }

  public RemoteIterator<LocatedFileStatus> list() throws IOException {
    final Path qualifiedPath = path;
    return new RemoteIterator<LocatedFileStatus>() {
      // The first page is fetched while the iterator is created, inside list, so a failure there
      // is thrown by list itself; empty strings for all three continuation values start from the
      // beginning.
      private JindoIterativeFileStatuses result =
              listLocatedStatusIterative(qualifiedPath, "", "", "");
      private int i = 0;
      private List<JindoHadoopFileStatus> stats = result.getFileStatuses();
      private boolean truncated = result.isTruncated();
      private String nextMarker = result.getNextMarker();
      private String nextVersionIdMarker = result.getNextVersionIdMarker();
      private String nextContinuationToken = result.getNextContinuationToken();

      @Override
      public boolean hasNext() throws IOException {
        // The loop ends only when the page is used up and the last reply was not truncated.
        // hasNext does not advance past an accepted entry, so calling it repeatedly gives the same
        // answer without skipping anything.
        while (i < stats.size() || truncated) {
          if (i < stats.size()) {
            if (filter.accept(stats.get(i))) {
              return true;
            }
            i++;
          } else {
            // An empty page that is still truncated leads straight to another fetch with the new
            // continuation values, so one hasNext call may send several requests.
            result = listLocatedStatusIterative(qualifiedPath, nextMarker,
                    nextVersionIdMarker, nextContinuationToken);
            stats = result.getFileStatuses();
            truncated = result.isTruncated();
            nextMarker = result.getNextMarker();
            nextVersionIdMarker = result.getNextVersionIdMarker();
            nextContinuationToken = result.getNextContinuationToken();
            LOG.info("iterative list success with {} results.", stats.size());
            i = 0;
          }
        }
        return false;
      }

      @Override
      public LocatedFileStatus next() throws IOException {
        if (!hasNext()) {
          throw new NoSuchElementException("No more entry in " + qualifiedPath);
        }
        // hasNext has left i on an accepted entry; the post-increment hands it out and moves past
        // it.
        JindoHadoopFileStatus result = qualifyStatusResult(stats.get(i++));
        BlockLocation[] locs = null;
        // Files get one block location spanning bytes 0 to the file length on localhost;
        // directories get null locations.
        if (result.isFile() && locs == null) {
          String[] name = {"localhost:50010"};
          String[] host = {"localhost"};
          locs = new BlockLocation[]{
                  new BlockLocation(name, host, 0, result.getLen())};
        }
        return new LocatedFileStatus(result, locs);
      }
    };
  }

  @Override
  protected void logStats() {
    FsStats.logStats("listLocatedStatus", path, null, 0, null,
                stopWatch.now(), "6.10.9-nextarch", traceID);
  }
}
