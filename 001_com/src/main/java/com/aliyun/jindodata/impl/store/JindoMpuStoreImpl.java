/*
 * Runs multipart-upload and single-object put operations against the native layer by building a
 * request object per call, encoding it into a ByteBuffer, handing that buffer to the matching
 * coreContext.nativeSystem method, and then decoding the native result or checking it with get().
 * Every method first rejects a path whose string form is empty. Each method then converts the
 * Hadoop path with JindoUtils.getRequestPath and attaches extra options built for that path by the
 * shared core context. The upload id returned by initMultiPartUpload is the value callers pass to
 * uploadPart, the commit methods and abortMultipartUpload. Native JdoException failures reach
 * callers as IOException with the original as cause.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoMpuAbortRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMpuCommitReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuCommitRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMpuInitReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuInitRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMpuListPartReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuListPartRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMpuUploadPartReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuUploadPartRequest;
import com.aliyun.jindodata.api.spec.protos.JdoObjectPartList;
import com.aliyun.jindodata.api.spec.protos.JdoPutObjectRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMpuAbortRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMpuCommitReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMpuCommitRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMpuInitReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMpuInitRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMpuListPartReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMpuListPartRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMpuUploadPartReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMpuUploadPartRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoPutObjectRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.store.JindoMpuStore;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

/**
 * Keeps no state of its own; every call goes through the coreContext inherited from
 * JindoStoreImplBase, so the per-path options and the native system are shared with the other
 * stores built on the same context.
 */
public class JindoMpuStoreImpl extends JindoStoreImplBase implements JindoMpuStore {
    public JindoMpuStoreImpl(JindoCoreContext coreContext) {
        super(coreContext);
    }

    /*
        mpu init
     */   

