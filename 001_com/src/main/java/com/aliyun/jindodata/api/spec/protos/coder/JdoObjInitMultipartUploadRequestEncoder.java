/*
 * Encodes a JdoObjInitMultipartUploadRequest into a FlatBuffers buffer and returns the builder's
 * data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoObjInitMultipartUploadRequest;
import com.aliyun.jindodata.api.spec.protos.JdoObjInitMultipartUploadRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoObjInitMultipartUploadRequestEncoder extends AbstractJdoProtoEncoder<JdoObjInitMultipartUploadRequest> {
    public JdoObjInitMultipartUploadRequestEncoder(JdoObjInitMultipartUploadRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoObjInitMultipartUploadRequest params) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish records the root offset returned by pack, so it must run before dataBuffer is
        // called.
        builder.finish(JdoObjInitMultipartUploadRequestProto.pack(builder, params));
        return builder.dataBuffer();
    }
}
