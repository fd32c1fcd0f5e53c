/*
 * Serializes a JdoDeleteUserGroupsMappingRequest into a FlatBuffers ByteBuffer. The request's
 * proto class writes its fields into a builder obtained from the factory, and the builder's
 * finished data is returned.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoDeleteUserGroupsMappingRequest;
import com.aliyun.jindodata.api.spec.protos.JdoDeleteUserGroupsMappingRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoDeleteUserGroupsMappingRequestEncoder extends AbstractJdoProtoEncoder<JdoDeleteUserGroupsMappingRequest> {

    public JdoDeleteUserGroupsMappingRequestEncoder(JdoDeleteUserGroupsMappingRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoDeleteUserGroupsMappingRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack yields the root table offset, and finish records it so a reader can find the
        // mapping request at the start of the returned buffer.
        builder.finish(JdoDeleteUserGroupsMappingRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
