/*
 * Encodes a JdoDecommisionRequest into a FlatBuffers ByteBuffer, packing its fields with a builder
 * supplied by the factory and returning the finished bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoDecommisionRequest;
import com.aliyun.jindodata.api.spec.protos.JdoDecommisionRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoDecommisionRequestEncoder extends AbstractJdoProtoEncoder<JdoDecommisionRequest> {

    public JdoDecommisionRequestEncoder(JdoDecommisionRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoDecommisionRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // Packing comes first because finish needs the root table offset that pack returns, and
        // dataBuffer is read only after finish.
        builder.finish(JdoDecommisionRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