    @Override
    public String initMultiPartUpload(Path path) throws IOException {
        // Only the string form is checked; a null path fails earlier with a NullPointerException
        // from toString(), not with this IllegalArgumentException.
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoMpuInitRequest request = new JdoMpuInitRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        // Options are looked up from the original Path, not from the converted request path, so
        // per-path option rules see the caller's path.
        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(optionsBuilder.build());

        // The native call runs inside this block, so the encoded buffer is consumed before
        // try-with-resources closes the encoder.
        try (JdoMpuInitRequestEncoder encoder = new JdoMpuInitRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = coreContext.nativeSystem.initUploadObject(buffer);
            // The decoder is closed before the encoder; a JdoException raised while decoding
            // becomes an IOException that keeps the original as cause.
            try (JdoMpuInitReplyDecoder decoder = new JdoMpuInitReplyDecoder(nativeResult)) {
                JdoMpuInitReply reply = decoder.decode();
                // Only the upload id is taken from the reply; any other reply fields are dropped
                // here.
                return reply.getUploadId();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }


    /*
        mpu upload part
     */   

    @Override
    public JdoMpuUploadPartReply uploadPart(Path path, String uploadId, int partNumber, ByteBuffer dataBuffer) throws IOException  {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoMpuUploadPartRequest request = new JdoMpuUploadPartRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        // The upload id and part number are passed on unchecked; a stale id or bad part number is
        // only reported by the native side.
        request.setUploadId(uploadId);
        request.setPartNumber(partNumber);
        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(optionsBuilder.build());

        try (JdoMpuUploadPartRequestEncoder encoder = new JdoMpuUploadPartRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            // The part data is not encoded into the request; it travels as a second buffer next to
            // the encoded metadata.
            JdoNativeResult nativeResult = coreContext.nativeSystem.uploadPart(buffer, dataBuffer);

            try (JdoMpuUploadPartReplyDecoder decoder = new JdoMpuUploadPartReplyDecoder(nativeResult)) {
                // The whole reply is returned rather than one field, so callers keep everything
                // the native side reports for the part.
                return decoder.decode();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    /*  mpu commit */

    @Override
    public void commitMultiPartUpload(Path path, String uploadId, JdoObjectPartList objectPartList) throws IOException {
        // Delegates and discards the reply, so both commit variants share the same validation,
        // request building and error wrapping.
        commitMultiPartUploadWithReply(path, uploadId, objectPartList);
    }

    @Override
    public JdoMpuCommitReply commitMultiPartUploadWithReply(Path path, String uploadId, JdoObjectPartList objectPartList) throws IOException  {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoMpuCommitRequest request = new JdoMpuCommitRequest();
        request.setUploadId(uploadId);
        request.setPath(JindoUtils.getRequestPath(path));
        // The part list is passed as given; this method does not check it for null, emptiness or
        // order.
        request.setObjectPartList(objectPartList);
        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(optionsBuilder.build());

        try (JdoMpuCommitRequestEncoder encoder = new JdoMpuCommitRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = coreContext.nativeSystem.completeUploadObject(buffer);
            try (JdoMpuCommitReplyDecoder decoder =
                 new JdoMpuCommitReplyDecoder(nativeResult)) {
                return decoder.decode();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    @Override
    public void abortMultipartUpload(Path path, String uploadId) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoMpuAbortRequest req = new JdoMpuAbortRequest();
        req.setPath(JindoUtils.getRequestPath(path));
        req.setUploadId(uploadId);
        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(path);
        req.setExtraOptionsList(optionsBuilder.build());

        // The outer try also covers encoding, the native call and result.get(), so a JdoException
        // from any of those steps carries the same "Abort multipart uploads failed" message.
        try {
            try (JdoMpuAbortRequestEncoder encoder = new JdoMpuAbortRequestEncoder(req)) {
                ByteBuffer buffer = encoder.encode().getEncodeBuffer();
                JdoNativeResult result = coreContext.nativeSystem.abortUploadObject(buffer);
                // The value of get() is discarded; the call only serves to surface a native
                // failure as JdoException.
                result.get();
            }
        } catch (JdoException e) {
            throw new IOException("Abort multipart uploads failed", e);
        }
    }

    @Override
    public JdoMpuListPartReply listMultipartUploads(Path path) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoMpuListPartRequest request = new JdoMpuListPartRequest();
        String requestPath = JindoUtils.getRequestPath(path);
        // Makes the listed path always end in "/": for example "bucket/dir" becomes "bucket/dir/",
        // while "bucket/dir/" is left as it is.
        if(!requestPath.endsWith("/")) {
            requestPath += "/";
        }
        request.setPath(requestPath);
        // Extra options still come from the unmodified Path, not from the slash-terminated string.
        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(optionsBuilder.build());

        try (JdoMpuListPartRequestEncoder encoder = new JdoMpuListPartRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = coreContext.nativeSystem.listMultipartUpload(buffer);
            try (JdoMpuListPartReplyDecoder decoder =
                     new JdoMpuListPartReplyDecoder(nativeResult)) {
                return decoder.decode();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    /**
     * Writes the whole object in one native call, with no upload id or part number.
     */
    @Override
    public void putObject(Path path, java.nio.ByteBuffer dataBuffer) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoPutObjectRequest req = new JdoPutObjectRequest();
        req.setPath(JindoUtils.getRequestPath(path));
        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(path);
        req.setExtraOptionsList(optionsBuilder.build());
        
        try {
            try (JdoPutObjectRequestEncoder encoder = new JdoPutObjectRequestEncoder(req)) {
                ByteBuffer buffer = encoder.encode().getEncodeBuffer();
                // Like uploadPart, the payload goes beside the encoded request instead of inside
                // it.
                JdoNativeResult result = coreContext.nativeSystem.putObject(buffer, dataBuffer);
                // Only waits for completion; a native failure surfaces as JdoException and is
                // rewrapped below.
                result.get();
            }
        } catch (JdoException e) {
            throw new IOException("putObject failed", e);
        }
    }
}
