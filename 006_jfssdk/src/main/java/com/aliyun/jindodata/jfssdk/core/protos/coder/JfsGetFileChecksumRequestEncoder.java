/*
 * Encodes a JfsGetFileChecksumRequest into a ByteBuffer: the constructor gives the object to
 * AbstractJdoProtoEncoder, and doEncode packs it via JfsGetFileChecksumRequestProto.pack into a
 * factory builder and returns the data after finish.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileChecksumRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileChecksumRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsGetFileChecksumRequestEncoder
    extends AbstractJdoProtoEncoder<JfsGetFileChecksumRequest> {

    public JfsGetFileChecksumRequestEncoder(JfsGetFileChecksumRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsGetFileChecksumRequest protoObj) {
        final FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish marks the packed table as the root so the buffer can be read from its start.
        builder.finish(JfsGetFileChecksumRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
