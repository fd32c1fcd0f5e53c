/*
 * Packs a JdoObjUploadPartCopyRequest into a FlatBuffers byte buffer. The constructor passes the
 * request to the AbstractJdoProtoEncoder base, and doEncode does the packing.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoObjUploadPartCopyRequest;
import com.aliyun.jindodata.api.spec.protos.JdoObjUploadPartCopyRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoObjUploadPartCopyRequestEncoder extends AbstractJdoProtoEncoder<JdoObjUploadPartCopyRequest> {
    public JdoObjUploadPartCopyRequestEncoder(JdoObjUploadPartCopyRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoObjUploadPartCopyRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request into the builder and returns its root offset. finish must run
        // before dataBuffer is read, or the buffer lacks the root a reader starts from.
        builder.finish(JdoObjUploadPartCopyRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
