/*
 * Serializes a JdoUnarchiveRequest into a FlatBuffer and returns it as a ByteBuffer ready to hand
 * on.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoUnarchiveRequest;
import com.aliyun.jindodata.api.spec.protos.JdoUnarchiveRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * Serializes a JdoUnarchiveRequest as a FlatBuffer message.
 */
public class JdoUnarchiveRequestEncoder extends AbstractJdoProtoEncoder<JdoUnarchiveRequest> {
    public JdoUnarchiveRequestEncoder(JdoUnarchiveRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoUnarchiveRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish takes the offset that pack returns as the message root; reading dataBuffer()
        // before this step would give a buffer with no root recorded.
        builder.finish(JdoUnarchiveRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
