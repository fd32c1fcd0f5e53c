/*
 * Wraps path-based and cluster-wide cache operations as requests to the native system held by the
 * shared JindoCoreContext. The path operations (cache, uncache, atomicCache, checkCacheProgress)
 * each follow one sequence: reject an empty path string, qualify the path against the context URI
 * and working directory, build a request with the request path and that path's extra options,
 * encode it to a ByteBuffer, pass it to the matching nativeSystem call, and decode the
 * JdoNativeResult into a reply. The report calls skip the request and only decode. destroyCache
 * and decommission wait on the native result and return nothing. A JdoException from decoding or
 * waiting is rethrown as an IOException that keeps the cause.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoAtomicCacheReply;
import com.aliyun.jindodata.api.spec.protos.JdoAtomicCacheRequest;
import com.aliyun.jindodata.api.spec.protos.JdoBasicMetricsReply;
import com.aliyun.jindodata.api.spec.protos.JdoCacheReply;
import com.aliyun.jindodata.api.spec.protos.JdoCacheRequest;
import com.aliyun.jindodata.api.spec.protos.JdoCheckCacheProgressReply;
import com.aliyun.jindodata.api.spec.protos.JdoDecommisionRequest;
import com.aliyun.jindodata.api.spec.protos.JdoJobProgressRequest;
import com.aliyun.jindodata.api.spec.protos.JdoReportSummaryReply;
import com.aliyun.jindodata.api.spec.protos.JdoUncacheReply;
import com.aliyun.jindodata.api.spec.protos.JdoUncacheRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoAtomicCacheReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoAtomicCacheRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoBasicMetricsReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCacheReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCacheRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCheckCacheProgressReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoDecommisionRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoJobProgressRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoReportSummaryReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoUncacheReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoUncacheRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.store.JindoCacheStore;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import org.apache.hadoop.fs.Path;

public class JindoCacheStoreImpl extends JindoStoreImplBase implements JindoCacheStore {

    public JindoCacheStoreImpl(JindoCoreContext context) {
        super(context);
    }


    /**
     * Sends a non-atomic cache request in which every argument becomes an extra option. The
     * boolean result is the decoded reply's ret field.
     */
    @Override
    public boolean cache(Path f,
                         boolean isPin,
                         boolean enableLoadMemory,
                         boolean isSync,
                         boolean enableSmallFile,
                         int batchSize,
                         int cache_replica,
                         boolean isRecursive,
                         boolean enableDataCache) throws IOException {
        // The check runs on the raw path string. A null f fails earlier, with a
        // NullPointerException from toString. An empty string gives IllegalArgumentException
        // before any native call.
        if (StringUtils.isEmpty(f.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        // The qualified path, not f, is used from here on, so both the request path and the option
        // lookup see the form resolved with the context URI and working directory.
        Path path = JindoUtils.qualifyPath(f, coreContext.uri, coreContext.workingDir);

        JdoCacheRequest request = new JdoCacheRequest();
        request.setPath(JindoUtils.getRequestPath(path));

        // The builder starts from the context's options for this path and then appends the cache
        // flags. IS_ATOMIC is fixed to false, which is what separates this call from atomicCache.
        // batchSize and cache_replica pass through unchecked, so zero or negative values reach the
        // native side as given.
        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(path)
                .addExtraOption("JDO_CACHE_OPTS_IS_PIN", isPin)
                .addExtraOption("JDO_CACHE_OPTS_IS_LOAD_MEMORY", enableLoadMemory)
                .addExtraOption("JDO_CACHE_OPTS_IS_SYNC", isSync)
                .addExtraOption("JDO_CACHE_OPTS_IS_SMALL_FILE", enableSmallFile)
                .addExtraOption("JDO_CACHE_OPTS_BATCH_SIZE", batchSize)
                .addExtraOption("JDO_CACHE_OPTS_REPLICA", cache_replica)
                .addExtraOption("JDO_CACHE_OPTS_IS_RECURSIVE", isRecursive)
                .addExtraOption("JDO_CACHE_OPTS_IS_ATOMIC", false)
                .addExtraOption("JDO_CACHE_OPTS_IS_DATA_CACHE", enableDataCache);

        request.setExtraOptionsList(optionsBuilder.build());

        // The encoder is closed only after the nested decoder block finishes, so it outlives the
        // native call that reads requestBuffer.
        try (JdoCacheRequestEncoder encoder = new JdoCacheRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.cachePath(requestBuffer);
            try (JdoCacheReplyDecoder decoder = new JdoCacheReplyDecoder(result)) {
                JdoCacheReply reply = decoder.decode();
                return Boolean.valueOf(reply.getRet());
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    /**
     * Sends only the path and the context's extra options for it, with no cache flags. The result
     * is the reply's ret field.
     */
    @Override
    public boolean uncache(Path f) throws IOException {

        if (StringUtils.isEmpty(f.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        Path path = JindoUtils.qualifyPath(f, coreContext.uri, coreContext.workingDir);
        JdoUncacheRequest request = new JdoUncacheRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(path);

        request.setExtraOptionsList(optionsBuilder.build());
        try (JdoUncacheRequestEncoder encoder = new JdoUncacheRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.uncachePath(requestBuffer);
            try (JdoUncacheReplyDecoder decoder = new JdoUncacheReplyDecoder(result)) {
                JdoUncacheReply reply = decoder.decode();
                return Boolean.valueOf(reply.getRet());
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    /**
     * Differs from cache in the options it sends: IS_SYNC and IS_ATOMIC are both forced to true,
     * and no batch size option is added, so the caller cannot ask for an asynchronous or batched
     * run. It also uses its own request and reply types and the nativeSystem.atomicCachePath entry
     * point.
     */
    @Override
    public boolean atomicCache(Path path,
                               boolean isRecursive,
                               boolean isPin,
                               boolean enableLoadMemory,
                               boolean enableSmallFile,
                               int cache_replica,
                               boolean enableDataCache) throws IOException {

        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        // The parameter is reassigned, so every later step, including the option lookup, uses the
        // qualified path.
        path = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);
        JdoAtomicCacheRequest request = new JdoAtomicCacheRequest();
        // As in cache and uncache, the path is qualified against the context URI and working
        // directory before it goes to getRequestPath.
        request.setPath(JindoUtils.getRequestPath(path));
        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(path)
                .addExtraOption("JDO_CACHE_OPTS_IS_PIN", isPin)
                .addExtraOption("JDO_CACHE_OPTS_IS_LOAD_MEMORY", enableLoadMemory)
                .addExtraOption("JDO_CACHE_OPTS_IS_SYNC", true)
                .addExtraOption("JDO_CACHE_OPTS_IS_SMALL_FILE", enableSmallFile)
                .addExtraOption("JDO_CACHE_OPTS_REPLICA", cache_replica)
                .addExtraOption("JDO_CACHE_OPTS_IS_RECURSIVE", isRecursive)
                .addExtraOption("JDO_CACHE_OPTS_IS_ATOMIC", true)
                .addExtraOption("JDO_CACHE_OPTS_IS_DATA_CACHE", enableDataCache);

        request.setExtraOptionsList(optionsBuilder.build());
        try (JdoAtomicCacheRequestEncoder encoder = new JdoAtomicCacheRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.atomicCachePath(requestBuffer);
            try (JdoAtomicCacheReplyDecoder decoder = new JdoAtomicCacheReplyDecoder(result)) {
                JdoAtomicCacheReply reply = decoder.decode();
                return Boolean.valueOf(reply.getRet());
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    /**
     * Takes no path. The native destroyCache result is awaited with get, and a JdoException from
     * it is rethrown as an IOException with a fixed message.
     */
    @Override
    public void destroyCache() throws IOException {
        try {
            coreContext.nativeSystem.destroyCache().get();
        } catch (JdoException e) {
            throw new IOException("Deostroy cache failed", e);
        }
    }

    /**
     * Needs no request: the native call takes no arguments, and its result is decoded straight
     * into the summary reply, which is returned as decoded.
     */
    @Override
    public JdoReportSummaryReply reportSummary() throws IOException {

        JdoNativeResult result = coreContext.nativeSystem.reportSummary();
        try (JdoReportSummaryReplyDecoder decoder = new JdoReportSummaryReplyDecoder(result)) {
            JdoReportSummaryReply reply = decoder.decode();
            return reply;
        } catch (JdoException e) {
            throw new IOException(e);
        }
    }

    /**
     * Follows the same path sequence as cache, but builds a job progress request whose job id is
     * the request path. The progress query is therefore keyed by the same request path that cache
     * and atomicCache send.
     */
    @Override
    public JdoCheckCacheProgressReply checkCacheProgress(Path path, boolean isVerbose) throws IOException {

        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        path = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);
        JdoJobProgressRequest request = new JdoJobProgressRequest();
        request.setJobId(JindoUtils.getRequestPath(path));
        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(optionsBuilder.build());

        try(JdoJobProgressRequestEncoder encoder = new JdoJobProgressRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.checkPathCacheProgress(requestBuffer);
            try (JdoCheckCacheProgressReplyDecoder decoder = new JdoCheckCacheProgressReplyDecoder(result)) {
                JdoCheckCacheProgressReply reply = decoder.decode();
                return reply;
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    /**
     * hosts must be non-null and non-empty; otherwise the method throws IllegalArgumentException
     * and nothing is sent. The list is copied into a String array for the request, so ["h1", "h2"]
     * becomes a two-element array.
     */
    @Override
    public void decommission(List<String> hosts) throws IOException {

        if (hosts != null && hosts.size() > 0) {
            JdoDecommisionRequest request = new JdoDecommisionRequest();
            request.setHosts(hosts.toArray(new String[0]));
            try (JdoDecommisionRequestEncoder encoder = new JdoDecommisionRequestEncoder(request)) {
                ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
                // get waits on the native result and discards its value, so failure is reported
                // only through JdoException. That exception is wrapped as an IOException here, and
                // because this catch is on the encoder try, it also covers encoding.
                coreContext.nativeSystem.decommission(requestBuffer).get();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        } else {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

    }

    /**
     * Like reportSummary, this decodes a no-argument native result, here into basic metrics.
     */
    @Override
    public JdoBasicMetricsReply reportMetrics() throws IOException {
        JdoNativeResult result = coreContext.nativeSystem.reportMetrics();
        try (JdoBasicMetricsReplyDecoder decoder = new JdoBasicMetricsReplyDecoder(result)) {
            JdoBasicMetricsReply reply = decoder.decode();
            return reply;
        } catch (JdoException e) {
            throw new IOException(e);
        }
    }
}
