/*
 * Walks a directory tree depth-first and yields the paths of files the native listing marks as
 * corrupt, fetching each directory one page at a time. The iterator returned by execute keeps a
 * stack that holds directories still to be listed and corrupt files ready to be returned. hasNext
 * keeps listing the directory on top until a corrupt file is on top or the stack is empty.
 * listIterative encodes each page request, sends it to the native system and decodes the reply.
 * next relies on hasNext to fill the stack before it pops.
 */
package com.aliyun.jindodata.call;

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
    private final int maxKeys;
    /**
     * Resume marker for the root directory only; the three-argument constructor passes an empty
     * string.
     */
    private final String initMarker;

    public JindoListCorruptFileBlocksCall(JindoCoreContext coreContext, Path path, int maxKeys) {
        this(coreContext, path, maxKeys, "");
    }

    public JindoListCorruptFileBlocksCall(JindoCoreContext coreContext, Path path, int maxKeys, String marker) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.maxKeys = maxKeys;
        this.initMarker = marker;
    }

    /**
     * A stack entry is either a directory still to list, whose nextMarker tracks page progress, or
     * a corrupt file waiting to be popped by next.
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

    /**
     * One page of a directory listing; when truncated is true, nextMarker is the value to send for
     * the following page.
     */
    private static class ListResult {
        private final JdoFileStatusWithCorruptCheckResult[] files;
        private final String nextMarker;
        private final boolean truncated;

        private ListResult(JdoFileStatusWithCorruptCheckResult[] files, String nextMarker, boolean truncated) {
            this.files = files;
            this.nextMarker = nextMarker;
            this.truncated = truncated;
        }
    }

    /**
     * Only the root gets the caller's marker; subdirectories pushed later start from an empty
     * marker.
     */
    private Stack<IteratorElement> makeInitialStack() {
        Stack<IteratorElement> elements = new Stack<>();
        elements.push(new IteratorElement(this.path, false));
        elements.peek().nextMarker = this.initMarker;
        return elements;
    }

    /**
     * Fetches at most maxKeys entries of one directory after marker. The try-with-resources blocks
     * close the encoder and decoder on every path, and a JdoException is rethrown wrapped in an
     * IOException.
     */
    private ListResult listIterative(Path path, int maxKeys, String marker) throws IOException {
        JdoGetListingCorruptFileBlocksRequest request = new JdoGetListingCorruptFileBlocksRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setMarker(marker);
        request.setMaxKeys(maxKeys);

        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        try (JdoGetListingCorruptFileBlocksRequestEncoder encoder =
                     new JdoGetListingCorruptFileBlocksRequestEncoder(request)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = coreContext.nativeSystem.getListingCorruptFileBlocks(byteBuffer);
            try (JdoGetListingCorruptFileBlocksReplyDecoder decoder =
                         new JdoGetListingCorruptFileBlocksReplyDecoder(nativeResult)) {
                JdoGetListingCorruptFileBlocksReply reply = decoder.decode();
                return new ListResult(reply.getStatusWithCorruptCheckList().getFiles(),
                        reply.getNextMarker(), reply.getTruncated());
            }
        } catch (JdoException jdoException) {
            throw new IOException(jdoException);
        }
    }

    public RemoteIterator<Path> execute() throws IOException {
        return new RemoteIterator<Path>() {
            private final Stack<IteratorElement> elements =
                    JindoListCorruptFileBlocksCall.this.makeInitialStack();

            @Override
            public boolean hasNext() throws IOException {
                // Loops until a corrupt file is on top, so each call lists as many pages as it
                // needs, which may be none.
                while (!elements.empty() && !elements.peek().isCorruptedFile) {
                    ListResult listResult;
                    try {
                        listResult = listIterative(elements.peek().iteratorPath,
                                maxKeys, elements.peek().nextMarker);
                    } catch (IOException e) {
                        // A failed page is reported to the caller. The directory stays on the
                        // stack, so a later call retries the same page.
                        LOG.warn("Failed to get listing corrupt file blocks, ", e);
                        throw e;
                    }
                    // A truncated directory stays under its children, so those subtrees are walked
                    // before its next page is fetched.
                    if (listResult.truncated) {
                        elements.peek().nextMarker = listResult.nextMarker;
                    } else {
                        elements.pop();
                    }

                    JdoFileStatusWithCorruptCheckResult[] children = listResult.files;
                    // A page with no file array still counts as progress, since the marker or the
                    // pop above has already been applied.
                    if (children == null) {
                        continue;
                    }

                    // Pushing in reverse keeps listing order: for children a, b, c, the push order
                    // is c, b, a, so a is popped first.
                    for (int i = children.length - 1; i >= 0; i--) {
                        JdoFileStatusWithCorruptCheckResult child = children[i];
                        String childPath = child.getFile().getPath();
                        // file type 1 is a directory
                        if (child.getFile().getFileType() == 1) {
                            elements.push(new IteratorElement(qualifyPath(new Path(childPath)), false));
                        } else if (child.getCorrupt()) {
                            elements.push(new IteratorElement(qualifyPath(new Path(childPath)), true));
                        }
                    }
                }
                // True only when the loop stopped on a corrupt file rather than on an empty stack.
                return !elements.empty() && elements.peek().isCorruptedFile;
            }

            @Override
            public Path next() throws IOException {
                // Calling hasNext here lists any pending pages first, so next works without a
                // prior hasNext call.
                if (!hasNext()) {
                    throw new NoSuchElementException("No more entry in " + JindoListCorruptFileBlocksCall.this.path);
                }
                // After hasNext returns true the top entry is a corrupt file, so popping it
                // consumes exactly one result.
                IteratorElement element = elements.pop();
                return element.iteratorPath;
            }
        };
    }

    @Override
    protected void logStats() {
        // Records the operation name, root path and the elapsed time from the inherited stopWatch.
        FsStats.logStats("ListCorruptFileBlocks", path, null,
                0, null, stopWatch.now(), "6.9.1-nextarch");
    }
}
