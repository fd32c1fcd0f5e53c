/*
 * Serialises a JdoGetSysTypeRequest into a ByteBuffer by packing it with a builder obtained from
 * FlatBufferBuilderFactory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetSysTypeRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetSysTypeRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetSysTypeRequestEncoder extends AbstractJdoProtoEncoder<JdoGetSysTypeRequest> {

    public JdoGetSysTypeRequestEncoder(JdoGetSysTypeRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetSysTypeRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The offset returned by pack becomes the root through finish, which has to happen before
        // dataBuffer is taken.
        builder.finish(JdoGetSysTypeRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
