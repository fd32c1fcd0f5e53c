/*
 * Turns a JdoFileRemoveAclRequest into FlatBuffers bytes by packing it through its proto class
 * into a builder from the factory and returning the finished buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoFileRemoveAclRequest;
import com.aliyun.jindodata.api.spec.protos.JdoFileRemoveAclRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoFileRemoveAclRequestEncoder extends AbstractJdoProtoEncoder<JdoFileRemoveAclRequest> {

    public JdoFileRemoveAclRequestEncoder(JdoFileRemoveAclRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoFileRemoveAclRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish takes the offset produced by pack as the message root, so the returned buffer
        // starts with a reference to the request table.
        builder.finish(JdoFileRemoveAclRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
