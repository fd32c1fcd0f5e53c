/*
 * Packs a JdoSetTimesRequest into a FlatBuffers buffer. The constructor gives the request to the
 * AbstractJdoProtoEncoder base, and doEncode does the packing.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoSetTimesRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSetTimesRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoSetTimesRequestEncoder extends AbstractJdoProtoEncoder<JdoSetTimesRequest> {
    public JdoSetTimesRequestEncoder(JdoSetTimesRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoSetTimesRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish writes the root offset from pack; only after that does dataBuffer hold bytes a
        // reader can decode.
        builder.finish(JdoSetTimesRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
