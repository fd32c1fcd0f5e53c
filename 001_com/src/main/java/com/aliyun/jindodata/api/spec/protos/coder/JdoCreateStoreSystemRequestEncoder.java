/*
 * Turns a JdoCreateStoreSystemRequest into FlatBuffers bytes by packing it with a builder obtained
 * from the factory and returning the builder's finished data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoCreateStoreSystemRequest;
import com.aliyun.jindodata.api.spec.protos.JdoCreateStoreSystemRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoCreateStoreSystemRequestEncoder extends AbstractJdoProtoEncoder<JdoCreateStoreSystemRequest> {

    public JdoCreateStoreSystemRequestEncoder(JdoCreateStoreSystemRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoCreateStoreSystemRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish must run before dataBuffer is read, because it writes the root reference that
        // readers use to locate the packed request.
        builder.finish(JdoCreateStoreSystemRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
