/*
 * Turns a JdoCheckStoragePolicyRequest into an encoded ByteBuffer: doEncode packs it with
 * JdoCheckStoragePolicyRequestProto.pack on a factory builder and returns that builder's data
 * buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoCheckStoragePolicyRequest;
import com.aliyun.jindodata.api.spec.protos.JdoCheckStoragePolicyRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoCheckStoragePolicyRequestEncoder extends AbstractJdoProtoEncoder<JdoCheckStoragePolicyRequest> {

    public JdoCheckStoragePolicyRequestEncoder(JdoCheckStoragePolicyRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoCheckStoragePolicyRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish records the packed table as root, so it must run after pack and before dataBuffer
        // is read.
        builder.finish(JdoCheckStoragePolicyRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
