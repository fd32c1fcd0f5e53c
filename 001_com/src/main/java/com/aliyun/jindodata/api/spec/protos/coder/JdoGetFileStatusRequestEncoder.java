/*
 * Turns a JdoGetFileStatusRequest into a FlatBuffer-encoded ByteBuffer. doEncode packs the given
 * request with a builder from FlatBufferBuilderFactory and returns the builder's data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetFileStatusRequestEncoder extends AbstractJdoProtoEncoder<JdoGetFileStatusRequest> {
    public JdoGetFileStatusRequestEncoder(JdoGetFileStatusRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetFileStatusRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The root offset from pack is fixed by finish; calling dataBuffer before finish would
        // return an unfinished message.
        builder.finish(JdoGetFileStatusRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
