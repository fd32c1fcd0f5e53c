/*
 * Encodes a check-storage-policy request; a second encode() before close() reuses the first buffer
 * instead of packing again, and close() hands that buffer back to the pool.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsCheckStoragePolicyRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsCheckStoragePolicyRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * Serializes a JfsCheckStoragePolicyRequest into a finished FlatBuffer.
 */
public class JfsCheckStoragePolicyRequestEncoder
    extends AbstractJdoProtoEncoder<JfsCheckStoragePolicyRequest> {

    public JfsCheckStoragePolicyRequestEncoder(JfsCheckStoragePolicyRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsCheckStoragePolicyRequest protoObj) {
        final FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack returns the table's offset; finish sets it as root so the bytes from dataBuffer
        // begin at the finished message.
        builder.finish(JfsCheckStoragePolicyRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
