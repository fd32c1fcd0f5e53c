/*
 * Encodes a JfsMkdirRequest as a finished FlatBuffers buffer, using a builder from the factory and
 * the request's generated pack helper.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsMkdirRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsMkdirRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsMkdirRequestEncoder extends AbstractJdoProtoEncoder<JfsMkdirRequest>{

    public JfsMkdirRequestEncoder(JfsMkdirRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsMkdirRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish records the packed request table as the root; calling dataBuffer without it would
        // return an unfinished buffer.
        builder.finish(JfsMkdirRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
