/*
 * Turns a JdoAddUserGroupsMappingsRequest into an encoded ByteBuffer: doEncode packs it with
 * JdoAddUserGroupsMappingsRequestProto.pack on a builder from the factory and returns that
 * builder's data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoAddUserGroupsMappingsRequest;
import com.aliyun.jindodata.api.spec.protos.JdoAddUserGroupsMappingsRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoAddUserGroupsMappingsRequestEncoder extends AbstractJdoProtoEncoder<JdoAddUserGroupsMappingsRequest> {

    public JdoAddUserGroupsMappingsRequestEncoder(JdoAddUserGroupsMappingsRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoAddUserGroupsMappingsRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish marks the packed table as the buffer's root, so it has to run after pack and
        // before dataBuffer is read.
        builder.finish(JdoAddUserGroupsMappingsRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
