/*
 * Encodes a JfsGetXattrsRequest into a ByteBuffer. doEncode packs the request with a builder from
 * FlatBufferBuilderFactory, finishes on the packed root, and returns the data buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsGetXattrsRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetXattrsRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsGetXattrsRequestEncoder extends AbstractJdoProtoEncoder<JfsGetXattrsRequest> {

    public JfsGetXattrsRequestEncoder(JfsGetXattrsRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsGetXattrsRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish takes the int returned here, so pack must run first and dataBuffer must run last.
        int param = JfsGetXattrsRequestProto.pack(builder, protoObj);
        builder.finish(param);
        ByteBuffer buffer = builder.dataBuffer();
        return buffer;
    }
}
