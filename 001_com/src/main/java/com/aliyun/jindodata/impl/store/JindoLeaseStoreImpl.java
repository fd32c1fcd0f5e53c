/*
 * Handles lease queries on a single file path, and both operations follow the same sequence. Each
 * rejects a null or empty path with IllegalArgumentException before anything is sent. It then
 * builds a request from the request-form path plus the per-path extra options from the core
 * context, encodes it, and calls the matching native function. The reply carries its answer as a
 * string, which is parsed into a boolean. A JdoException thrown while building, decoding or
 * closing the reply decoder is rewrapped as an IOException.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoIsFileClosedReply;
import com.aliyun.jindodata.api.spec.protos.JdoIsFileClosedRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRecoverLeaseReply;
import com.aliyun.jindodata.api.spec.protos.JdoRecoverLeaseRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoIsFileClosedReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoIsFileClosedRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRecoverLeaseReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRecoverLeaseRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.store.JindoLeaseStore;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoLeaseStoreImpl extends JindoStoreImplBase implements JindoLeaseStore {
    public JindoLeaseStoreImpl(JindoCoreContext context) {
        super(context);
    }

    /**
     * Asks the native layer to recover the lease on f and returns the reply's ret string parsed as
     * a boolean.
     */
    @Override
    public boolean recoverLease(Path f) throws IOException {
        // The null check must run before the toString() call below, which would otherwise throw a
        // NullPointerException instead of the intended IllegalArgumentException.
        if (f == null)
            throw new IllegalArgumentException("Input path is null.");
        if (StringUtils.isEmpty(f.toString()))
            throw new IllegalArgumentException("Input path is empty.");

        JdoRecoverLeaseRequest request = new JdoRecoverLeaseRequest();
        request.setPath(JindoUtils.getRequestPath(f));
        // Options are looked up for f exactly as passed in; f is not qualified against the working
        // directory here.
        JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(f);

        request.setExtraOptionsList(extraOptionsBuilder.build());
        try (JdoRecoverLeaseRequestEncoder recoverLeaseRequestEncoder = new JdoRecoverLeaseRequestEncoder(request)) {
            ByteBuffer encodeBuf = recoverLeaseRequestEncoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.recoverLease(encodeBuf);

            try (JdoRecoverLeaseReplyDecoder replyDecoder = new JdoRecoverLeaseReplyDecoder(result)) {
                JdoRecoverLeaseReply reply = replyDecoder.decode();
                // parseBoolean yields true only for "true" in any letter case. A null, empty or
                // other value gives false: for example "TRUE" gives true, while "1" or "yes" gives
                // false.
                return Boolean.parseBoolean(reply.getRet());
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    /**
     * Follows the same flow as recoverLease but against the native isFileClosed call. It returns
     * true only when the reply's ret reads "true", ignoring case.
     */
    @Override
    public boolean isFileClosed(Path src) throws IOException {
        if (src == null)
            throw new IllegalArgumentException("Input path is null.");
        if (StringUtils.isEmpty(src.toString()))
            throw new IllegalArgumentException("Input path is empty.");

        JdoIsFileClosedRequest request = new JdoIsFileClosedRequest();
        request.setPath(JindoUtils.getRequestPath(src));
        JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(src);

        // The extra options must be attached before encoding, because the encoder serializes the
        // request as it stands at that moment.
        request.setExtraOptionsList(extraOptionsBuilder.build());
        try (JdoIsFileClosedRequestEncoder isFileClosedRequestEncoder = new JdoIsFileClosedRequestEncoder(request)) {
            ByteBuffer encodeBuf = isFileClosedRequestEncoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.isFileClosed(encodeBuf);

            try (JdoIsFileClosedReplyDecoder replyDecoder = new JdoIsFileClosedReplyDecoder(result)) {
                JdoIsFileClosedReply reply = replyDecoder.decode();
                return Boolean.parseBoolean(reply.getRet());
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }
}
