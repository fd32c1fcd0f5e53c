/*
 * Packs a JdoRestoreRequest into a FlatBuffers buffer. The constructor gives the request to the
 * AbstractJdoProtoEncoder base, and doEncode builds the bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoRestoreRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRestoreRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoRestoreRequestEncoder extends AbstractJdoProtoEncoder<JdoRestoreRequest> {
    public JdoRestoreRequestEncoder(JdoRestoreRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoRestoreRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish stores pack's returned offset as the root, which must be done before dataBuffer
        // hands out the bytes.
        builder.finish(JdoRestoreRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
