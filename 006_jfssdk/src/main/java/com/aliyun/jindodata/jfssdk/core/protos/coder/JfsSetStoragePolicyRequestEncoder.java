/*
 * Encodes a set-storage-policy request; callers run encode(), pass getEncodeBuffer() to native
 * code and close the encoder afterwards so the pooled buffer is returned.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsSetStoragePolicyRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsSetStoragePolicyRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsSetStoragePolicyRequestEncoder extends AbstractJdoProtoEncoder<JfsSetStoragePolicyRequest>{

    public JfsSetStoragePolicyRequestEncoder(JfsSetStoragePolicyRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsSetStoragePolicyRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The buffer is finished here, so dataBuffer returns complete bytes starting at its
        // position.
        builder.finish(JfsSetStoragePolicyRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
