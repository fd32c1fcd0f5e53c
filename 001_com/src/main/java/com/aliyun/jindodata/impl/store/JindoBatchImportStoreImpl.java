/*
 * Sends batch-import requests to the native layer through the core context. initBatchImport checks
 * the type, encodes a request with type and version, and decodes the native reply into an init
 * reply; startBatchImport encodes a request holding only the job id, calls get on the native
 * result and returns nothing.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoInitBatchImportReply;
import com.aliyun.jindodata.api.spec.protos.JdoInitBatchImportRequest;
import com.aliyun.jindodata.api.spec.protos.JdoStartBatchImportRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoInitBatchImportReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoInitBatchImportRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoStartBatchImportRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.store.JindoBatchImportStore;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JindoBatchImportStoreImpl extends JindoStoreImplBase implements JindoBatchImportStore {

    public JindoBatchImportStoreImpl(JindoCoreContext coreContext) {
        super(coreContext);
    }

    @Override
    public JdoInitBatchImportReply initBatchImport(String type, String jfsVersion) throws IOException {
        // Only type is checked: an empty type fails here before any native call, while jfsVersion
        // is sent as given.
        if (StringUtils.isEmpty(type)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoInitBatchImportRequest batchImportRequest = new JdoInitBatchImportRequest();
        batchImportRequest.setType(type);
        batchImportRequest.setJfsVersion(jfsVersion);

        try (JdoInitBatchImportRequestEncoder encoder = new JdoInitBatchImportRequestEncoder(batchImportRequest)) {
            ByteBuffer requestByteBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = coreContext.nativeSystem.initBatchImport(requestByteBuffer);

            // This catch belongs to the decoder's try, so only decoder failures are wrapped;
            // startBatchImport below instead wraps a JdoException from anywhere in its block.
            try (JdoInitBatchImportReplyDecoder decoder = new JdoInitBatchImportReplyDecoder(nativeResult)) {
                return decoder.decode();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    @Override
    public void startBatchImport(String jobID) throws IOException {
        JdoStartBatchImportRequest realStartBatchImportRequest = new JdoStartBatchImportRequest();
        realStartBatchImportRequest.setJobId(jobID);
        try (JdoStartBatchImportRequestEncoder encoder = new JdoStartBatchImportRequestEncoder(realStartBatchImportRequest)) {
            ByteBuffer requestByteBuffer = encoder.encode().getEncodeBuffer();
            // The value from get() is discarded; a JdoException raised by encoding, the native
            // call or get() becomes an IOException.
            coreContext.nativeSystem.startBatchImport(requestByteBuffer).get();
        } catch (JdoException e) {
            throw new IOException(e);
        }
    }

}
