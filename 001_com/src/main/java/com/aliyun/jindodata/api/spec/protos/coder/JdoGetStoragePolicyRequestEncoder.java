/*
 * Turns a JdoGetStoragePolicyRequest into a FlatBuffer-encoded ByteBuffer. doEncode packs the
 * given request with a builder from FlatBufferBuilderFactory and returns the builder's data
 * buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetStoragePolicyRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetStoragePolicyRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetStoragePolicyRequestEncoder extends AbstractJdoProtoEncoder<JdoGetStoragePolicyRequest> {
    public JdoGetStoragePolicyRequestEncoder(JdoGetStoragePolicyRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetStoragePolicyRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish needs the offset pack returns as the message root, and it must run before
        // dataBuffer so the output is a finished message.
        builder.finish(JdoGetStoragePolicyRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
