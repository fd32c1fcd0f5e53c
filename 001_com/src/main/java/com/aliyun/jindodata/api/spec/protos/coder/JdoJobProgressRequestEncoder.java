/*
 * Turns a JdoJobProgressRequest into a FlatBuffer-encoded ByteBuffer. doEncode packs the given
 * request with a builder from FlatBufferBuilderFactory and returns the builder's data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoJobProgressRequest;
import com.aliyun.jindodata.api.spec.protos.JdoJobProgressRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoJobProgressRequestEncoder extends AbstractJdoProtoEncoder<JdoJobProgressRequest> {
    public JdoJobProgressRequestEncoder(JdoJobProgressRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoJobProgressRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish records the offset pack returns as the root, and it must precede dataBuffer so
        // the output message is complete.
        builder.finish(JdoJobProgressRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
