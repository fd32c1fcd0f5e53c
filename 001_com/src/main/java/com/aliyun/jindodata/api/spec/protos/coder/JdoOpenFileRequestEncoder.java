/*
 * Packs a JdoOpenFileRequest into a FlatBuffers buffer. The constructor gives the request to the
 * AbstractJdoProtoEncoder base, and doEncode produces the bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoOpenFileRequest;
import com.aliyun.jindodata.api.spec.protos.JdoOpenFileRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoOpenFileRequestEncoder extends AbstractJdoProtoEncoder<JdoOpenFileRequest> {
    public JdoOpenFileRequestEncoder(JdoOpenFileRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoOpenFileRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack returns the root table offset, and finish must write it before dataBuffer exposes
        // the finished bytes.
        builder.finish(JdoOpenFileRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
