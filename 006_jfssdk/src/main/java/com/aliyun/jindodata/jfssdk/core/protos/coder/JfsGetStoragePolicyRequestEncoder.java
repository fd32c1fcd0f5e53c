/*
 * Encodes a JfsGetStoragePolicyRequest into a ByteBuffer. The request goes to the base encoder in
 * the constructor, and doEncode packs whatever request it is passed using a factory builder.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsGetStoragePolicyRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetStoragePolicyRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsGetStoragePolicyRequestEncoder extends AbstractJdoProtoEncoder<JfsGetStoragePolicyRequest> {

    public JfsGetStoragePolicyRequestEncoder(JfsGetStoragePolicyRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsGetStoragePolicyRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The int that pack returns becomes the root that finish records, so finish follows pack.
        int param = JfsGetStoragePolicyRequestProto.pack(builder, protoObj);
        builder.finish(param);
        ByteBuffer buffer = builder.dataBuffer();
        return buffer;
    }
}
