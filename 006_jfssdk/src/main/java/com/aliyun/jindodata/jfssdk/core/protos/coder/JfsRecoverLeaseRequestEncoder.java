/*
 * Serializes a JfsRecoverLeaseRequest into a FlatBuffers byte buffer by running the generated pack
 * helper against a builder from the factory.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsRecoverLeaseRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsRecoverLeaseRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsRecoverLeaseRequestEncoder extends AbstractJdoProtoEncoder<JfsRecoverLeaseRequest>{

    public JfsRecoverLeaseRequestEncoder(JfsRecoverLeaseRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsRecoverLeaseRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The request table offset from pack is made the root by finish, which has to run before
        // the buffer is taken.
        builder.finish(JfsRecoverLeaseRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
