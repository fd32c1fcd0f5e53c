/*
 * Serializes a JfsListXattrsRequest into a FlatBuffers byte buffer by packing it with its
 * generated proto helper in a builder taken from the shared factory.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsListXattrsRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListXattrsRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsListXattrsRequestEncoder extends AbstractJdoProtoEncoder<JfsListXattrsRequest>{

    public JfsListXattrsRequestEncoder(JfsListXattrsRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsListXattrsRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The offset returned by pack becomes the buffer's root through finish; dataBuffer is only
        // complete after that call.
        builder.finish(JfsListXattrsRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
