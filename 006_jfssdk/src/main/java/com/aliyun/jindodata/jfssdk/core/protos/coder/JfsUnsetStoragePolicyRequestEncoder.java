/*
 * Encodes an unset-storage-policy request; the buffer lives from the first encode() until close(),
 * and getEncodeBuffer() gives null after close().
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsUnsetStoragePolicyRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsUnsetStoragePolicyRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsUnsetStoragePolicyRequestEncoder extends AbstractJdoProtoEncoder<JfsUnsetStoragePolicyRequest>{

    public JfsUnsetStoragePolicyRequestEncoder(JfsUnsetStoragePolicyRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsUnsetStoragePolicyRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish records pack's offset as root, so the buffer from dataBuffer starts at the
        // message.
        builder.finish(JfsUnsetStoragePolicyRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
