/*
 * Asks the native layer for a job's progress: the job type and id go into a request, which is
 * encoded to a byte buffer and sent through the core context's native system, and the reply is
 * decoded into a progress object.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoJobProgressReply;
import com.aliyun.jindodata.api.spec.protos.JdoJobProgressRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoJobProgressReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoJobProgressRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.store.JindoAsyncJobStore;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JindoAsyncJobStoreImpl extends JindoStoreImplBase implements JindoAsyncJobStore {

    public JindoAsyncJobStoreImpl(JindoCoreContext coreContext) {
        super(coreContext);
    }

    @Override
    public JdoJobProgressReply checkProgress(final String type, final String jobId) throws IOException {
        JdoJobProgressRequest progressRequest = new JdoJobProgressRequest();
        progressRequest.setType(type);
        progressRequest.setJobId(jobId);

        // The request buffer comes from this encoder, so the encoder stays open until the native
        // call and the decoding finish.
        try (JdoJobProgressRequestEncoder encoder = new JdoJobProgressRequestEncoder(progressRequest)) {
            ByteBuffer requestByteBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = coreContext.nativeSystem.getJobProgress(requestByteBuffer);
            try (JdoJobProgressReplyDecoder decoder = new JdoJobProgressReplyDecoder(nativeResult)) {
                return decoder.decode();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

}
