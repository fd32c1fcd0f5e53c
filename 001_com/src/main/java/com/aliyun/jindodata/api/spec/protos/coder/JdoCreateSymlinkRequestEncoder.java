/*
 * Encodes a JdoCreateSymlinkRequest as a FlatBuffers message: doEncode packs the request through
 * its proto class and hands back the builder's data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoCreateSymlinkRequest;
import com.aliyun.jindodata.api.spec.protos.JdoCreateSymlinkRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoCreateSymlinkRequestEncoder extends AbstractJdoProtoEncoder<JdoCreateSymlinkRequest> {

    public JdoCreateSymlinkRequestEncoder(JdoCreateSymlinkRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoCreateSymlinkRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The offset returned by pack becomes the message root, and finish records it before the
        // buffer is taken.
        builder.finish(JdoCreateSymlinkRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
