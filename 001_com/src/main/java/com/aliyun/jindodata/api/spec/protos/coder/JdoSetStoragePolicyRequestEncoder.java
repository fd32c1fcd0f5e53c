/*
 * Packs a JdoSetStoragePolicyRequest into a FlatBuffers buffer. The request goes to the
 * AbstractJdoProtoEncoder base through the constructor, and doEncode produces the encoded bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoSetStoragePolicyRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSetStoragePolicyRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoSetStoragePolicyRequestEncoder extends AbstractJdoProtoEncoder<JdoSetStoragePolicyRequest> {
    public JdoSetStoragePolicyRequestEncoder(JdoSetStoragePolicyRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoSetStoragePolicyRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the fields and returns the table's offset; finish makes that the root, a
        // step needed before dataBuffer is used.
        builder.finish(JdoSetStoragePolicyRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
