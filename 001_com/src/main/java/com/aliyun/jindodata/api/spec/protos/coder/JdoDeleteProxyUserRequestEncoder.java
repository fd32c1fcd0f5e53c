/*
 * Serializes a JdoDeleteProxyUserRequest to FlatBuffers bytes. doEncode packs the request into a
 * builder from the factory, finishes it and returns the resulting buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoDeleteProxyUserRequest;
import com.aliyun.jindodata.api.spec.protos.JdoDeleteProxyUserRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoDeleteProxyUserRequestEncoder extends AbstractJdoProtoEncoder<JdoDeleteProxyUserRequest> {

    public JdoDeleteProxyUserRequestEncoder(JdoDeleteProxyUserRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoDeleteProxyUserRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The three steps are ordered: pack writes the table, finish marks it as root, and
        // dataBuffer exposes the finished bytes.
        builder.finish(JdoDeleteProxyUserRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
