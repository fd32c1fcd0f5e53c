/*
 * Serializes a JfsPutConfigRequest into a FlatBuffers byte buffer through the generated
 * JfsPutConfigRequestProto pack helper and a builder from the factory.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsPutConfigRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsPutConfigRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsPutConfigRequestEncoder extends AbstractJdoProtoEncoder<JfsPutConfigRequest> {

    public JfsPutConfigRequestEncoder(JfsPutConfigRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsPutConfigRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // Packing yields the table offset, and finish turns that table into the root; dataBuffer
        // is read only after finishing.
        builder.finish(JfsPutConfigRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
