/*
 * Encodes a storage-policy check request; changes made to the request object after the first
 * encode() are not picked up by later encode() calls before close().
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsCheckBeStoragePolicyRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsCheckBeStoragePolicyRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * Serializes a JfsCheckBeStoragePolicyRequest into a finished FlatBuffer.
 */
public class JfsCheckBeStoragePolicyRequestEncoder
    extends AbstractJdoProtoEncoder<JfsCheckBeStoragePolicyRequest> {

    public JfsCheckBeStoragePolicyRequestEncoder(JfsCheckBeStoragePolicyRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsCheckBeStoragePolicyRequest protoObj) {
        final FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish takes the offset that pack returns as the root.
        builder.finish(JfsCheckBeStoragePolicyRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
