/*
 * Packs a JfsGetSysTypeRequest into a ByteBuffer. doEncode takes a builder from
 * FlatBufferBuilderFactory, packs the request, finishes on the returned root, and returns the data
 * buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsGetSysTypeRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetSysTypeRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsGetSysTypeRequestEncoder extends AbstractJdoProtoEncoder<JfsGetSysTypeRequest> {

    public JfsGetSysTypeRequestEncoder(JfsGetSysTypeRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsGetSysTypeRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish needs this int, so pack has to come first. The buffer is read after finish.
        int param = JfsGetSysTypeRequestProto.pack(builder, protoObj);
        builder.finish(param);
        ByteBuffer buffer = builder.dataBuffer();
        return buffer;
    }
}
