/*
 * Packs a JdoReadObjectRequest into a FlatBuffers buffer. The constructor stores it through the
 * AbstractJdoProtoEncoder base, and doEncode builds the bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoReadObjectRequest;
import com.aliyun.jindodata.api.spec.protos.JdoReadObjectRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoReadObjectRequestEncoder extends AbstractJdoProtoEncoder<JdoReadObjectRequest> {
    public JdoReadObjectRequestEncoder(JdoReadObjectRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoReadObjectRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the fields and returns the table offset; finish must set that offset as root
        // before dataBuffer is used.
        builder.finish(JdoReadObjectRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
