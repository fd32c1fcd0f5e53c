/*
 * Sends archive, unarchive, restore and tagging requests for a single path to the native layer,
 * and opens output streams with a chosen storage class. The request methods share one pattern.
 * Each rejects an empty path string, qualifies the path against the context URI and working
 * directory, and fills a request object along with the extra options built for the path. It then
 * encodes the request into a ByteBuffer, passes it to the matching nativeSystem method, and
 * decodes the native result into a reply. Encoders and decoders are closed by try-with-resources.
 * Stream creation is handed to a call object bracketed by start and end.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoArchiveReply;
import com.aliyun.jindodata.api.spec.protos.JdoArchiveRequest;
import com.aliyun.jindodata.api.spec.protos.JdoPutTaggingRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRestoreReply;
import com.aliyun.jindodata.api.spec.protos.JdoRestoreRequest;
import com.aliyun.jindodata.api.spec.protos.JdoStringKeyValuePairList;
import com.aliyun.jindodata.api.spec.protos.JdoUnarchiveReply;
import com.aliyun.jindodata.api.spec.protos.JdoUnarchiveRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoArchiveReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoArchiveRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoPutTaggingRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRestoreReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRestoreRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoUnarchiveReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoUnarchiveRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.store.call.JindoCreateWithStorageOptionCall;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.store.JindoArchiveStore;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.util.Progressable;

/**
 * Holds no state of its own; every operation reads the shared coreContext passed to the base
 * class.
 */
public class JindoArchiveStoreImpl extends JindoStoreImplBase
        implements JindoArchiveStore {

    public JindoArchiveStoreImpl(JindoCoreContext coreContext) {
        super(coreContext);
    }

    @Override
    public JdoArchiveReply archive(Path path, int storageClass)
            throws IOException {
        // Only an empty string form is rejected here; a null path would throw NullPointerException
        // from toString before this check.
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        // The request carries the path qualified against the context URI and working directory,
        // while the extra options below are looked up with the caller's original path.
        Path qualifiedPath = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);
        JdoArchiveRequest request = new JdoArchiveRequest();
        request.setPath(JindoUtils.getRequestPath(qualifiedPath));
        request.setStorageClass(storageClass);
        JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(extraOptionsBuilder.build());
        // The decoder block is nested inside the encoder block, so the decoder is closed first and
        // the encoder after it, once the native call has consumed the buffer.
        try (JdoArchiveRequestEncoder encoder = new JdoArchiveRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult jdoNativeResult = coreContext.nativeSystem.archivePath(requestBuffer);
            try (JdoArchiveReplyDecoder decoder = new JdoArchiveReplyDecoder(jdoNativeResult)) {
                return decoder.decode();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    /**
     * Mirrors archive, but builds an unarchive request and uses the native unarchivePath entry;
     * storageClass is passed through unchanged.
     */
    @Override
    public JdoUnarchiveReply unarchive(Path path, int storageClass)
            throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        Path qualifiedPath = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);
        JdoUnarchiveRequest request = new JdoUnarchiveRequest();
        request.setPath(JindoUtils.getRequestPath(qualifiedPath));
        request.setStorageClass(storageClass);
        JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(extraOptionsBuilder.build());
        try (JdoUnarchiveRequestEncoder encoder = new JdoUnarchiveRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult jdoNativeResult = coreContext.nativeSystem.unarchivePath(requestBuffer);
            try (JdoUnarchiveReplyDecoder decoder = new JdoUnarchiveReplyDecoder(jdoNativeResult)) {
                return decoder.decode();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    /**
     * Delegates with priority 0, which matches no tier, so no restore-tier option is sent.
     */
    @Override
    public JdoRestoreReply restore(Path path, int restoreDays)
            throws IOException {
        return restore(path, restoreDays, 0);
    }

    @Override
    public JdoRestoreReply restore(Path path, int restoreDays, int jindoRestorePriority)
            throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        Path qualifiedPath = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);
        JdoRestoreRequest request = new JdoRestoreRequest();
        request.setPath(JindoUtils.getRequestPath(qualifiedPath));
        // restoreDays is passed as given; no range is checked here.
        request.setDays(restoreDays);
        JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
        // Priority maps to a tier name: 1 gives Standard and 2 gives Expedited; any other value,
        // for example 0 or 3, leaves Unknown.
        String tier = "Unknown";
        switch (jindoRestorePriority) {
            case 1: {
                tier = "Standard";
                break;
            }
            case 2: {
                tier = "Expedited";
                break;
            }
        }
        // The tier option is added only for a recognised priority, so an unrecognised one sends
        // just the path, the days and the path's configured extra options.
        if (!"Unknown".equals(tier)) {
            extraOptionsBuilder.addExtraOption(
                    "JDO_SET_STORAGE_POLICY_OPTS_RESTORE_TIER", tier);
        }
        request.setExtraOptionsList(extraOptionsBuilder.build());
        try (JdoRestoreRequestEncoder encoder = new JdoRestoreRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult jdoNativeResult = coreContext.nativeSystem.restorePath(requestBuffer);
            try (JdoRestoreReplyDecoder decoder = new JdoRestoreReplyDecoder(jdoNativeResult)) {
                return decoder.decode();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    @Override
    public FSDataOutputStream create(
            Path f,
            int bufferSize,
            short replication,
            long blockSize,
            Progressable progress,
            String storageClass) throws IOException {
        // The call carries every stream setting, including the storage class as a string; end runs
        // in finally, so it executes whether create returns or throws.
        JindoCreateWithStorageOptionCall call = new JindoCreateWithStorageOptionCall(coreContext,
                f, bufferSize, replication, blockSize, progress, storageClass);
        try {
            call.start();
            return call.create();
        } finally {
            call.end();
        }
    }

    @Override
    public void putTagging(Path path, JdoStringKeyValuePairList tags) throws IOException {
        // Tags must be non-null and hold a non-null pair list; an empty list still passes this
        // check.
        if (StringUtils.isEmpty(path.toString()) || null == tags || null == tags.getPairs()) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        // Unlike the other methods, tagging sends no extra options and reuses the parameter
        // variable for the qualified path.
        path = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);
        JdoPutTaggingRequest request = new JdoPutTaggingRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setTags(tags);
        try (JdoPutTaggingRequestEncoder encoder = new JdoPutTaggingRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            // No reply is decoded and get's return value is discarded; a JdoException from
            // encoding or from this call becomes IOException with a fixed message.
            coreContext.nativeSystem.putTagging(requestBuffer).get();
        } catch (JdoException e) {
            throw new IOException("Put object tagging failed", e);
        }
    }
}
