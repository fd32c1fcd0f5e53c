/*
 * Exposes object version operations over the shared core context: listing all at once, listing
 * page by page, summarizing content and deleting. Each method validates the path, builds one call
 * object, and runs start, execute and end in that order, returning execute's result. The store
 * keeps no state of its own between requests, so concurrent callers share nothing but the core
 * context.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.oss.call.JindoDeleteVersionCall;
import com.aliyun.jindodata.oss.call.JindoGetContentSummaryVersionCall;
import com.aliyun.jindodata.oss.call.JindoListVersionCall;
import com.aliyun.jindodata.oss.call.JindoVersionIterativeListCall;
import com.aliyun.jindodata.store.JindoVersionStore;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;

import java.io.IOException;

import org.apache.hadoop.fs.ContentSummary;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.RemoteIterator;

/**
 * Version operations, each run through its version call object. end() runs in finally, so the
 * call is logged also when start() or execute() throws.
 */
public class JindoVersionStoreImpl extends JindoStoreImplBase implements JindoVersionStore {
    public JindoVersionStoreImpl(JindoCoreContext coreContext) {
        super(coreContext);
    }

    @Override
    public JindoHadoopFileStatus[] listVersion(Path path, boolean recursive) throws IOException {
        // checkPath runs before the call object is built, so a rejected path creates no call and
        // nothing is logged for it.
        checkPath(path);
        JindoListVersionCall call = new JindoListVersionCall(coreContext, path, recursive);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public RemoteIterator<FileStatus> listVersionIterative(Path path, int numEntries,
            String startAfter, String versionIdMarker) throws IOException {
        checkPath(path);
        // Only the path is validated; numEntries and the two markers go to the call unchecked.
        JindoVersionIterativeListCall call =
                new JindoVersionIterativeListCall(coreContext, path, numEntries, startAfter, versionIdMarker);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public ContentSummary getContentSummaryVersion(Path path) throws IOException {
        checkPath(path);
        JindoGetContentSummaryVersionCall call = new JindoGetContentSummaryVersionCall(coreContext, path);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public boolean deleteVersion(Path path, boolean recursive) throws IOException {
        checkPath(path);
        JindoDeleteVersionCall call = new JindoDeleteVersionCall(coreContext, path, recursive);
        try {
            call.start();
            // The call's boolean result is returned unchanged.
            return call.execute();
        } finally {
            call.end();
        }
    }

    /**
     * A path whose string form is empty raises IllegalArgumentException. A null path fails
     * earlier, with a NullPointerException from toString.
     */
    private static void checkPath(Path path) {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
    }
}
