/*
 * Turns a JdoAddUserGroupsMappingRequest into an encoded ByteBuffer: doEncode packs it with
 * JdoAddUserGroupsMappingRequestProto.pack on a builder from the factory and returns that
 * builder's data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoAddUserGroupsMappingRequest;
import com.aliyun.jindodata.api.spec.protos.JdoAddUserGroupsMappingRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoAddUserGroupsMappingRequestEncoder extends AbstractJdoProtoEncoder<JdoAddUserGroupsMappingRequest> {

    public JdoAddUserGroupsMappingRequestEncoder(JdoAddUserGroupsMappingRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoAddUserGroupsMappingRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish marks the packed table as the buffer's root, so it has to run after pack and
        // before dataBuffer is read.
        builder.finish(JdoAddUserGroupsMappingRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
