/*
 * Turns a JdoUnsetStoragePolicyRequest into a FlatBuffer byte buffer; doEncode is the only logic
 * here, and the constructor just hands the request to the base encoder.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoUnsetStoragePolicyRequest;
import com.aliyun.jindodata.api.spec.protos.JdoUnsetStoragePolicyRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * Serializes a JdoUnsetStoragePolicyRequest as a FlatBuffer message.
 */
public class JdoUnsetStoragePolicyRequestEncoder extends AbstractJdoProtoEncoder<JdoUnsetStoragePolicyRequest> {
    public JdoUnsetStoragePolicyRequestEncoder(JdoUnsetStoragePolicyRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoUnsetStoragePolicyRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack copies the request into the builder's tables and gives back the root offset, which
        // finish then fixes as the message root before dataBuffer() exposes the bytes.
        builder.finish(JdoUnsetStoragePolicyRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
