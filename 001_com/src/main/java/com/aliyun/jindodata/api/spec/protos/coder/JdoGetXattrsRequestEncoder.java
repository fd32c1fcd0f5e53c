/*
 * Turns a JdoGetXattrsRequest into a FlatBuffer-encoded ByteBuffer. doEncode packs the given
 * request with a builder from FlatBufferBuilderFactory and returns the builder's data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetXattrsRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrsRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetXattrsRequestEncoder extends AbstractJdoProtoEncoder<JdoGetXattrsRequest> {
    public JdoGetXattrsRequestEncoder(JdoGetXattrsRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetXattrsRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish marks the offset from pack as the root; it must precede dataBuffer or the buffer
        // would lack its root.
        builder.finish(JdoGetXattrsRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
