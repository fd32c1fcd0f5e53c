/*
 * Encodes a set-quota request for native code; the base class caches the buffer after the first
 * encode() and returns it to the pool on close().
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsSetQuotaRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsSetQuotaRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsSetQuotaRequestEncoder extends AbstractJdoProtoEncoder<JfsSetQuotaRequest>{

    public JfsSetQuotaRequestEncoder(JfsSetQuotaRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsSetQuotaRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish fixes pack's offset as the root before dataBuffer is taken.
        builder.finish(JfsSetQuotaRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
