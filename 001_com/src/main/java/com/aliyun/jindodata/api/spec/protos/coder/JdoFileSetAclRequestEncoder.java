/*
 * Encodes a JdoFileSetAclRequest into FlatBuffers bytes, packing it with a builder supplied by the
 * factory and returning the finished data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoFileSetAclRequest;
import com.aliyun.jindodata.api.spec.protos.JdoFileSetAclRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoFileSetAclRequestEncoder extends AbstractJdoProtoEncoder<JdoFileSetAclRequest> {

    public JdoFileSetAclRequestEncoder(JdoFileSetAclRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoFileSetAclRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The offset from pack is recorded as the root by finish, and dataBuffer is called only
        // after that, so readers can locate the request.
        builder.finish(JdoFileSetAclRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
