/*
 * Encodes a JfsGetFileStatusRequest into a ByteBuffer: doEncode packs it via
 * JfsGetFileStatusRequestProto.pack into a FlatBufferBuilder from FlatBufferBuilderFactory and
 * returns the builder's data after finish.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileStatusRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileStatusRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsGetFileStatusRequestEncoder
    extends AbstractJdoProtoEncoder<JfsGetFileStatusRequest> {

    public JfsGetFileStatusRequestEncoder(JfsGetFileStatusRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsGetFileStatusRequest protoObj) {
        final FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish records the packed table as root so the returned buffer can be read from its
        // start.
        builder.finish(JfsGetFileStatusRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
