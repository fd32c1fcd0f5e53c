/*
 * Serializes a JfsSetMetaRequest into a FlatBuffers byte buffer through its generated pack helper
 * and a builder from the factory.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsSetMetaRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsSetMetaRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsSetMetaRequestEncoder extends AbstractJdoProtoEncoder<JfsSetMetaRequest>{

    public JfsSetMetaRequestEncoder(JfsSetMetaRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsSetMetaRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The packed table's offset goes to finish, which makes it the root; dataBuffer is read
        // only afterward.
        builder.finish(JfsSetMetaRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
