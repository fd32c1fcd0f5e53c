/*
 * Serializes a JfsGetServerDefaultInfoRequest. doEncode takes a builder from
 * FlatBufferBuilderFactory, packs the request into it, finishes on the packed root, and returns
 * the builder's data buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsGetServerDefaultInfoRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetServerDefaultInfoRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsGetServerDefaultInfoRequestEncoder extends AbstractJdoProtoEncoder<JfsGetServerDefaultInfoRequest> {

    public JfsGetServerDefaultInfoRequestEncoder(JfsGetServerDefaultInfoRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsGetServerDefaultInfoRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack must run before finish, since finish takes the int it returns. dataBuffer is read
        // only after both calls.
        int param = JfsGetServerDefaultInfoRequestProto.pack(builder, protoObj);
        builder.finish(param);
        ByteBuffer buffer = builder.dataBuffer();
        return buffer;
    }
}
