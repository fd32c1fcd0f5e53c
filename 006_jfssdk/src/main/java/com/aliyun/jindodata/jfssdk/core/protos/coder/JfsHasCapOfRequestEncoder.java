/*
 * Packs a JfsHasCapOfRequest into a ByteBuffer. The constructor hands the request to the base
 * encoder, and doEncode runs pack, finish and dataBuffer, in that order, on a factory builder.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsHasCapOfRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsHasCapOfRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsHasCapOfRequestEncoder extends AbstractJdoProtoEncoder<JfsHasCapOfRequest> {

    public JfsHasCapOfRequestEncoder(JfsHasCapOfRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsHasCapOfRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The int from pack is the root that finish records, so finish must follow pack.
        int param = JfsHasCapOfRequestProto.pack(builder, protoObj);
        builder.finish(param);
        ByteBuffer buffer = builder.dataBuffer();
        return buffer;
    }
}
