/*
 * Lists every corrupt file under a path by walking the directory tree depth first through paged
 * native getListingCorruptFileBlocks requests. execute returns a lazy iterator built on a stack of
 * IteratorElement entries. Each entry is either a directory still to list, with its paging marker,
 * or a corrupt file ready to hand out. hasNext lists the directory on top page by page until a
 * corrupt file reaches the top, and next pops that file. listIterative builds, sends and decodes
 * one page, and ListResult carries that page's entries, next marker and truncation flag.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoDefines;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusWithCorruptCheckResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetListingCorruptFileBlocksReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetListingCorruptFileBlocksRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetListingCorruptFileBlocksReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetListingCorruptFileBlocksRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.NoSuchElementException;
import java.util.Stack;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.RemoteIterator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoListCorruptFileBlocksCall extends JindoApiCall {
  private static final Logger LOG = LoggerFactory.getLogger(JindoListCorruptFileBlocksCall.class);

  protected Path path;
  /**
   * Page size sent with every request, for the root and for each subdirectory alike.
   */
  private final int maxKeys;
  /**
   * Marker that the first request for the root starts from; subdirectories always start from an
   * empty marker.
   */
  private final String initMarker;

  public JindoListCorruptFileBlocksCall(JindoCoreContext coreContext, Path path, int maxKeys) {
    this(coreContext, path, maxKeys, "");
  }

  public JindoListCorruptFileBlocksCall(JindoCoreContext coreContext, Path path, int maxKeys, String initMarker) {
    super(coreContext);
    this.path = qualifyPath(path);
    this.maxKeys = maxKeys;
    this.initMarker = initMarker;
  }

  /**
   * The stack starts with only the root directory, whose marker is set to initMarker so listing
   * resumes there; with the three-argument constructor that marker is empty.
   */
  private Stack<IteratorElement> makeInitialStack() {
    Stack<IteratorElement> elements = new Stack<>();
    elements.push(new IteratorElement(path, false));
    elements.peek().nextMarker = initMarker;

    return elements;
  }

  /**
   * Fetches one page of iteratorPath after marker, using the extra options chosen for that path.
   * The trace ID of the native result is recorded before decoding, and a JdoException caught here
   * reaches the caller as an IOException.
   */
  private ListResult listIterative(Path iteratorPath, int maxKeys, String marker) throws IOException {
    JdoGetListingCorruptFileBlocksRequest request = new JdoGetListingCorruptFileBlocksRequest();
    request.setPath(JindoUtils.getRequestPath(iteratorPath));
    request.setMarker(marker);
    request.setMaxKeys(maxKeys);

    JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(iteratorPath);
    request.setExtraOptionsList(optionsBuilder.build());

    try (JdoGetListingCorruptFileBlocksRequestEncoder encoder =
         new JdoGetListingCorruptFileBlocksRequestEncoder(request)) {
      ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
      JdoNativeResult result = coreContext.nativeSystem.getListingCorruptFileBlocks(requestBuffer);

      this.recordTraceID(result);
      try (JdoGetListingCorruptFileBlocksReplyDecoder decoder =
           new JdoGetListingCorruptFileBlocksReplyDecoder(result)) {
        JdoGetListingCorruptFileBlocksReply reply = decoder.decode();
        return new ListResult(reply.getStatusWithCorruptCheckList().getFiles(),
                reply.getNextMarker(), reply.getTruncated());
      }
    } catch (JdoException e) {
      throw new IOException(e);
    }
  }

  public RemoteIterator<Path> execute() throws IOException {
    return new RemoteIterator<Path>() {
      private final Stack<IteratorElement> elements =
              makeInitialStack();

      @Override
      public boolean hasNext() throws IOException {
        // Directories on top are listed until a corrupt file is on top or the stack is empty; if a
        // corrupt file is already on top no request is sent, so repeated hasNext calls skip
        // nothing.
        while (!elements.empty() && !elements.peek().isCorruptedFile) {
          ListResult listResult;

          try {
            listResult = listIterative(elements.peek().iteratorPath,
                    maxKeys, elements.peek().nextMarker);
          } catch (IOException e) {
            // A failed page is reported to the caller; the directory stays on top with its
            // marker, so a later hasNext call retries the same page.
            LOG.warn("Failed to get listing corrupt file blocks, ", e);
            throw e;
          }

          // A truncated page keeps the directory on the stack, below the children pushed next,
          // with its marker advanced, so its subdirectories are listed before its next page; the
          // last page pops it.
          if (listResult.truncated) {
            elements.peek().nextMarker = listResult.nextMarker;
          } else {
            elements.pop();
          }

          // The directory has already been popped or advanced, so a page without entries just
          // moves on.
          if (listResult.files == null) {
            continue;
          }

          // Children are pushed in reverse so the first entry of the page ends on top and results
          // keep page order. For a page [d1, f1 corrupt, f2 healthy], f1 and then d1 are pushed:
          // d1 is listed first, f1 is reported after d1's whole subtree, and f2 is dropped.
          for (int i = listResult.files.length - 1; i >= 0; i --) {
            JdoFileStatusWithCorruptCheckResult child = listResult.files[i];
            String childPath = child.getFile().getPath();

            // file type 1 is a directory, which is listed further
            if (child.getFile().getFileType() == JdoDefines.JDO_FILE_TYPE_DIRECTORY) {
              elements.push(new IteratorElement(qualifyPath(new Path(childPath)), false));
            } else if (child.getCorrupt()) {
              elements.push(new IteratorElement(qualifyPath(new Path(childPath)), true));
            }
          }
        }

        // False only once the stack is empty, since the loop otherwise exits only with a corrupt
        // file on top.
        return !elements.empty() && elements.peek().isCorruptedFile;
      }

      @Override
      public Path next() throws IOException {
        if (!hasNext()) {
          throw new NoSuchElementException("No more entry in " + path);
        }
        // hasNext left a corrupt file on top, so popping it hands it out and lets the next hasNext
        // resume the walk.
        IteratorElement element = elements.pop();
        return element.iteratorPath;
      }
    };
  }

  @Override
  protected void logStats() {
    FsStats.logStats("ListCorruptFileBlocks", path, null, 0, null,
                    stopWatch.now(), "6.10.9-nextarch", traceID);
  }

  /**
   * One decoded page; files may be null, which hasNext treats as an empty page.
   */
  private static class ListResult {
    private final JdoFileStatusWithCorruptCheckResult[] files;
    private final String nextMarker;
    private final boolean truncated;

    private ListResult(JdoFileStatusWithCorruptCheckResult[] files,
                String nextMarker, boolean truncated) {
      this.files = files;
      this.nextMarker = nextMarker;
      this.truncated = truncated;
    }
  }

  /**
   * Stack entry: a directory still to list, with nextMarker tracking its position, or, when
   * isCorruptedFile is set, a corrupt file waiting to be returned, whose marker is unused.
   */
  private static class IteratorElement {
    private final Path iteratorPath;
    private final boolean isCorruptedFile;
    private String nextMarker;

    private IteratorElement(Path iteratorPath, boolean isCorruptedFile) {
      this.iteratorPath = iteratorPath;
      this.isCorruptedFile = isCorruptedFile;
      this.nextMarker = "";
    }
  }
}
