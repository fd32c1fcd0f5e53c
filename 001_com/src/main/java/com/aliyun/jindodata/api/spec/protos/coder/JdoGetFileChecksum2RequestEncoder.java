/*
 * Turns a JdoGetFileChecksum2Request into a FlatBuffer-encoded ByteBuffer. doEncode packs the
 * given request with a builder from FlatBufferBuilderFactory and returns the builder's data
 * buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksum2Request;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksum2RequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetFileChecksum2RequestEncoder extends AbstractJdoProtoEncoder<JdoGetFileChecksum2Request> {
    public JdoGetFileChecksum2RequestEncoder(JdoGetFileChecksum2Request protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetFileChecksum2Request protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The offset returned by pack becomes the message root through finish; reading dataBuffer
        // before finish would give a buffer with no root set.
        builder.finish(JdoGetFileChecksum2RequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
