/*
 * Packs a JdoPutObjectRequest into a FlatBuffers buffer. The constructor hands the request to the
 * AbstractJdoProtoEncoder base, and doEncode builds its bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoPutObjectRequest;
import com.aliyun.jindodata.api.spec.protos.JdoPutObjectRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoPutObjectRequestEncoder extends AbstractJdoProtoEncoder<JdoPutObjectRequest> {
    public JdoPutObjectRequestEncoder(JdoPutObjectRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoPutObjectRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The offset from pack becomes the buffer root through finish, which has to happen before
        // dataBuffer is read.
        builder.finish(JdoPutObjectRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
