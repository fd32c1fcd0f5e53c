/*
 * Serializes a JfsRenamePathRequest into a FlatBuffers byte buffer by packing it into a factory
 * builder and finishing with that table as root.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsRenamePathRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsRenamePathRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsRenamePathRequestEncoder extends AbstractJdoProtoEncoder<JfsRenamePathRequest>{

    public JfsRenamePathRequestEncoder(JfsRenamePathRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsRenamePathRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish has to run on pack's offset before dataBuffer is called, or the buffer would lack
        // the root reference a reader needs.
        builder.finish(JfsRenamePathRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
